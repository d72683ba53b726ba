/*
 * Click handler that forwards any click on its view to the pick-or-take activity's confirm step.
 */
package com.normevia.album;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final PickOrTakeImageActivity activity;
	ActionClickListener(PickOrTakeImageActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.confirm();
	}
}

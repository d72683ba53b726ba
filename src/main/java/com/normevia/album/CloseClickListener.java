/*
 * Click handler that finishes the pick-or-take activity, the same action as the back listener.
 */
package com.normevia.album;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final PickOrTakeImageActivity activity;
	CloseClickListener(PickOrTakeImageActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * Click handler that closes the pick-or-take activity by finishing it, whichever view was clicked.
 */
package com.normevia.album;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final PickOrTakeImageActivity activity;
	BackClickListener(PickOrTakeImageActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

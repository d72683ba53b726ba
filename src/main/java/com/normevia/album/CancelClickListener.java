/*
 * Click handler that leaves the big-image screen by finishing it without setting its confirmed
 * flag.
 */
package com.normevia.album;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PickBigImagesActivity activity;
	CancelClickListener(PickBigImagesActivity act) {
		activity = act;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}

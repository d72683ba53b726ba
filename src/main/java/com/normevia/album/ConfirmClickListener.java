/*
 * Click handler that marks the big-image screen as confirmed and only then finishes it.
 */
package com.normevia.album;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final PickBigImagesActivity activity;
	ConfirmClickListener(PickBigImagesActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		 activity.confirmed = true;
         activity.finish();		
	}
}

/*
 * Animation listener that takes the activity's overlay view out of layout when its animation ends;
 * start and repeat events do nothing.
 */
package com.normevia.album;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {
	final PickOrTakeImageActivity activity;
	HideOnAnimationEndListener(PickOrTakeImageActivity act) {
		this.activity = act;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.overlayView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {		
	}
	
}

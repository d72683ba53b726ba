/*
 * Animator frame listener that moves the bottom panel by setting each animated integer as its
 * bottom margin in pixels, fading the mask as the panel moves; unlike the hide listener it never
 * takes the mask out of layout.
 */
package com.normevia.album;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class BottomPanelSlideListener implements ValueAnimator.AnimatorUpdateListener {
	final PickOrTakeImageActivity activity;

	BottomPanelSlideListener(PickOrTakeImageActivity act) {
		activity = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int bottomMargin = (Integer) animation.getAnimatedValue();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.bottomPanel
				.getLayoutParams();
		// At margin 0 the mask is fully opaque; at -100dp its alpha is 0.75.
		activity.maskView.setAlpha(1 - Math.abs(bottomMargin
				/ (float) CacheUtils.dp2px(activity, 400.0f)));
		lp.bottomMargin = bottomMargin;
		activity.bottomPanel.setLayoutParams(lp);
		activity.bottomPanel.invalidate();
		activity.maskView.invalidate();
	}
}

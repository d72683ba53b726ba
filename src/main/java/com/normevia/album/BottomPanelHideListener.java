/*
 * Animator frame listener that hides the bottom panel: each animated integer becomes the panel's
 * bottom margin in pixels, the mask fades as the margin moves, and the mask is removed from layout
 * once the margin reaches -300dp.
 */
package com.normevia.album;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

class BottomPanelHideListener implements ValueAnimator.AnimatorUpdateListener {
	final PickOrTakeImageActivity activity;

	BottomPanelHideListener(PickOrTakeImageActivity act) {
		activity = act;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		int bottomMargin = (Integer) animation.getAnimatedValue();
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.bottomPanel
				.getLayoutParams();
		lp.bottomMargin = bottomMargin;
		activity.bottomPanel.setLayoutParams(lp);
		// Alpha is 1 minus margin over 400dp, so a margin of -200dp gives 0.5 and -300dp gives
		// 0.25.
		activity.maskView.setAlpha(1 - Math.abs(bottomMargin
				/ (float) CacheUtils.dp2px(activity, 400.0f)));
		if (bottomMargin <= -CacheUtils.dp2px(activity, 300.0f)) {
			activity.maskView.setVisibility(View.GONE);
		}
		activity.bottomPanel.invalidate();
		activity.maskView.invalidate();
	}
}

package com.calrilio.piqiu.fragments.listeners;

import android.view.animation.Animation;

/**
 * An AnimationListener with empty methods, so subclasses override only the ones they need.
 */
public abstract class AnimationEndAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

/*
 * Builds view animations: a plain alpha fade, and a combined slide-and-fade set that moves a view
 * horizontally out of sight or into place.
 */
package com.calrilio.piqiu.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
	
	
	
	/**
	 * The offsets are alpha values, so 1 to 0 fades out and 0 to 1 fades in.
	 */
	public static Animation fadeAnimation(int duration, float startOffset, float endOffset) {
        final AlphaAnimation animation = new AlphaAnimation(startOffset, endOffset);
        animation.setDuration(duration);
        return animation;
    }
	
	
	/**
     * 
     * @param interpolatedTime offset
     * @param inOut In or out
     * @param left direction
     * @return
     */
    public static AnimationSet slideFadeAnimation(final float interpolatedTime, final boolean inOut, final boolean left) {
        float fromX = 0f;
        float toX = 0f;
        float fromAlpha = 0f;
        float toAlpha = 0f;
        float xoffset = 80f;
        // With left true a view slides out to +80 px, fading 1 to 0, or slides in from -80 px,
        // fading 0 to 0.8; left false mirrors the direction.
        if (inOut) {
            fromAlpha = 1.0f;
            toX = left ? xoffset : -xoffset;
            toAlpha = 0.0f;
        } else {
            toAlpha = 0.8f;
            fromX = left ? -xoffset : xoffset;
            fromAlpha = 0.0f;
        }
        // Offsets are pixels scaled by interpolatedTime, e.g. 0.5 moving out gives 0 to 40 px.
        TranslateAnimation translate = new TranslateAnimation(fromX * interpolatedTime, toX * interpolatedTime, 0, 0);
        translate.setDuration(400);
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        // The fade runs 350 ms against the slide's 400, so it ends first.
        alpha.setDuration(350);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        return set;
    }

}

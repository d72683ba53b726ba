/*
 * Hides MainActivity's bottom and title bars once the attached animation ends, taking them out of
 * layout only after the animation has run.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;
import android.view.animation.Animation;

import com.calrilio.piqiu.fragments.listeners.AnimationEndAdapter;

class MainHideViewsAnimationListener extends AnimationEndAdapter {

    final MainActivity activity;

    MainHideViewsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.bottomLayout.setVisibility(View.GONE);
        activity.titleLayout.setVisibility(View.GONE);
    }

}

package com.calrilio.piqiu.activitys;

import android.view.View;
import android.view.animation.Animation;

import com.calrilio.piqiu.fragments.listeners.AnimationEndAdapter;

class MainHideAnimationListener extends AnimationEndAdapter {

    final MainActivity activity;

    MainHideAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.loadingLayout.setVisibility(View.GONE);
    }

}

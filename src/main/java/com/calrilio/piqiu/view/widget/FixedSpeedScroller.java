package com.calrilio.piqiu.view.widget;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll for the same 500 ms, whatever duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    private static final int DURATION = 500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}

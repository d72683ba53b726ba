package com.calrilio.piqiu.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Support ViewPager whose catching of a settling page by a finger going down can be switched off.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public interface OnPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {
    }

    /**
     * When false, a finger going down while the pager settles lets the settle run on.
     */
    private boolean downAbortSettling = true;
    private int scrollState = SCROLL_STATE_IDLE;

    public ViewPager(Context context) {
        super(context);
        trackScrollState();
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackScrollState();
    }

    private void trackScrollState() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
    }

    public void setDownAbortSettling(boolean downAbortSettling) {
        this.downAbortSettling = downAbortSettling;
    }

    private boolean keepsSettling(MotionEvent ev) {
        return !downAbortSettling && scrollState == SCROLL_STATE_SETTLING && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !keepsSettling(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return keepsSettling(ev) || super.onTouchEvent(ev);
    }
}

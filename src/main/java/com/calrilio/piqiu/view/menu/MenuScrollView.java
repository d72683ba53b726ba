/*
 * Makes a ScrollView hold touch events against its grandparent's interception from DOWN to UP,
 * except when an upward drag arrives once the view has scrolled to the end of its content.
 * onScrollChanged keeps scrollY current. Each MOVE compares against the Y saved at DOWN, so
 * direction is measured from the start of the gesture, not from the previous move.
 */
package com.calrilio.piqiu.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Bottom-edge hand-off like MenuFrameLyout's, but built on ScrollView so the scroll offset comes
 * from real scrolling, and the bottom is where the child's rest equals this view's height.
 */
public class MenuScrollView extends ScrollView {
    public float oldY;
    private int scrollY;
    public MenuScrollView(Context context) {
        this(context, null);
    }

    public MenuScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://如果是按下 ,获取按下的位置
                // Requires two parent levels above this view; a missing one fails on null.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE://如果是移动 ,给Scrollview的父窗口传事件
                float newy = event.getY();
                float deltaY = newy - oldY;// 上滑是负数
                int childheight = getChildAt(0).getMeasuredHeight();
                // The laid-out view height is used here, not the screen height; e.g. child 3000,
                // height 1200, scrollY 1800 gives 1200, so an upward drag hands off.
                int myheight = getHeight();
                int height = childheight-scrollY;
                if (deltaY < 0 && height == myheight) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Lets a drag inside this FrameLayout keep its grandparent from intercepting touches, and gives
 * the gesture back only when the finger moves up while the content is scrolled to its bottom. The
 * scroll offset comes from onScrollChanged. The bottom test compares the first child's measured
 * height minus that offset with the screen height read in init. The Y stored in oldY at DOWN is
 * the reference for every later MOVE, so direction is measured from the start of the gesture.
 */
package com.calrilio.piqiu.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 菜单栏相关的FrameLyout
 *
 */
public class MenuFrameLyout extends FrameLayout {
    public float oldY;
    /**
     * Display height in pixels from the default display, used here in place of this view's own
     * height for the bottom test.
     */
    private int mScreenHeight;
    private int scrollY;
    public MenuFrameLyout(Context context) {
        this(context, null);
        init();
    }

    public MenuFrameLyout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public MenuFrameLyout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;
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
                // Needs a grandparent; if either parent level is missing this call fails on null.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE://如果是移动 ,给Scrollview的父窗口传事件
                float newy = event.getY();
                float deltaY = newy - oldY;// 上滑是负数
                int childheight = getChildAt(0).getMeasuredHeight();
                int myheight = mScreenHeight;
                int height = childheight-scrollY;
                // Example: child 2400 tall, screen 1920, scrollY 480 gives 1920, equal, so an
                // upward drag releases the grandparent; the match must be exact, so a scrollY of
                // 479 keeps the block.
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

/*
 * Applies the same hand-off at the top edge of a WebView. Its grandparent is asked not to
 * intercept from DOWN onward, and interception is allowed again once a downward drag starts while
 * the page is scrolled to the very top. scrollY is updated from onScrollChanged, and oldY holds
 * the DOWN position.
 */
package com.calrilio.piqiu.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MenuWebView extends WebView {
    public MenuWebView(Context context) {
        super(context);
    }

    public MenuWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public float oldY;
    private int scrollY;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        this.scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://如果是按下 ,获取按下的位置
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE://如果是移动 ,给Scrollview的父窗口传事件
                float newY = event.getY();
                float deltaY = newY - oldY;// 下滑是正数
                // Example: down at y 400, move to 430 gives +30; with scrollY 0 the grandparent
                // may take over, with scrollY 1 it may not.
                if (deltaY > 0 && scrollY == 0) {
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

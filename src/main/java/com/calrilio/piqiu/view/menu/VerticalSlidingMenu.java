/*
 * Switches a vertical ScrollView between two pages: the first child of its LinearLayout child at
 * scroll 0, and the second at getAllowScrollY(). onMeasure caches both page views once and sizes
 * them from screen and status-bar heights, and onLayout places them by hand. On finger lift,
 * onTouchEvent either flings or snaps to one page. openMenu and closeMenu scroll and flip
 * ispageOne, reporting real changes to the state listener, while every scroll change goes to the
 * scroll listener.
 */
package com.calrilio.piqiu.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.calrilio.piqiu.util.ScreenUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 第一页和第二页切换的滚动框
 *
 */
public class VerticalSlidingMenu extends ScrollView {
    private VelocityTracker mVelocityTracker;
    private int mViewHeight;
    private int mViewWidth;
    private View mWrapperMenu;
    private View mWrapperContent;
    private boolean isMeasured = false;
    /**
     * True while the first page is the target; openMenu clears it and closeMenu sets it.
     */
    private boolean ispageOne = true;
    private int mScreenHeight;
    private int mStatusBarHeight;
    /**
     * Shrinks both the second page and the scroll range by this many pixels.
     */
    private int mWrapperContentPaddingTop = 0;
    private boolean mScrollable = true;
    /**
     * Static ViewConfiguration value, not scaled for display density.
     */
    int mTouchSlop = ViewConfiguration.getTouchSlop();
    int mDownX = 0;
    int mDownY = 0;
    /**
     * Set on DOWN and cleared on UP or CANCEL; while set, onLayout skips pinning the first page at
     * the top.
     */
    boolean onTouching = false;
    private OnScrollChangeListener mScrollChangedListener;
    private OnMenuOpenStateChangeListener mMenuOpenStateChangeListener;

    private int mMinimumFlingVelocity;
    public VerticalSlidingMenu(Context context) {
        this(context,null);
    }

    public VerticalSlidingMenu(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VerticalSlidingMenu(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mScreenHeight = ScreenUtils.getScreenHeight(context);
        mStatusBarHeight = ScreenUtils.getStatusBarHeight(context);
        // Fling threshold in pixels per second, one seventh of the maximum fling speed; e.g. 8000
        // gives 1142 after integer division.
        mMinimumFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity()/7;
    }

    /**
     * 设置高度
     */
    public void setHeight(){
        // The page fields are only set by the first onMeasure, so calling this before then fails
        // on null.
        mWrapperMenu.getLayoutParams().height = mScreenHeight - mStatusBarHeight;
        mWrapperContent.getLayoutParams().height = mScreenHeight - mStatusBarHeight - mWrapperContentPaddingTop;
    }

    /**
     * 设置是否能滚动
     *
     * @param scrollable
     */
    public void setScrollable(boolean scrollable) {
        this.mScrollable = scrollable;
    }

    public void setWrapperContentPaddingTop(int wrapperContentPaddingTop) {
        this.mWrapperContentPaddingTop = wrapperContentPaddingTop;
        // Heights change before requestLayout so the next measure pass uses them.
        setHeight();
        requestLayout();
    }

    /**
     * 判断速率是否超过阈值
     * @param motionEvent
     * @return
     */
    private boolean handlerVelocity(MotionEvent motionEvent){
        if(mVelocityTracker != null){

            // The UP event is added so the final movement counts, and 1000 makes the units pixels
            // per second.
            mVelocityTracker.addMovement(motionEvent);
            mVelocityTracker.computeCurrentVelocity(1000);

            mVelocityTracker.getXVelocity();
            float initialVelocityY = mVelocityTracker.getYVelocity();

            // The tracker is released here, so each gesture gets one fling check and the next MOVE
            // obtains a new one.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
            // Positive velocity means the finger moved down, which returns to the first page;
            // negative goes to the second; between the two bounds the caller snaps by distance
            // instead.
            if(initialVelocityY >= mMinimumFlingVelocity){
                closeMenu(true);
                return true;
            }else if(initialVelocityY <=  -mMinimumFlingVelocity){
                openMenu(true);
                return true;
            }
        }
        return false;
    }
    public void closeMenu(boolean useAnim) {
        // The animated path runs a 500 ms scroll through reflection; the other uses ScrollView's
        // own smoothScrollTo.
        if (useAnim) {
            smoothScrollToForMe(0, 0);
        } else {
            smoothScrollTo(0, 0);
        }
        // State flips and the listener fires only on a real change, so repeated calls notify once.
        if (!ispageOne){
            ispageOne = true;
            if(mMenuOpenStateChangeListener != null){
                mMenuOpenStateChangeListener.onChanged(false);
            }
        }
    }

    public int getAllowScrollY(){
        // Equals the second page's height and so the scroll offset where that page fills the view;
        // e.g. 1920 - 72 - 0 = 1848.
        return mScreenHeight - mStatusBarHeight - mWrapperContentPaddingTop;
    }

    public boolean menuOpened() {
        return  !ispageOne;
    }

    /**
     * 平滑滚动
     * @param deltaX
     * @param deltaY
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    public void mySmoothScrollTo(int deltaX, int deltaY) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        // Reads ScrollView's private scroller and strict-mode span so a scroll can be started with
        // a chosen duration; a missing field or method throws, which smoothScrollToForMe catches.
        Field mFlingStrictSpan = ScrollView.class.getDeclaredField("mFlingStrictSpan");
        Field mScroller = ScrollView.class.getDeclaredField("mScroller");
        mScroller.setAccessible(true);
        mFlingStrictSpan.setAccessible(true);

        Object scroller = mScroller.get(this);
        Object flingStrictSpan = mFlingStrictSpan.get(this);

        Method startScroll = OverScroller.class.getMethod("startScroll", new Class[]{int.class, int.class,int.class,int.class, int.class});
        Method isFinished = OverScroller.class.getDeclaredMethod("isFinished");
        Method abortAnimation = OverScroller.class.getDeclaredMethod("abortAnimation");
        Method finish = Class.forName("android.os.StrictMode$Span").getMethod("finish");

        // A call more than 500 ms after the last one starts an animated scroll; a quicker one
        // stops any running scroll and jumps at once.
        if (AnimationUtils.currentAnimationTimeMillis() - mLastScroll > 500L) {
            int height = getHeight() - getPaddingBottom() - getPaddingTop();
            int bottom = getChildAt(0).getHeight();
            int maxY = Math.max(0, bottom - height);
            int scrollY = getScrollY();
            // Clamps the target to 0..maxY; e.g. viewport 1800, child 3600, scrollY 300, deltaY
            // 2000 gives min(2300, 1800) - 300 = 1500.
            deltaY = Math.max(0, Math.min(scrollY + deltaY, maxY)) - scrollY;
            startScroll.invoke(scroller,getScrollX(), scrollY, 0, deltaY, 500);
            // Requests a frame so ScrollView's computeScroll advances the scroller.
            postInvalidateOnAnimation();
        } else {
            if(!(boolean) isFinished.invoke(scroller)) {
                abortAnimation.invoke(scroller);
                if(flingStrictSpan != null){
                    finish.invoke(flingStrictSpan);
                }
            }
            scrollBy(deltaX, deltaY);
        }
        // Stamped after either branch, so the 500 ms window counts from the latest call.
        mLastScroll = AnimationUtils.currentAnimationTimeMillis();
    }
    private long mLastScroll;
    /**
     * Falls back to the public smoothScrollTo when reflection fails.
     */
    public void smoothScrollToForMe(int x,int y) {
        // mySmoothScrollTo reads the first child, so with no child it returns before scrolling.
        if (getChildCount() == 0) { return; }
        try {
            // Converts the absolute target into the offsets mySmoothScrollTo expects.
            mySmoothScrollTo(x - getScrollX(), y - getScrollY());
        } catch (Exception e) {
            e.printStackTrace();
            smoothScrollTo(x, y);
        }

    }

    /**
     * 都在子View拦截事件 传递效果
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouching = true;
                //记录按下的位置
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) Math.abs(mDownX - ev.getX());
                int deltaY = (int) Math.abs(mDownY - ev.getY());
                // Leaves the event to children until vertical travel reaches the slop and is more
                // than twice the horizontal; e.g. 40 down and 25 across: 20 < 25, so no intercept.
                if (deltaY < mTouchSlop || deltaY * 0.5f < deltaX) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Places the second page directly below the screen height and the first page under the
            // status bar, replacing the LinearLayout's positions.
            mWrapperContent.layout(0, mScreenHeight, mViewWidth,
                    mScreenHeight + getAllowScrollY());
            mWrapperMenu.layout(0, mStatusBarHeight, mViewWidth, mScreenHeight);
            // Any changed layout resets the scroll to the top.
            scrollTo(0, 0);
        }
        // Outside a touch, each relayout on the first page pins the scroll at 0.
        if(!onTouching){
            if (ispageOne){
                //不在触摸的状态下，并且在第一页状态
                scrollTo(0, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isMeasured) {
            isMeasured = true;
            // Runs once: child 0 must be a LinearLayout whose children 0 and 1 are the two pages.
            LinearLayout viewGroup = (LinearLayout) getChildAt(0);
            mWrapperMenu = viewGroup.getChildAt(0);
            mWrapperContent = viewGroup.getChildAt(1);
            // Page heights are set before super.onMeasure, so this pass already measures the
            // children at those sizes.
            setHeight();
            // Nothing is measured yet, so the size comes from the specs.
            mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
            mViewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener sees the offset after ScrollView has handled it.
        if (this.mScrollChangedListener != null) {
            this.mScrollChangedListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When not scrollable this returns false without calling ScrollView, so the gesture is
        // neither scrolled nor consumed.
        if (mScrollable) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                    onTouching = false;

                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;

                case MotionEvent.ACTION_DOWN:
                    onTouching = true;
                    break;
                case MotionEvent.ACTION_UP:
                    onTouching = false;
                    // A fast enough fling decides the page first and skips snapping.
                    if(handlerVelocity(motionEvent)){
                        return true;
                    }
                    int scrollY = getScrollY();
                    // Example for screen 1920: snap distance 384. From page one, scrollY 300
                    // returns to 0 and 500 opens. From page two with range 1848, scrollY 1500
                    // leaves 348 < 384 and stays open, while 1400 closes.
                    int snapDistance = mScreenHeight/5;
                    if(ispageOne){
                        // 如果在第一页
                        if(scrollY <= snapDistance){
                            // 如果向上滑动距离小于定义的一定的值
                            closeMenu(false);
                        }else{
                            openMenu(true);
                        }
                    }else{
                        // 不在第一页。
                        if(getAllowScrollY() - scrollY < snapDistance){
                            // 向下滑动距离小于一定的值
                            openMenu(false);
                        }else{
                            closeMenu(true);
                        }
                    }
                    // Skips ScrollView's own UP handling, which would otherwise start its fling.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The tracker is created lazily on the first MOVE after each release.
                    if (mVelocityTracker == null) {
                        mVelocityTracker = VelocityTracker.obtain();
                        if (null != mVelocityTracker) {
                            mVelocityTracker.addMovement(motionEvent);
                        }
                    }

                    if (null != mVelocityTracker) {
                        mVelocityTracker.addMovement(motionEvent);
                    }
                    break;
            }

            return super.onTouchEvent(motionEvent);
        }
        return false;
    }

    public void openMenu(boolean useAnim) {
        if (useAnim) {
            smoothScrollToForMe(0, getAllowScrollY());
        } else {
            smoothScrollTo(0, getAllowScrollY());
        }
        if(ispageOne){
            ispageOne = false;
            if(mMenuOpenStateChangeListener != null){
                mMenuOpenStateChangeListener.onChanged(true);
            }
        }
    }

    public void setOnMenuOpenStateChangeListener(OnMenuOpenStateChangeListener onMenuOpenStateChangeListener){
        this.mMenuOpenStateChangeListener = onMenuOpenStateChangeListener;
    }

    public void setOnScrollChangeListener(
            OnScrollChangeListener onScrollChangeListener) {
        this.mScrollChangedListener = onScrollChangeListener;
    }

    public void setOpened(boolean isOpened) {
        // Writes the argument straight into ispageOne without scrolling or notifying the listener.
        this.ispageOne = isOpened;
    }

    public void toggleMenu() {
        // Chooses by ispageOne, not by the current scroll offset.
        if (ispageOne) {
            openMenu(true);
        } else {
            closeMenu(true);
        }
    }

    public interface OnMenuOpenStateChangeListener {
        /**
         * 菜单的打开状态发生了改变
         * @param opened
         */
        public void onChanged(boolean opened);
    }

    /**
     * @see {@link VerticalSlidingMenu#onScrollChanged(int, int, int, int)}
     *
     */
    public interface OnScrollChangeListener {
        public void onScrollChange(View view, int l, int t, int oldl, int oldt);

    }

}

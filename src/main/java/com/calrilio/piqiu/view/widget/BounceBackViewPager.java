package com.calrilio.piqiu.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the single page of its adapter full size, with a side view at each edge. Pulling the page
 * past an edge reveals that side; a release past the side's minimum width on a side that needs
 * refreshing holds it open and reports it, any other release bounces back.
 */
public class BounceBackViewPager extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {

    public interface OnPageDiff {
        void onDiff(int dx);
    }

    public interface onRefreshingListener {
        void onRefreshing();
    }

    private final int touchSlop;
    private final ValueAnimator settleAnimator = new ValueAnimator();
    private View page;
    private View leftView;
    private View rightView;
    private int sideViewMinWidth;
    private boolean bounceAllowed;
    private boolean leftChildDisallowed;
    private boolean rightChildDisallowed;
    private boolean needLeftRefreshing;
    private boolean needRightRefreshing;
    private boolean leftRefreshing;
    private boolean rightRefreshing;
    private onRefreshingListener refreshingListener;
    private OnPageDiff pageDiffListener;
    private boolean dragging;
    // true while the drag reveals the right side (finger moving left)
    private boolean dragToRight;
    private float downX;
    private float downY;
    // > 0: right side revealed by this many px, < 0: left side
    private int offset;

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        settleAnimator.addUpdateListener(this);
    }

    public void setSideViewMinWidth(int width) {
        sideViewMinWidth = width;
    }

    public void setLeftView(View view) {
        leftView = view;
        addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setRightView(View view) {
        rightView = view;
        addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        adapter.startUpdate(this);
        page = (View) adapter.instantiateItem(this, 0);
        adapter.finishUpdate(this);
    }

    public void setRefreshingListener(onRefreshingListener listener) {
        refreshingListener = listener;
    }

    public void setOnPageDiffListener(OnPageDiff listener) {
        pageDiffListener = listener;
    }

    /**
     * A true turns refreshing on for that side; (false, false) turns both off, ends any refreshing
     * and bounces back.
     */
    public void setNeedRefreshing(boolean left, boolean right) {
        needLeftRefreshing |= left;
        needRightRefreshing |= right;
        if (!left && !right) {
            needLeftRefreshing = needRightRefreshing = leftRefreshing = rightRefreshing = false;
            settle(0);
        }
    }

    public void allowBounce(boolean allow) {
        bounceAllowed = allow;
    }

    /**
     * A true keeps the child from sliding toward that side, so the drag pulls that side open;
     * (false, false) lets the child take every drag again.
     */
    public void disallowChildSliding(boolean left, boolean right) {
        leftChildDisallowed |= left;
        rightChildDisallowed |= right;
        if (!left && !right) {
            leftChildDisallowed = rightChildDisallowed = false;
        }
    }

    public boolean rgihtRefreshing() {
        return rightRefreshing;
    }

    public boolean leftRefreshing() {
        return leftRefreshing;
    }

    public void resetRefreshing(boolean left) {
        leftRefreshing &= !left;
        rightRefreshing &= left;
        settle(0);
    }

    private void setOffset(int offset) {
        this.offset = offset;
        page.setTranslationX(-offset);
        leftView.setTranslationX(-offset);
        rightView.setTranslationX(-offset);
        pageDiffListener.onDiff(offset);
    }

    private void settle(int to) {
        settleAnimator.cancel();
        settleAnimator.setIntValues(offset, to);
        settleAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setOffset((Integer) animation.getAnimatedValue());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The side views sit just outside the edges and move in with the page.
        leftView.offsetLeftAndRight(-leftView.getRight());
        rightView.offsetLeftAndRight(right - left - rightView.getLeft());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = ev.getX() - downX;
            // A finger moving right pulls the left side open.
            if (bounceAllowed && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                    && (dx > 0 ? leftChildDisallowed : rightChildDisallowed)) {
                settleAnimator.cancel();
                dragging = true;
                dragToRight = dx < 0;
                // The pull goes on from the current offset at half the finger's speed.
                downX = ev.getX() + offset * 2;
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return false;
        }
        int pull = (int) ((downX - ev.getX()) / 2);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setOffset(dragToRight ? Math.max(pull, 0) : Math.min(pull, 0));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            boolean open = Math.abs(offset) >= sideViewMinWidth && (dragToRight ? needRightRefreshing : needLeftRefreshing);
            rightRefreshing |= open && dragToRight;
            leftRefreshing |= open && !dragToRight;
            settle(!open ? 0 : dragToRight ? sideViewMinWidth : -sideViewMinWidth);
            if (open) {
                refreshingListener.onRefreshing();
            }
        }
        return true;
    }
}

/*
 * Wraps ViewPager touch handling so an IllegalArgumentException from the superclass is printed and
 * the event reported unhandled instead of propagating. onInterceptTouchEvent records the down
 * pointer and coordinates; onTouchEvent uses them on each move to fix the gesture's horizontal
 * direction, rewriting the move as a cancel when the direction reverses or another pointer moves.
 * Direction resets on up or cancel.
 */
package com.calrilio.piqiu.view.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that catches the IllegalArgumentException (pointerIndex out of range)
 * thrown while handling touch events and discards the result.
 * <p/>
 * It also tracks the horizontal scroll direction of a gesture and cancels the
 * move event when the direction flips.
 */
public class HackyViewPager extends ViewPager {

    /**
     * Id of pointer 0 at ACTION_DOWN, reset to -1 on up or cancel; moves from any other pointer
     * get cancelled.
     */
    private int mActivePointerId;
    /**
     * Whole-pixel down coordinates; only dX is read, as the origin for direction tests.
     */
    private int dX = 0;
    private int dY = 0;
    /**
     * 0 until the first move, then -1 for leftward or 1 for rightward travel from dX.
     */
    private int scrollDirection = 0;

    public HackyViewPager(Context context) {
        super(context);
        setListener();
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener();
    }

    private void setListener() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // False tells the caller the event was not consumed.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mActivePointerId = MotionEventCompat.getPointerId(event, 0);
                    dY = (int) event.getY();
                    dX = (int) event.getX();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    mActivePointerId = -1;
                    break;
                }
            }
            // Recording happens before super so onTouchEvent sees this gesture's values.
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                scrollDirection = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (MotionEventCompat.getPointerId(event, MotionEventCompat.getActionIndex(event)) != mActivePointerId) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    break;
                }
                // With down at x 100, a move to 80 gives 20, so direction becomes -1; a later move
                // to 120 gives -20, reaches the next branch and, with direction -1, is cancelled.
                // No movement counts as leftward.
                if (dX - event.getX() >= 0) {
                    if (scrollDirection == 0 || scrollDirection == -1) {
                        scrollDirection = -1;
                    } else {
                        requestDisallowInterceptTouchEvent(false);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        break;
                    }
                } else if (dX - event.getX() <= 0) {
                    if (scrollDirection == 0 || scrollDirection == 1) {
                        scrollDirection = 1;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
            }
        }
        // Rewritten cancel events still reach ViewPager, ending its drag.
        return super.onTouchEvent(event);
    }
}

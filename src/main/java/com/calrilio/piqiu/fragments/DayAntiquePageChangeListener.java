/*
 * Keeps the page adapter's fades, directions and pictures in step with swipes between daily
 * antique pages, and moves the fragment's current antique and index along with them. While
 * dragging it fades the page being left in proportion to the drag, and while settling it fades the
 * target page and snaps it once it is almost in place. On selection it steps currentAntique one
 * neighbour left or right, tells the listener the step, and either preloads the neighbour's
 * pictures or asks loadDate for the adjacent date. Scroll state changes also queue or cancel a
 * delayed message 0 on the fragment's handler.
 */
package com.calrilio.piqiu.fragments;

import android.widget.Toast;

import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.OtherDateLink;
import com.calrilio.piqiu.view.widget.ViewPager;
import com.calrilio.piqiu.view.widget.ViewPager.OnPageChangeListener;

class DayAntiquePageChangeListener implements OnPageChangeListener {
    final DayAntiqueFragment fragment;
    /**
     * The last reported scroll state; onPageScrolled uses it to choose between the dragging and
     * settling branches.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    // 1 while dragging towards the next page, 2 while dragging back to the previous one
    private int direction = 1;
    /**
     * The index that was current when the latest drag began, used to reset that page once the
     * pager rests on a different one.
     */
    private int previousPage = 0;

    DayAntiquePageChangeListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Message 0 is queued one second after the pager comes to rest and removed whenever
            // scrolling resumes, so only a page the user stays on triggers it.
            this.fragment.handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            this.fragment.handler.removeMessages(0);
        }
    }

    @Override
    public void onPageScrolled(int pos, float progress, int dx) {
        // A zero offset means the pager rests exactly on a page, so the page left during the drag
        // is reset if the index moved away from it.
        if (progress > 1.0f || progress == 0.0f) {
            if (this.fragment.pagerAdapter != null && this.previousPage != this.fragment.currentIndex) {
                this.fragment.pagerAdapter.resetPage(this.previousPage);
            }
        } else if (this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            // In both directions the adjusted pos is the page being left. Dragging forward from 3
            // reports pos 3, and dragging back reports pos 2, which becomes 3. Alpha is twice the
            // distance travelled: progress 0.25 forward gives 0.5, and progress 0.75 backward
            // gives (1 - 0.75) * 2 = 0.5.
            float alpha = progress * 2.0f;
            boolean forward = true;
            this.previousPage = this.fragment.currentIndex;
            if (this.fragment.currentIndex > pos) {
                this.direction = 2;
                pos++;
                alpha = (1.0f - progress) * 2.0f;
                forward = false;
            } else {
                this.direction = 1;
            }
            this.fragment.pagerAdapter.setPageDirection(pos, forward);
            this.fragment.pagerAdapter.setPageAlpha(pos, alpha);
        } else if (this.scrollState == ViewPager.SCROLL_STATE_SETTLING) {
            // While settling, settlePage fires once the offset is within 0.05 of the landing page,
            // e.g. progress 0.97 going back gives 1 - 0.97 = 0.03.
            if (this.fragment.currentIndex > pos) {
                if (this.direction == 2) {
                    pos++;
                    if (1.0f - progress < 0.05f) {
                        this.fragment.pagerAdapter.settlePage(pos);
                    }
                    this.fragment.pagerAdapter.setPageAlpha(pos, 1.0f - progress);
                    return;
                }
                this.fragment.pagerAdapter.setPageAlpha(pos, progress);
            } else if (this.direction == 2) {
                this.fragment.pagerAdapter.setPageAlpha(pos + 1, 1.0f - progress);
            } else {
                if (progress < 0.05f) {
                    this.fragment.pagerAdapter.settlePage(pos);
                }
                this.fragment.pagerAdapter.setPageAlpha(pos, progress);
            }
        }
    }

    @Override
    public void onPageSelected(int pos) {
        this.fragment.pagerAdapter.settlePage(pos);
        this.fragment.viewPager.setDownAbortSettling(true);
        this.fragment.bouncePager.disallowChildSliding(false, false);
        this.fragment.bouncePager.allowBounce(false);
        // A currentIndex of 0 is first replaced by pos, so a selection made from index 0 never
        // steps currentAntique left or right.
        if (this.fragment.currentIndex == 0) {
            this.fragment.currentIndex = pos;
        }
        // Only one step is taken: a pos below currentIndex picks the left antique and a pos above
        // picks the right one. A missing neighbour leaves currentAntique unchanged.
        if (this.fragment.currentIndex > pos) {
            if (this.fragment.getLeftAntique() != null) {
                this.fragment.currentAntique = this.fragment.getLeftAntique();
            }
        } else if (this.fragment.currentIndex < pos && this.fragment.getRightAntique() != null) {
            this.fragment.currentAntique = this.fragment.getRightAntique();
        }
        Antique ant = this.fragment.currentAntique;
        // Without a current antique, a long toast is shown and a RuntimeException ends the
        // selection.
        if (ant == null) {
            Toast.makeText(this.fragment.getActivity(), "对不起，数据链表处理出现异常。", Toast.LENGTH_LONG).show();
            throw new RuntimeException("页面数据为null 初始化失败");
        }
        if (this.fragment.listener != null) {
            // The step is computed before currentIndex is updated at the end, e.g. pos 4 selected
            // from index 5 reports -1.
            this.fragment.listener.onAntiqueSelected(ant, pos - this.fragment.currentIndex);
        }
        this.fragment.pagerAdapter.setPagePics(ant.getPics(), pos);
        // When pos equals currentIndex, both this block and the left-side block below run.
        if (pos >= this.fragment.currentIndex) {
            if (ant.isRightEnd()) {
                this.fragment.updateRightSide(null);
            } else if (this.fragment.hasRightAntique()) {
                this.fragment.pagerAdapter.setPagePics(this.fragment.getRightAntique().getPics(), pos + 1);
            } else {
                OtherDateLink day = ant.getNextDate();
                this.fragment.updateRightSide(day);
                if (day != null) {
                    // A load for the adjacent date is requested only when the antique names a next
                    // date. Without one, the right side is updated with null.
                    this.fragment.loadDate(day.getDate(), "right", true);
                }
            }
        }
        if (pos <= this.fragment.currentIndex) {
            if (ant.isLeftEnd()) {
                this.fragment.updateLeftSide(null);
            } else if (this.fragment.hasLeftAntique()) {
                this.fragment.pagerAdapter.setPagePics(this.fragment.getLeftAntique().getPics(), pos - 1);
            } else {
                OtherDateLink day = ant.getPreDate();
                this.fragment.updateLeftSide(day);
                if (day != null) {
                    this.fragment.loadDate(day.getDate(), "left", true);
                }
            }
        }
        // The index is updated last so that every comparison above still uses the previous index.
        this.fragment.currentIndex = pos;
    }
}

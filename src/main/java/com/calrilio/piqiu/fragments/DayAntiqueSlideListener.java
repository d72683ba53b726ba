/*
 * Reacts to the mask toggling. Showing the mask stops bouncing and child sliding on the bounce
 * pager. Hiding it replays onPageSelected for the inner pager's current item, which restores the
 * page state. In both cases the fragment's listener is told whether loading is shown.
 */
package com.calrilio.piqiu.fragments;

import com.calrilio.piqiu.adapter.MaskStateListener;

class DayAntiqueSlideListener implements MaskStateListener {
    final DayAntiqueFragment fragment;

    DayAntiqueSlideListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMaskStateChanged(boolean showMask) {
        if (showMask) {
            this.fragment.bouncePager.allowBounce(false);
            this.fragment.bouncePager.disallowChildSliding(false, false);
        } else {
            this.fragment.pageChangeListener.onPageSelected(this.fragment.viewPager.getCurrentItem());
        }
        if (this.fragment.listener != null) {
            this.fragment.listener.onLoadingChanged(showMask);
        }
    }
}

/*
 * Bid button of the bottom bar and of the detail page: opens bidding for the item shown.
 */
package com.calrilio.piqiu.activitys;

import com.calrilio.piqiu.fragments.listeners.BiddingListener;

class MainPageCallback implements BiddingListener {

    final MainActivity activity;

    MainPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBiddingRequested() {
        if (activity.currentAntique != null) {
            activity.openBidding();
        }
    }

}

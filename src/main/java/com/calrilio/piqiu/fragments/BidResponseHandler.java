/*
 * Handles the server reply to a bid entered on the bidding screen and writes the outcome back into
 * that BiddingFragment's fields and views. On success it records the submitted price, posts an
 * AmountEntry on the shared bus, refreshes the app's update time and shows the bid result. On
 * failure it shows a toast and re-enables the submit button so another bid can be sent.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.OptionResult;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.util.AmountEntry;
import com.calrilio.piqiu.util.BusProvider;

import org.apache.http.Header;

class BidResponseHandler extends WeakResponseHandler<Fragment, OptionResult> {
    final BiddingFragment fragment;
    /**
     * The raw text the user entered. It is parsed as a double only after the server accepts the
     * bid.
     */
    private final String price;

    BidResponseHandler(BiddingFragment fragment, Fragment target, String price) {
        super(target);
        this.fragment = fragment;
        this.price = price;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, OptionResult result, Fragment target) {
        this.fragment.state = 2;
        Log.d(BiddingFragment.TAG, "出价成功：" + data);
        // Parsing only here means a rejected bid leaves userGivenPrice unchanged.
        this.fragment.userGivenPrice = Double.valueOf(this.price);
        BusProvider.getBus().post(new AmountEntry(Integer.valueOf(this.fragment.antiqueId), this.fragment.userGivenPrice));
        App.instance.refreshUpdateTime();
        this.fragment.showBidResult();
        // Only success hides the soft keyboard, so after a failure the user can edit the price
        // straight away.
        this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.priceInput.getWindowToken(), 0);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(BiddingFragment.TAG, "出价失败：" + error.toString() + " data=" + data);
        this.fragment.showToastRes(R.string.bid_failed);
        // The button is re-enabled and relabelled here, because a failed bid would otherwise leave
        // it unusable.
        this.fragment.submitButton.setEnabled(true);
        this.fragment.submitButton.setText(R.string.bid_submit);
    }
}

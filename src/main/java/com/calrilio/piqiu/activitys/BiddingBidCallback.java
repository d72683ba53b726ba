/*
 * Handles the server reply to a bid request for BiddingActivity. On success it switches the
 * activity to its result mode, records the submitted price, posts an AmountEntry on the shared bus
 * so other screens learn of the bid, refreshes the app's update time, shows the result and hides
 * the keyboard. On failure it reports the error and puts the submit button back in its bidding
 * state.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.util.Log;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.OptionResult;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.util.AmountEntry;
import com.calrilio.piqiu.util.BusProvider;

import org.apache.http.Header;

class BiddingBidCallback extends WeakResponseHandler<Activity, OptionResult> {

    final BiddingActivity activity;
    /**
     * The bid as typed, kept as text and parsed with Double.valueOf only after the server accepts
     * it.
     */
    private final String price;

    BiddingBidCallback(BiddingActivity activity, Activity context, String price) {
        super(context);
        this.activity = activity;
        this.price = price;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, OptionResult result, Activity context) {
        // 切换到出价结果模式
        activity.mode = 2;
        Log.d(BiddingActivity.TAG, "出价成功：" + jsonData);

        // 发送Bus事件，通知其他界面用户已经出价
        activity.givenPrice = Double.valueOf(price);
        // givenPrice is assigned first because the event is built from it.
        AmountEntry event = new AmountEntry(Integer.parseInt(activity.antiqueId), activity.givenPrice);
        BusProvider.getBus().post(event);
        App.instance.refreshUpdateTime();
        activity.showResult();
        activity.inputMethodManager.hideSoftInputFromWindow(activity.priceInput.getWindowToken(), 0);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
        Log.e(BiddingActivity.TAG, "出价失败：" + error.toString() + " data=" + jsonData);
        activity.showToastRes(R.string.bidding_failed);
        // Enabling the button and restoring its label lets the user submit again.
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.bidding);
    }

}

/*
 * Receives whether the user has bid on an item, caches the result in MainActivity.givedPrices by
 * item id and updates the bid display; failures are only logged.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.util.Log;

import com.calrilio.piqiu.api.bean.UserGivedPrice;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

class UserGivedPriceCallback extends WeakResponseHandler<Activity, UserGivedPrice> {

    final MainActivity activity;

    UserGivedPriceCallback(MainActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, UserGivedPrice result, Activity context) {
        // Caching lets AntiqueUpdateRunnable reuse the result for the same item instead of
        // requesting it again.
        activity.givedPrices.put(result.getAid(), result);
        activity.updateBidState(result);
        Log.d(MainActivity.TAG, "获取用户是否出价成功：" + result.toString());
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
        Log.e(MainActivity.TAG, "获取用户是否出价失败：" + error.toString() + " data=" + jsonData);
    }

}

/*
 * Merges a refreshed copy of an item into MainActivity's current item, copying only the favorite
 * and page-view counts and redrawing the title bar; failures are ignored.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;

import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

class AntiqueRefreshCallback extends WeakResponseHandler<Activity, Antique> {

    final MainActivity activity;

    AntiqueRefreshCallback(MainActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, Antique result, Activity context) {
        // The id check drops replies for a different item, since currentAntique may have changed
        // while the request was in flight.
        if (activity.currentAntique.getAid() == result.getAid()) {
            activity.currentAntique.setFavoriteNum(result.getFavoriteNum());
            activity.currentAntique.setPvNum(result.getPvNum());
            activity.titleLayout.updateUi(activity.currentAntique);
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
    }

}

/*
 * Receives the first and last month of the list and builds the month tabs; a failure shows a toast.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

class MonthBoundaryCallback extends WeakResponseHandler<Activity, ArrayList<String>> {

    final MouthAntiqueActivity activity;

    MonthBoundaryCallback(MouthAntiqueActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, ArrayList<String> months, Activity context) {
        activity.showMonths(months);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
        activity.showToastRes(R.string.load_error);
    }

}

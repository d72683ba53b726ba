/*
 * Handles the reply to a request for antiques around a given date. In incremental mode a success
 * appends the results to the fragment's list and a failure appends null. Otherwise a success
 * replaces the fragment's data, passing fromDate along, and a failure shows the retry dialog. Both
 * outcomes clear fromRefresh, which lets the pull-to-refresh listener start another load.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

class SpecifiedDateLoadHandler extends WeakResponseHandler<Fragment, ArrayList<Antique>> {
    final DayAntiqueFragment fragment;
    private final String fromDate;
    /**
     * Chooses between appending and replacing for both a successful and a failed reply.
     */
    private final boolean incremental;
    private final String direction;

    SpecifiedDateLoadHandler(DayAntiqueFragment fragment, Fragment target, boolean incremental, String fromDate, String direction) {
        super(target);
        this.fragment = fragment;
        this.incremental = incremental;
        this.fromDate = fromDate;
        this.direction = direction;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, ArrayList<Antique> antiqueList, Fragment target) {
        Log.d(DayAntiqueFragment.TAG, "增量接口获取指定日期数据=" + antiqueList.size() + ":" + antiqueList.toString());
        if (this.incremental) {
            this.fragment.appendAntiques(antiqueList);
        } else {
            this.fragment.setAntiques(antiqueList, false, this.fromDate);
        }
        this.fragment.fromRefresh = false;
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(DayAntiqueFragment.TAG, "获取指定日期数据=" + error.toString() + " data=" + data);
        if (!this.incremental) {
            // A failed full load shows the network error dialog, whose retry button repeats the
            // same request.
            this.fragment.showRetryDialog(this.fromDate, this.direction, this.incremental);
        } else {
            // An incremental failure shows no dialog. It still calls appendAntiques, with null
            // instead of a list.
            this.fragment.appendAntiques(null);
        }
        this.fragment.fromRefresh = false;
    }
}

/*
 * Receives the first list of daily antiques for the main page and hands it to the fragment through
 * setAntiques, passing true and no date. A failed request does not retry; it falls back to opening
 * the list page.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

class DayAntiqueLoadHandler extends WeakResponseHandler<Fragment, ArrayList<Antique>> {
    final DayAntiqueFragment fragment;

    DayAntiqueLoadHandler(DayAntiqueFragment fragment, Fragment target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, ArrayList<Antique> antiqueList, Fragment target) {
        // The list is logged with its size first, so a null result would fail here before reaching
        // setAntiques.
        Log.d(DayAntiqueFragment.TAG, "首页每日一宝数据=" + antiqueList.size() + ":" + antiqueList.toString());
        this.fragment.setAntiques(antiqueList, true, null);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(DayAntiqueFragment.TAG, "获取首页每日一宝数据失败=" + error.toString() + " data=" + data);
        this.fragment.openListPage();
    }
}

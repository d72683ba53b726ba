/*
 * Refreshes cached antiques in place. Each antique in a successful reply is stored in the
 * fragment's antiqueByTimestamp map under its data timestamp, replacing any entry with the same
 * key. A failure is only logged, so the cache keeps its old entries.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

class UpdateDataHandler extends WeakResponseHandler<Fragment, ArrayList<Antique>> {
    final DayAntiqueFragment fragment;

    UpdateDataHandler(DayAntiqueFragment fragment, Fragment target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, ArrayList<Antique> antiqueList, Fragment target) {
        // The raw body is parsed a second time only for this log line. fastjson's parseObject
        // throws if the body is not a JSON object.
        Log.d(DayAntiqueFragment.TAG, "获取指定日/期数据=" + JSON.parseObject(data));
        Log.d(DayAntiqueFragment.TAG, "更新数据接口=" + antiqueList.size() + ":" + antiqueList.toString());
        for (Antique antique : antiqueList) {
            // If two antiques in one reply share a timestamp, the later one in the list is the one
            // kept.
            this.fragment.antiqueByTimestamp.put(antique.getDataTimestamp(), antique);
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(DayAntiqueFragment.TAG, "更新数据接口失败=" + error.toString() + " data=" + data);
    }
}

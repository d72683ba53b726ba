/*
 * Shows the antiques of one month, given as "bundle_key_month", in a recycler list, and returns
 * the picked item to the calling activity. Loading waits until the page is visible: onCreateView
 * starts a refresh at once only for the visible page, and setUserVisibleHint starts it later for
 * the others. loadData fetches the month through AntiqueApi with the base class's response
 * handler.
 */
package com.calrilio.piqiu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.adapter.HeaderFooterRecyclerAdapter;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.api.bean.MonthAntique;
import com.calrilio.piqiu.base.BaseRecycleViewFragment;
import com.calrilio.piqiu.util.ScreenUtils;
import com.calrilio.piqiu.util.TimeSpan;

public class MonthAntiqueListFragment extends BaseRecycleViewFragment<MonthAntique> {

    private static final String TAG = MonthAntiqueListFragment.class.getSimpleName();
    private String month;

    private MonthAntiqueAdapter monthAdapter;
    private boolean pendingLoad = false; //Indicates whether the list should be refresh once it became visible
    int itemSpacing;

    /**
     * Countdown messages use what 0, and onDestroyView removes them so no update runs after the
     * view is gone.
     */
    Handler handler = new CountdownHandler(this);
    String countdownText = "暗拍倒计时 00:00:00";

    int selectedIndex = -1;

    TimeSpan countdown;

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // A tap ends the picker: the item's timestamp and date go back under "timeStamp" and
        // "date" with RESULT_OK, and the activity finishes.
        MonthAntique item = adapter.getItem(position);
        Intent data = new Intent();
        data.putExtra("timeStamp", item.getDataTimestamp());
        data.putExtra("date", item.getDate());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    protected void requestData(boolean refresh) {
        super.requestData(refresh);
    }

    @Override
    protected HeaderFooterRecyclerAdapter<MonthAntique> createAdapter() {
        monthAdapter =  new MonthAntiqueAdapter(this, getActivity());
        return monthAdapter ;
    }

    /**
     * Auto refresh is disabled for this list.
     *
     * @return False This will disable auto refresh.
     */
    @Override
    protected boolean shouldAutoRefresh() {
        return false;
    }

    @Override
    protected void loadData() {
        // month is the string read in onCreate, so the arguments must hold "bundle_key_month"
        // before the fragment is created.
        AntiqueApi.getMonthAntiques(month, createResponseHandler());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        month = getArguments().getString("bundle_key_month");
        // Item spacing is 10dp converted to pixels, for example 20 at density 2.
        itemSpacing = ScreenUtils.dpToPx(getActivity(), 10);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        boolean userVisibleHint = getUserVisibleHint();
        // The flag is set first so that a page created off-screen refreshes later from
        // setUserVisibleHint; a visible page clears it and refreshes now.
        pendingLoad = true;
        if (userVisibleHint) {
            pendingLoad = false;
            showRefreshing();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Starts the pending refresh once the fragment becomes visible.
     *
     * @param isVisibleToUser Whether this fragment is the current one
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clearing the flag before refreshing makes the deferred load run once per created view,
        // even if visibility toggles again.
        if (isVisibleToUser && pendingLoad) {
            pendingLoad = false;
            showRefreshing();
        }
    }
}

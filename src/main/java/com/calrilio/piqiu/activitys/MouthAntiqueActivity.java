/*
 * Opened for a result through start; onCreate sets the layout, makes the close button finish the
 * screen and asks AntiqueApi for the month boundary. The reply reaches MonthBoundaryCallback,
 * which on success calls showMonths to add the calendar pager with the month list, and on failure
 * shows a toast.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.base.BaseActivity;
import com.calrilio.piqiu.fragments.CalendarViewPagerFragment;

import java.util.ArrayList;

/**
 * Month list: one tab per month between the server's first and last month; the picked day goes
 * back to the caller as the result extra "date".
 */
public class MouthAntiqueActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MouthAntiqueActivity.class), requestCode);
    }

    final void showMonths(ArrayList<String> months) {
        CalendarViewPagerFragment fragment = new CalendarViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_key_month_list", months);
        fragment.setArguments(bundle);
        // The list arrives in an asynchronous reply, possibly after the activity state was saved,
        // when a plain commit would throw; this commit goes through anyway.
        getSupportFragmentManager().beginTransaction().add(R.id.menu_fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mouth_antique);
        findViewById(R.id.menu_close).setOnClickListener(this);
        AntiqueApi.getMonthBoundary(new MonthBoundaryCallback(this, this));
    }
}

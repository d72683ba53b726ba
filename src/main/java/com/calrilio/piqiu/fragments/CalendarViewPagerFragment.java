/*
 * Builds one tab per month in a range of "yyyy-MM" strings passed as arguments, each tab holding a
 * MonthAntiqueListFragment for that month. onCreate expands the two-entry range into every month
 * in between, and createAdapter turns that list into labelled pages.
 */
package com.calrilio.piqiu.fragments;

import android.os.Bundle;

import com.calrilio.piqiu.adapter.FragmentTabAdapter;
import com.calrilio.piqiu.adapter.TabPagerAdapter;
import com.calrilio.piqiu.base.BaseViewPagerFragment;
import com.calrilio.piqiu.base.FragmentPageBean;
import com.calrilio.piqiu.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarViewPagerFragment extends BaseViewPagerFragment {

    private TabPagerAdapter monthAdapter;
    private ArrayList<String> months = new ArrayList<>();

    /**
     * The parameter shadows the field: the range is read from the parameter, and each month is
     * appended to this.months. Fewer than two entries, or an end before the start, add nothing.
     */
    private void buildMonthList(ArrayList<String> months) {
        if (months == null || months.size() < 2)
            return;
        String rawStart = months.get(0);
        String rawEnd = months.get(1);
        Date start = DateUtils.parseDate(rawStart + "-01", "yyyy-MM-dd");
        Date end = DateUtils.parseDate(rawEnd + "-01", "yyyy-MM-dd");
        // Walks month by month from start to end with the year of each month, so "2015-12" to
        // "2016-02" yields "2015-12", "2016-01", "2016-02".
        Calendar calendar = Calendar.getInstance();
        // The end month is included because the test is "not after"; both dates are the first of
        // their month, so the last step lands on the end exactly.
        for (calendar.setTime(start); !calendar.getTime().after(end); calendar.add(Calendar.MONTH, 1)) {
            this.months.add(DateUtils.formatDate(calendar.getTimeInMillis(), "yyyy-MM"));
        }
    }


    /**
     * Turns "yyyy-MM-dd" into the 1-based month number, so "2016-02-01" becomes "2"; if parsing
     * fails, the input string is returned unchanged.
     */
    private String toMonthLabel(String dateStr) {

        String label = dateStr;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            label = String.valueOf(format.parse(dateStr).getMonth()+1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return label;
    }

    @Override
    public FragmentTabAdapter createAdapter() {
        List<FragmentPageBean> fragments = new ArrayList<>();

        if(months == null) {
            months = new ArrayList<>();
        }
        System.out.println(months);
        for (int i = 0; i < months.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("bundle_key_month", months.get(i));
            // Each page gets its month string under "bundle_key_month", the key
            // MonthAntiqueListFragment reads, and a label such as "2" followed by "月".
            fragments.add(new FragmentPageBean(MonthAntiqueListFragment.class, toMonthLabel(months.get(i)+"-01") + "月", bundle));
        }
        monthAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        return monthAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<String> monthRange = (ArrayList<String>) bundle.getSerializable("bundle_key_month_list");
            buildMonthList(monthRange);
        }
        // With no arguments the list stays empty and the initial tab is 0; otherwise it is the
        // number of months built.
        initialTab = months.size();
    }

}

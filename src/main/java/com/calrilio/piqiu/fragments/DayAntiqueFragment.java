package com.calrilio.piqiu.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.AntiquePagerAdapter;
import com.calrilio.piqiu.api.AntiqueApi;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.OtherDateLink;
import com.calrilio.piqiu.base.BaseFragment;
import com.calrilio.piqiu.fragments.listeners.FragmentCallback;
import com.calrilio.piqiu.util.DateUtils;
import com.calrilio.piqiu.util.DialogUtils;
import com.calrilio.piqiu.util.ScreenUtils;
import com.calrilio.piqiu.view.DayAntiqueSideView;
import com.calrilio.piqiu.view.widget.BounceBackViewPager;
import com.calrilio.piqiu.view.widget.FixedSpeedScroller;
import com.calrilio.piqiu.view.widget.HackyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Shows antiques one day per page, with pulls past either side loading more days.
 */
public class DayAntiqueFragment extends BaseFragment {

    static final String TAG = DayAntiqueFragment.class.getSimpleName();

    /**
     * The date last loaded as the current one
     */
    String currentDate;
    //Callback set by the host
    FragmentCallback listener;
    //Set when a date is loaded as the current one
    boolean fromRefresh;
    //Index passed to the pager adapter, reset when antiques are set
    int currentIndex = 0;
    //The outer pager handling the side pulls. It contains the hackyviewpager
    BounceBackViewPager bouncePager;
    /**
     * Inner pager holding the current antique and its neighbours, placed inside bouncePager.
     */
    HackyViewPager viewPager;
    //Loaded antiques by timestamp
    LongSparseArray<Antique> antiqueByTimestamp = new LongSparseArray<>();
    //The current displaying item.
    Antique currentAntique;
    AntiquePagerAdapter pagerAdapter;
    //Will handle page change event
    DayAntiquePageChangeListener pageChangeListener;
    //View left side
    private DayAntiqueSideView leftSideView;
    //View right side
    private DayAntiqueSideView rightSideView;
    Handler handler = new DateRefreshHandler(this);

    @SuppressLint("NewApi")
    private void initViews(View parentView) {
        viewPager = new HackyViewPager(getActivity());
        setupScroller();
        //Register the pager on page change listener
        pageChangeListener = new DayAntiquePageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        initPager(parentView);
    }

    /**
     * Update the right side view with the date info of the right item.
     *
     * @param info The date info of the right side.
     */
    void updateRightSide(OtherDateLink info) {
        boolean hasLink = info != null;
        if (hasLink) {
            rightSideView.updateAntiqueInfo(info);
            rightSideView.setState(DayAntiqueSideView.STATE_NO_DATA_LOADING);
            bouncePager.setNeedRefreshing(false, true);
        } else {
            rightSideView.setState(DayAntiqueSideView.STATE_NO_DATA);
        }
        // Reset after every update so the inner pager settles normally on the next touch.
        viewPager.setDownAbortSettling(false); //Reset the flag
        bouncePager.allowBounce(true); //allow outer viewpager to intercept user sliding
        bouncePager.disallowChildSliding(false, true);
    }

    /**
     * Append the antiques to the list.
     *
     * @param data The data fetching back from server
     */
    void appendAntiques(ArrayList<Antique> data) {

        if (data != null) {
            for (Antique a : data) {
                antiqueByTimestamp.put(a.getDataTimestamp(), a);
            }
            //If the outer pager was refreshing on a side, scroll the inner pager towards that side
            boolean rightRefreshing = bouncePager.rgihtRefreshing();
            boolean leftRefreshing = bouncePager.leftRefreshing();
            bouncePager.setNeedRefreshing(false, false);
            int index = viewPager.getCurrentItem();
            if (rightRefreshing) {
                // The new antiques were loaded for the pulled side, so the inner pager moves one
                // page towards it.
                viewPager.setCurrentItem(index + 1, true);
            } else if (leftRefreshing) {
                viewPager.setCurrentItem(index - 1, true);
            } else {
                pageChangeListener.onPageSelected(index);
            }
        } else {
            // Nothing came back; only an ongoing side pull needs a message and the pull reset.
            if(bouncePager.rgihtRefreshing() || bouncePager.leftRefreshing()) {
                showToastRes(R.string.tip_no_more_antique);
                bouncePager.resetRefreshing(bouncePager.leftRefreshing());
            }
        }

    }

    /**
     * Set the data that should be displayed.
     *
     * @param data     The data to load
     * @param current  Whether today's antique should be displayed
     * @param fromDate The date to display when current is false
     */
    void setAntiques(ArrayList<Antique> data, boolean current, String fromDate) {
        if (data != null) {
            // Antiques of earlier loads stay in antiqueByTimestamp, so neighbours can come from
            // older responses.
            currentIndex = 0;
            boolean found = false;
            for (Antique a : data) {
                antiqueByTimestamp.put(a.getDataTimestamp() ,a);
                if (current) { //pick today's item
                    boolean today = DateUtils.isToday(a.getDataTimestamp() * 1000L);
                    if (today) {
                        currentAntique = a;
                        found = true;
                    }
                } else { //pick the item of the given date
                    if (a.getDate().equals(fromDate)) {
                        found = true;
                        currentAntique = a;
                    }
                }
            }

            //No item matched. Pick the center item to display
            if (!found) {
                // An empty list throws here, since get(0) on it fails.
                currentAntique = data.get(data.size() / 2);
            }

            // Neighbours are found by the left and right timestamps of the chosen antique; either
            // may be null when not yet loaded.
            pagerAdapter = new AntiquePagerAdapter(antiqueByTimestamp.get(currentAntique.getLeftTime()), currentAntique, antiqueByTimestamp.get(currentAntique.getRightTime()));
            pagerAdapter.setMaskStateListener(new DayAntiqueSlideListener(this));
            viewPager.setAdapter(pagerAdapter);
            // Starts in the middle of the looping range so the user can scroll both ways.
            viewPager.setCurrentItem(pagerAdapter.getLoopCount() / 2, false);
        }
    }

    /**
     * Setup the pager to handle pull refresh
     *
     * @param parentView The host view to find children
     */
    private void initPager(View parentView) {

        bouncePager = (BounceBackViewPager) parentView.findViewById(R.id.pager_day);
        viewPager.setOffscreenPageLimit(2);
        bouncePager.setSideViewMinWidth(ScreenUtils.dpToPx(getActivity(), 40));

        leftSideView = new DayAntiqueSideView(getActivity());
        bouncePager.setLeftView(leftSideView);
        rightSideView = new DayAntiqueSideView(getActivity());
        rightSideView.showRightShadow();
        bouncePager.setRightView(rightSideView);

        DayAntiquePagerAdapter adapter = new DayAntiquePagerAdapter(this);
        bouncePager.setAdapter(adapter);
        bouncePager.setRefreshingListener(new DayAntiqueRefreshListener(this));
        bouncePager.setOnPageDiffListener(new PageDiffListener(this));
    }

    /**
     * Update the left side view with the date info of the left item.
     *
     * @param info The date info of the left side.
     */
    void updateLeftSide(OtherDateLink info) {
        boolean hasLink = info != null;

        if (hasLink) {
            leftSideView.updateAntiqueInfo(info);
            leftSideView.setState(DayAntiqueSideView.STATE_NO_DATA_LOADING);
            bouncePager.setNeedRefreshing(true, false);
        } else {
            leftSideView.setState(DayAntiqueSideView.STATE_NO_DATA_EARLY);
        }

        viewPager.setDownAbortSettling(false);//Reset the flag
        bouncePager.allowBounce(true); //allow outer viewpager to intercept user sliding
        bouncePager.disallowChildSliding(true, false);
    }

    final void showRetryDialog(String date, String direction, boolean current) {

        DialogUtils.showNetworkErrorDialog(getActivity(), new ExitDialogListener(this), new RetryDialogListener(this, date, direction, current));
    }

    /**
     * Replace the scroller of the hacky view pager with a fixed speed scroller
     */
    private void setupScroller() {
        // initPager later raises the limit to 2.
        viewPager.setOffscreenPageLimit(1);
        try {
            // Replaces the private field of the pager base class by reflection so page changes
            // scroll at a fixed speed; if this fails the default scroller stays.
            Field mScroller = android.support.v4.view.ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void openListPage() {
        DialogUtils.showDialog(getActivity(), null, null, "转到列表", null, new OpenMonthAntiqueListener(this), new ReloadDialogListener(this));
    }

    public void setListener(FragmentCallback listener) {
        this.listener = listener;
    }

    /**
     * Load the antiques around the given date.
     *
     * @param date         The date to load
     * @param direction    Passed on to the response handler
     * @param current      Whether the date becomes the current one
     */
    public void loadDate(final String date, final String direction, final boolean current) {
        if (current) {
            // Only a load that becomes the current date records the date and marks the refresh.
            fromRefresh = true;
            currentDate = date;
        }

        AntiqueApi.getAntiqueInfo(date, "", new SpecifiedDateLoadHandler(this,this, current,  date, direction));
    }

    /**
     * Delegates to the pager adapter for the current index.
     *
     * @return False while no adapter is set.
     */
    public boolean hasLeftPage() {
        if (pagerAdapter == null)
            return false;
        // Answers with the adapter's resetPageZoom result for currentIndex, which is 0 after every
        // setAntiques.
        return pagerAdapter.resetPageZoom(currentIndex);
    }

    /**
     * Get the antique left of the current one
     *
     * @return The left antique, or null.
     */
    public Antique getLeftAntique() {
        return currentAntique == null ? null : antiqueByTimestamp.get(currentAntique.getLeftTime());
    }

    public void loadAntiquesFor(String date) {
        AntiqueApi.getAntiqueInfo(date, "", new UpdateDataHandler(this,this));
    }

    /**
     * Whether there's left antique
     */
    public boolean hasLeftAntique() {
        return getLeftAntique() != null;
    }

    public Antique getRightAntique() {
        return currentAntique == null ? null : antiqueByTimestamp.get(currentAntique.getRightTime());
    }

    /**
     * Whether there's right antique
     */
    public boolean hasRightAntique() {
        return getRightAntique() != null;
    }

    /**
     * Load the latest antiques from the server.
     */
    public void loadLatestAntiques() {
        AntiqueApi.getTodayAntiques(new DayAntiqueLoadHandler(this,this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String openDate = null;
        if (arguments != null) {
            openDate = arguments.getString("BUNDLE_KEY_DATE");
        }
        View parentView = inflater.inflate(R.layout.fragment_antupue_day, null);
        initViews(parentView);
        // An opening date from the arguments is shown as a non-current date; without one today's
        // antiques are loaded.
        if (openDate != null) {
            loadDate(openDate, "", false);
        } else {
            loadLatestAntiques();
        }
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

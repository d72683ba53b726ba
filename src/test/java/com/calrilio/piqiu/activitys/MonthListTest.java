/*
 * Drives the month-list screen against the local test server under Robolectric. Helpers build the
 * screen in one of two ways: as the main screen opens it, where result 274 turns into a start with
 * request 273, or directly with a chosen month range. They then reach into the pager's tab
 * fragments, their empty layouts and their recycler rows. The api helper rewrites a process-wide
 * system property, so a test can switch between a working base path and one the server answers
 * with 404, and the @After hook puts it back. Waits go through waitUntil, since loads finish off
 * the main thread.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.FragmentTabAdapter;
import com.calrilio.piqiu.api.bean.MonthAntique;
import com.calrilio.piqiu.fragments.MonthAntiqueListFragment;
import com.calrilio.piqiu.view.EmptyLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonthListTest extends AppTestCase {

    /**
     * Set by openList and by the first test; startedList reads main's next started activity, and
     * the pick test sends the list's result back to it.
     */
    MainActivity main;
    /**
     * The intent the list was started with, kept so receiveResult can match it to main's pending
     * request.
     */
    Intent started;

    /** Points the app at the server ("/"), or at a path the server answers 404 ("/down/"). */
    static void api(String path) {
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + path + "%s");
    }

    /**
     * System properties outlive a test, so a test that ended on "/down/" would otherwise break the
     * next one.
     */
    @After
    public void restore() {
        api("/");
    }

    /** The list as MainActivity's result 274 opens it (request 273), built with the started intent. */
    MouthAntiqueActivity openList() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is delivered only once main has its current antique, so the list start does
        // not race the first load.
        waitUntil(() -> main.currentAntique != null);
        main.onActivityResult(274, Activity.RESULT_OK, null);
        return startedList();
    }

    MouthAntiqueActivity startedList() throws Exception {
        // Taking the started intent also removes it from the shadow's queue, so a later call would
        // see the next one.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(273, next.requestCode);
        started = next.intent;
        MouthAntiqueActivity list = Robolectric.buildActivity(MouthAntiqueActivity.class, started).setup().get();
        // Setup returns before the months arrive, and the pager exists only once they have.
        waitUntil(() -> list.findViewById(R.id.pager) != null);
        return list;
    }

    /** The list screen with months of our own: its boundary call fails (toast), then it is given [first, last]. */
    static MouthAntiqueActivity listOf(String first, String last, String listApi) throws Exception {
        // The boundary call fails first, so the screen does not build its own months and only the
        // ones given through showMonths appear.
        api("/down/");
        MouthAntiqueActivity list = Robolectric.buildActivity(MouthAntiqueActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(list.getString(R.string.load_error), text(ShadowToast.getLatestToast().getView(), R.id.message));
        // This is switched before showMonths because the tabs built there load their months from
        // this base.
        api(listApi);
        list.showMonths(new ArrayList<>(Arrays.asList(first, last)));
        waitUntil(() -> list.findViewById(R.id.pager) != null);
        return list;
    }

    static MonthAntiqueListFragment tab(Activity list, int i) {
        return (MonthAntiqueListFragment) ((FragmentTabAdapter) ((ViewPager) list.findViewById(R.id.pager)).getAdapter()).getFragment(i);
    }

    static EmptyLayout empty(MonthAntiqueListFragment f) {
        return f.getView().findViewById(R.id.rv_empty_layout);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Shows the tab of this month and waits for its antiques. */
    static MonthAntiqueListFragment show(Activity list, YearMonth month) throws Exception {
        ViewPager pager = list.findViewById(R.id.pager);
        int i = 0;
        while (!month.toString().equals(tab(list, i).getArguments().getString("bundle_key_month"))) i++;
        pager.setCurrentItem(i);
        MonthAntiqueListFragment f = tab(list, i);
        // A tab loads only once it is shown, so this also checks that setting the current item
        // starts the load.
        waitUntil(() -> f.adapter.getDataCount() > 0);
        return f;
    }

    /** The row at this position, scrolled into view. */
    static View row(MonthAntiqueListFragment f, int position) throws Exception {
        RecyclerView rv = f.getView().findViewById(R.id.rv_recyclerview);
        // Off-screen positions have no view holder until the recycler lays them out after the
        // scroll, hence the wait.
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int position(MonthAntiqueListFragment f, LocalDate day) {
        int i = 0;
        while (!day.toString().equals(f.adapter.getItem(i).getDate())) i++;
        return i;
    }

    @Test
    public void networkDialogOpensOneTabPerMonthOnTheNewest() throws Exception {
        // With the base failing, main's load errors and it offers the dialog whose negative button
        // opens the list.
        api("/down/");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "转到列表".contentEquals(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
        // The base is restored before the click so the list opened from the dialog can load.
        api("/");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the click's queued work so main has started the list before startedList looks.
        shadowOf(Looper.getMainLooper()).idle();
        MouthAntiqueActivity list = startedList();
        ViewPager pager = list.findViewById(R.id.pager);
        List<YearMonth> months = new ArrayList<>();
        // The expected tabs run from the month of seven days ago to the month two days ahead. On
        // the 30th of a month that gives this month and the next; on the 3rd it gives the previous
        // month and this one.
        for (YearMonth m = YearMonth.from(LocalDate.now().minusDays(7)); !m.isAfter(YearMonth.from(LocalDate.now().plusDays(2))); m = m.plusMonths(1)) {
            months.add(m);
        }
        assertEquals(months.size(), pager.getAdapter().getCount());
        for (int i = 0; i < months.size(); i++) {
            assertEquals(months.get(i).getMonthValue() + "月", pager.getAdapter().getPageTitle(i));
            assertEquals(months.get(i).toString(), tab(list, i).getArguments().getString("bundle_key_month"));
        }
        // The last tab, the newest month, is the one selected.
        assertEquals(months.size() - 1, pager.getCurrentItem());
    }

    @Test
    public void visibleTabLoadsItsMonthAndAPullReloadsWithoutDuplicates() throws Exception {
        MonthAntiqueListFragment f = show(openList(), YearMonth.now());
        List<String> days = new ArrayList<>();
        // Walks from two days ahead back to seven days ago and keeps this month's days, newest
        // first, which is the order and count the tab must show.
        for (LocalDate d = LocalDate.now().plusDays(2); !d.isBefore(LocalDate.now().minusDays(7)); d = d.minusDays(1)) {
            if (YearMonth.from(d).equals(YearMonth.now())) days.add(d.toString());
        }
        assertEquals(days.size(), f.adapter.getDataCount());
        assertEquals(days.get(0), f.adapter.getItem(0).getDate());
        MonthAntique first = f.adapter.getItem(0);
        View layout = f.getView().findViewById(R.id.rv_pulltorefresh_layout);
        String[] heads = new String[3];
        // These values make a drag down from y 0 through 40, 60 and 200, then a release. The
        // header is read after the move to 60, after the move to 200 and after the release.
        float[] ys = {0, 40, 60, 200, 200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, actions[i], 10, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
            if (i >= 2) heads[i - 2] = visibleHead(layout);
        }
        assertEquals(Arrays.asList("下拉刷新", "松开刷新", "正在刷新…"), Arrays.asList(heads));
        // The reload replaces the items, so the first one becomes a different object. The
        // unchanged count then shows that nothing was appended twice.
        waitUntil(() -> f.adapter.getItem(0) != first);
        assertEquals(days.size(), f.adapter.getDataCount());
        assertEquals(days.get(0), f.adapter.getItem(0).getDate());
        // When the refresh ends no header text is visible any more, which visibleHead reports as
        // an empty string.
        waitUntil(() -> visibleHead(layout).isEmpty());
    }

    /**
     * Checks the three header texts in order and returns the first visible one.
     */
    static String visibleHead(View layout) {
        for (int id : new int[]{R.id.text1, R.id.text2, R.id.text3}) {
            if (layout.findViewById(id).getVisibility() == View.VISIBLE) return text(layout, id);
        }
        return "";
    }

    @Test
    public void todaysRowCountsDownAndOtherRowsShowTheirStatus() throws Exception {
        MonthAntiqueListFragment f = show(openList(), YearMonth.now());
        int today = position(f, LocalDate.now());
        // Today's row shows a countdown formatted hh:mm:ss, and the second wait proves it keeps
        // changing.
        waitUntil(() -> text(row(f, today), R.id.buyButton).matches("暗拍倒计时 \\d\\d:\\d\\d:\\d\\d"));
        String before = text(row(f, today), R.id.buyButton);
        waitUntil(() -> !before.equals(text(row(f, today), R.id.buyButton)));
        // Picks any row but today's: position 1 when today is first, otherwise 0.
        int other = today == 0 ? 1 : 0;
        // The array is indexed by getBidStatus, so statuses 3, 4 and 5 pick the success, failure
        // and not-started texts.
        int[] texts = {0, 0, 0, R.string.item_success_auction, R.string.item_failure_auction, R.string.item_unstart_auction};
        TextView status = row(f, other).findViewById(R.id.buyButton);
        assertEquals(f.getString(texts[f.adapter.getItem(other).getBidStatus()]), status.getText().toString());
        // The status text must also carry a left compound drawable.
        assertNotNull(status.getCompoundDrawables()[0]);
    }

    @Test
    public void pickedRowGoesBackAndMainLoadsThatDay() throws Exception {
        MouthAntiqueActivity list = openList();
        MonthAntiqueListFragment f = show(list, YearMonth.now());
        int other = position(f, LocalDate.now()) == 0 ? 1 : 0;
        String date = f.adapter.getItem(other).getDate();
        // Clicking a row must finish the list at once with RESULT_OK and the row's date.
        row(f, other).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(date, shadowOf(list).getResultIntent().getStringExtra("date"));
        // Hands the list's result to main as if it had returned, matched by the start intent.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitUntil(() -> date.equals(main.currentAntique.getDate()));
    }

    @Test
    public void rangeAcrossAYearEndGivesEveryMonthAndTabsLoadWhenShown() throws Exception {
        // The range spans a year end, so the months must carry over from December to January.
        MouthAntiqueActivity list = listOf("2015-11", "2016-02", "/");
        ViewPager pager = list.findViewById(R.id.pager);
        String[] months = {"2015-11", "2015-12", "2016-01", "2016-02"}, titles = {"11月", "12月", "1月", "2月"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(months[i], tab(list, i).getArguments().getString("bundle_key_month"));
        }
        // Index 3, the last month, is shown first, and only that tab loads on its own.
        assertEquals(3, pager.getCurrentItem());
        waitUntil(() -> empty(tab(list, 3)).getErrorState() == EmptyLayout.NODATA);
        assertEquals("暂无数据", text(empty(tab(list, 3)), R.id.error_layout_tv));
        // Tab 0 stays in state 0 until it is shown; selecting it then makes it load and reach
        // NODATA.
        assertEquals(0, empty(tab(list, 0)).getErrorState());
        pager.setCurrentItem(0);
        waitUntil(() -> empty(tab(list, 0)).getErrorState() == EmptyLayout.NODATA);
    }

    @Test
    public void failedLoadShowsTheErrorAndATapRetries() throws Exception {
        // A single month, with the list calls going to the path that answers 404.
        MouthAntiqueActivity list = listOf("2000-01", "2000-01", "/down/");
        EmptyLayout empty = empty(tab(list, 0));
        waitUntil(() -> empty.getErrorState() == EmptyLayout.NETWORK_ERROR);
        assertEquals("网络错误，点击刷新", text(empty, R.id.error_layout_tv));
        api("/");
        // The tap retries with the restored base path.
        empty.performClick();
        // Waits only for the loading state to end, then checks which state it ended in.
        waitUntil(() -> empty.getErrorState() != EmptyLayout.NETWORK_LOADING);
        assertEquals(EmptyLayout.NODATA, empty.getErrorState());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.error_layout_icon).getVisibility()); // hidden while it loaded
    }
}

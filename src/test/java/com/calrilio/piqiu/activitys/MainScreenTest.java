package com.calrilio.piqiu.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.AntiquePagerAdapter;
import com.calrilio.piqiu.view.DayAntiqueSideView;
import com.calrilio.piqiu.view.widget.HackyViewPager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's jobs (issue 3) against the stand-in server. */
public class MainScreenTest extends AppTestCase {

    static final String UPDATE = "APP 有新版本，修复老版本bug，使用更流畅。";

    /**
     * Returns once an antique is loaded and the loading layout is gone.
     */
    static MainActivity start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> a.currentAntique != null && a.loadingLayout.getVisibility() == View.GONE);
        return a;
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first over the view tree, adding each view of the given type to out in tree order.
     */
    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    static HackyViewPager pager(MainActivity a) {
        return find(a.dayContainer, HackyViewPager.class, new ArrayList<HackyViewPager>()).get(0);
    }

    /**
     * Waits until the latest alert dialog carries exactly this message, so an earlier dialog with
     * other text does not count.
     */
    static AlertDialog waitForDialog(String message) throws Exception {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void pointAtServer() {
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/%s");
    }

    @Test
    public void startShowsTodaysAntique() throws Exception {
        MainActivity a = start();
        assertEquals(108, a.currentAntique.getAid());
        assertEquals("今天", text(a, R.id.title_main_date));
        // Seconds left until the next local midnight; the shown hours and minutes leave out
        // seconds, so within five minutes is accepted.
        long left = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - System.currentTimeMillis() / 1000;
        int shown = Integer.parseInt(text(a, R.id.remain_hour)) * 3600 + Integer.parseInt(text(a, R.id.remain_minute)) * 60;
        assertTrue(shown + " vs " + left, Math.abs(shown - left) < 300);
        assertEquals("和田白玉螭龙佩", text(a, R.id.daysice_collection_name));
        assertEquals("【清·乾隆】", text(a, R.id.daysice_dynasty));
        assertEquals("出价", text(a, R.id.bidding));
        assertTrue(a.findViewById(R.id.bidding).isEnabled());
        HackyViewPager pager = pager(a);
        waitUntil(() -> ((AntiquePagerAdapter) pager.getAdapter()).getPageItem(pager.getCurrentItem()).getPhotoView().getDrawable() != null);
    }

    @Test
    public void swipeToEarlierDaysAndBackToToday() throws Exception {
        MainActivity a = start();
        HackyViewPager pager = pager(a);
        // Steps back one page at a time from 108 to 101, waiting at each step for the current
        // antique to change; at 101 there is no earlier neighbour to wait for.
        for (int aid = 107; aid >= 101; aid--) {
            final int want = aid;
            pager.setCurrentItem(pager.getCurrentItem() - 1);
            // the day before is fetched from the server (getAntiqueInfo) when not yet loaded
            waitUntil(() -> a.currentAntique.getAid() == want && (want == 101 || a.dayFragment.hasLeftAntique()));
        }
        assertEquals(LocalDate.now().minusDays(7).toString(), a.currentAntique.getDate());
        List<String> sides = new ArrayList<String>();
        // Only side views placed left of the container, off screen, are read; their single date
        // must be the no-earlier-items label.
        for (DayAntiqueSideView side : find(a.dayContainer, DayAntiqueSideView.class, new ArrayList<DayAntiqueSideView>())) {
            if (side.getLeft() < 0) sides.add(((TextView) side.findViewById(R.id.day_date)).getText().toString());
        }
        assertEquals("[没有更早的拍品]", sides.toString());
        // Steps forward again through 102 to 108, so the title must read today once more.
        for (int aid = 102; aid <= 108; aid++) {
            final int want = aid;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            waitUntil(() -> a.currentAntique.getAid() == want);
        }
        assertEquals("今天", text(a, R.id.title_main_date));
    }

    @Test
    public void countsRefreshFromStatistics() throws Exception {
        MainActivity a = start();
        String before = text(a, R.id.title_main_bidding_nums);
        waitUntil(() -> !text(a, R.id.title_main_bidding_nums).equals(before));
        // The number before 人 in the first text is the viewer count; after the refresh it must
        // have gone up by one.
        int viewers = Integer.parseInt(before.substring(0, before.indexOf('人')));
        assertTrue(text(a, R.id.title_main_bidding_nums).startsWith((viewers + 1) + "人围观"));
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // A second server started with 5 in place of 4 makes the app show the update dialog.
        ApiServer v5 = ApiServer.start(0, 5);
        try {
            System.setProperty("api.base.url", "http://127.0.0.1:" + v5.port() + "/%s");
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            AlertDialog d = waitForDialog(UPDATE);
            // Declining finishes the activity; a new activity must show a new dialog, and
            // accepting it starts a view intent for the download path on that same server.
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            waitUntil(a::isFinishing);
            MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != d);
            waitForDialog(UPDATE).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> shadowOf(b).peekNextStartedActivity() != null);
            Intent next = shadowOf(b).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("http://127.0.0.1:" + v5.port() + "/download/latest.apk", next.getDataString());
        } finally {
            v5.stop();
        }
    }

    @Test
    public void guideShowsOnceOnly() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.guide).getVisibility());
        // Dismissing removes the guide view, and a fresh activity never adds it again, so the
        // dismissal outlasts the activity.
        a.findViewById(R.id.know_button).performClick();
        assertNull(a.findViewById(R.id.guide));
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.guide));
    }

    @Test
    public void serverDownEndsInNetworkDialogAndRetryLoads() throws Exception {
        ApiServer down = ApiServer.start(0, 4);
        int port = down.port();
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/%s");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        down.stop(); // after the first layout: a refused connection's retries advance Robolectric's clock
        AlertDialog d = waitForDialog("网络连接失败！");
        assertEquals("转到列表", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(a.currentAntique);
        // Restarting on the same port lets the dialog's positive button retry and load antique
        // 108.
        ApiServer up = ApiServer.start(port, 4);
        try {
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> a.currentAntique != null);
            assertEquals(108, a.currentAntique.getAid());
        } finally {
            up.stop();
        }
    }
}

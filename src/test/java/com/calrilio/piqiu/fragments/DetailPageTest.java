package com.calrilio.piqiu.fragments;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.activitys.ImageViewerActivity;
import com.calrilio.piqiu.activitys.MainActivity;
import com.calrilio.piqiu.activitys.WebViewActivity;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.calrilio.piqiu.view.menu.VerticalSlidingMenu;
import com.calrilio.piqiu.view.widget.HackyViewPager;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailPageTest extends AppTestCase {

    private MainActivity main;
    private AntiqueDetailFragment detail;
    private ShadowWebView web;

    /** The image loader is a process-wide singleton: give it this test's app and cache directory. */
    /** Starts the main screen and waits until today's description is in the detail page's web view. */
    private void startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final FragmentManager fm = main.getSupportFragmentManager();
        waitUntil(() -> fm.findFragmentByTag("AntiqueDetailFragment") != null);
        detail = (AntiqueDetailFragment) fm.findFragmentByTag("AntiqueDetailFragment");
        waitUntil(() -> detail.webView != null && shadowOf(detail.webView).getLastLoadDataWithBaseURL() != null);
        web = shadowOf(detail.webView);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the menu's scroll animation run out; a drawn frame would take its position (Robolectric draws none). */
    private static void scrollDone(View menu) {
        idle(1000);
        menu.computeScroll();
    }

    private String img(String name) {
        return "http://127.0.0.1:" + server.port() + "/img/" + name + ".jpg";
    }

    @Test
    public void detailPageShowsTheDescriptionWithCachedImagesAndTheDaysState() throws Exception {
        startMain();
        VerticalSlidingMenu menu = main.findViewById(R.id.slidingmenulayout);
        main.findViewById(R.id.title_main_menu).performClick();
        scrollDone(menu);
        assertTrue(menu.menuOpened());
        assertEquals(menu.getChildAt(0).getHeight() - menu.getHeight(), menu.getScrollY());

        final Elements imgs = Jsoup.parse(web.getLastLoadDataWithBaseURL().data).select("img");
        assertEquals(Arrays.asList(img("108-d1"), img("108-d2")), detail.imageUrls);
        assertEquals(img("108-d2"), imgs.get(1).attr("ori_link"));
        View page = detail.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.panel_fa_bidding).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.txt_fa_bidding_status).getVisibility());
        TextView seconds = page.findViewById(R.id.remain_second);
        String before = seconds.getText().toString();
        waitUntil(() -> !before.equals(seconds.getText().toString()));

        // Once the page has loaded, the images are fetched into the loader's cache and swapped in.
        web.getWebViewClient().onPageFinished(detail.webView, null);
        waitUntil(() -> new File(URI.create(imgs.get(0).attr("src_link"))).exists()
                && new File(URI.create(imgs.get(1).attr("src_link"))).exists()
                && web.getLastLoadedUrl() != null);
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:"));
        // On the next load they are swapped in straight from the disk cache.
        ImageLoaderHelper.getInstance().clearMemoryCache();
        detail.webView.loadUrl("about:blank");
        web.getWebViewClient().onPageFinished(detail.webView, null);
        assertTrue(web.getLastLoadedUrl().contains("\\u002fimg\\u002f108\\u002dd2\\u002ejpg"));

        main.onBackPressed();
        scrollDone(menu);
        assertFalse(menu.menuOpened());
        assertEquals(0, menu.getScrollY());

        // Another day's antique (tomorrow's, not started) shows its status text and icon.
        final DayAntiqueFragment day = (DayAntiqueFragment) main.getSupportFragmentManager().findFragmentByTag("DayAntiqueFragment");
        waitUntil(day::hasRightAntique);
        day.viewPager.setCurrentItem(day.viewPager.getCurrentItem() + 1, false);
        final TextView status = page.findViewById(R.id.txt_fa_bidding_status);
        waitUntil(() -> status.getVisibility() == View.VISIBLE && detail.imageUrls.contains(img("109-d1")));
        assertEquals(main.getString(R.string.item_unstart_auction), status.getText().toString());
        assertEquals(2130837578, shadowOf(status.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.panel_fa_bidding).getVisibility());
    }

    @Test
    public void tappedImageOpensTheViewerWhichATapAtScaleOneCloses() throws Exception {
        startMain();
        main.findViewById(R.id.main_content_view).performClick();
        assertTrue(((VerticalSlidingMenu) main.findViewById(R.id.slidingmenulayout)).menuOpened());
        ((ImageJsInterface) web.getJavascriptInterface("JsUseJava")).setImgSrc(img("108-d2"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        HackyViewPager pager = viewer.findViewById(R.id.view_pager_main);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.counter)).getText().toString());
        final View overlay = viewer.findViewById(R.id.overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        final PhotoView photo = (PhotoView) pager.getChildAt(0), other = (PhotoView) pager.getChildAt(1);
        waitUntil(() -> photo.getDrawable() != null && other.getDrawable() != null);
        assertEquals(View.GONE, overlay.getVisibility());

        photo.a(2f, false);
        tap(photo);
        assertFalse(viewer.isFinishing());
        photo.a(1f, false);
        tap(photo);
        assertTrue(viewer.isFinishing());

        // A description with one image: the counter reads 1/1 from the start.
        intent.putStringArrayListExtra("extra_name_photourls", new ArrayList<>(Arrays.asList(img("108-d1")))).putExtra("extra_name_index", 0);
        ImageViewerActivity single = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        assertEquals("1/1", ((TextView) single.findViewById(R.id.counter)).getText().toString());
    }

    private static void tap(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    @Test
    public void tappedLinkOpensTheWebPage() throws Exception {
        startMain();
        String link = "http://127.0.0.1:" + server.port() + "/page";
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(detail.webView, link));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView pageWeb = shadowOf((WebView) page.findViewById(R.id.web_view));
        assertEquals(link, pageWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_view_gif_loading).getVisibility());
        pageWeb.getWebViewClient().onPageFinished((WebView) page.findViewById(R.id.web_view), link);
        assertEquals(View.GONE, page.findViewById(R.id.web_view_gif_loading).getVisibility());
        assertEquals(link, ((TextView) page.findViewById(R.id.web_view_title)).getText().toString());
        page.findViewById(R.id.web_view_break).performClick();
        assertTrue(page.isFinishing());
    }
}

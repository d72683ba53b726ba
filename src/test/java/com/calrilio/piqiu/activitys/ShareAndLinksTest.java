/*
 * Checks the main screen's sharing and the links that can open it. For each share button it checks
 * the platform and the shared content. It also covers deep links delivered on start or as a new
 * intent, and push notification clicks. Links of the info type must load the given day, links of
 * the activepage type must open the web page, and other links must change nothing. Every test
 * first waits in start until main has its current antique.
 */
package com.calrilio.piqiu.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShareAndLinksTest extends AppTestCase {

    /**
     * Three days back, in the yyyy-MM-dd form that LocalDate.toString gives.
     */
    static final String DAY = LocalDate.now().minusDays(3).toString();
    static final String INFO = "idaixiong://open?ktype=info&date=" + DAY;
    static final String PAGE = "idaixiong://open?ktype=activepage&link=http://127.0.0.1/act";

    static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    static ActivityController<MainActivity> start(Intent intent) throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitUntil(() -> c.get().currentAntique != null);
        return c;
    }

    static void waitForDay(MainActivity a, String day) throws Exception {
        // A day counts as loaded only when the date matches and the loading layout is gone again.
        waitUntil(() -> a.currentAntique.getDate().equals(day) && a.loadingLayout.getVisibility() == View.GONE);
    }

    static void assertOpensPage(MainActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/act", next.getStringExtra("extra_url"));
    }

    static void assertShared(SHARE_MEDIA media, MainActivity a) {
        // ShareAction.last holds the most recent share action, and the test clears it before each
        // click so a stale one cannot pass.
        ShareAction s = ShareAction.last;
        assertEquals(media, s.getPlatform());
        assertEquals(a.currentAntique.getName(), s.getTitle());
        assertEquals(a.currentAntique.getRemarks(), s.getText());
        assertEquals(a.currentAntique.getPics(), s.getMedia().getUrl());
        assertEquals("http://m.auction-share.example/?mod=share&aid=108", s.getTargetUrl());
        // The toast confirms that the share finished, not just that it was built.
        assertEquals("分享成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void shareToQqWeiboAndWeixinChatOrMoments() throws Exception {
        MainActivity a = start(new Intent()).get();
        int[] ids = {R.id.share_qq, R.id.share_weibo_sina, R.id.share_weixin_dialog_weixin, R.id.share_weixin_dialog_weixin_friends};
        SHARE_MEDIA[] media = {SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        // Five rounds cover four platforms: rounds 0 and 1 share straight from the popup, rounds 2
        // and 3 go through the chat dialog, and round 4 cancels that dialog.
        for (int i = 0; i < 5; i++) {
            ShareAction.last = null;
            ShadowToast.reset();
            a.findViewById(R.id.title_main_share).performClick();
            View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
            if (i < 2) {
                popup.findViewById(ids[i]).performClick();
                assertShared(media[i], a);
                continue;
            }
            popup.findViewById(R.id.share_weixin).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // ids has four entries, so round 4 must take the cancel button instead.
            dialog.findViewById(i < 4 ? ids[i] : R.id.share_weixin_dialog_cancel).performClick();
            // The dialog must close on a platform pick and on cancel alike.
            assertFalse(dialog.isShowing());
            if (i < 4) {
                assertShared(media[i], a);
            } else {
                assertNull(ShareAction.last);
            }
        }
    }

    @Test
    public void deepLinkWhileRunningLoadsDayOrOpensPage() throws Exception {
        ActivityController<MainActivity> c = start(new Intent());
        MainActivity a = c.get();
        // The first load settles before the links arrive, so the GONE check below means the
        // ignored links started nothing.
        waitUntil(() -> a.loadingLayout.getVisibility() == View.GONE);
        // A link with a non-matching scheme and one with an unknown ktype must both be ignored.
        c.newIntent(view("http://open?ktype=info&date=" + DAY));
        c.newIntent(view("idaixiong://open?ktype=other&date=" + DAY + "&link=http://127.0.0.1/act"));
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        c.newIntent(view(INFO));
        waitForDay(a, DAY);
        c.newIntent(view(PAGE));
        assertOpensPage(a);
    }

    @Test
    public void deepLinkOnColdStartLoadsThatDay() throws Exception {
        MainActivity a = start(view(INFO)).get();
        waitForDay(a, DAY);
    }

    @Test
    public void pushClickWithLinkLoadsDayOrOpensPage() throws Exception {
        MainActivity a = start(new Intent()).get();
        // The notification carries the same link strings, so it takes the same route as a deep
        // link.
        PushAgent.getInstance(a).handleNotificationClick(a, new UMessage(INFO));
        waitForDay(a, DAY);
        PushAgent.getInstance(a).handleNotificationClick(a, new UMessage(PAGE));
        assertOpensPage(a);
    }
}

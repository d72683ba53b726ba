package com.calrilio.piqiu;

import android.content.res.Resources;
import android.widget.TextView;

import com.calrilio.piqiu.api.ApiClient;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.RequestSigner;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.api.callback.JsonResponseHandler;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.prefs.PrefsHelper;
import com.calrilio.piqiu.util.StatusViewHelper;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends AppTestCase {

    /**
     * Long, so 30 * DAY (2,592,000,000) does not overflow int.
     */
    static final long DAY = 24 * 3600 * 1000L;

    /** What the handler hands its callback: the parsed entity or the failure. */
    static JsonResponseHandler handler(Object[] got) {
        // Writes either the parsed Antique or the error into target[0], so one slot shows which
        // way the call went.
        return new JsonResponseHandler(Antique.class, false, new WeakResponseHandler<Object[], Object>(got) {
            public void handleSuccess(int code, Header[] h, String body, Object result, Object[] target) { target[0] = result; }
            public void handleFailure(int code, Header[] h, String body, Throwable error, Object[] target) { target[0] = error; }
        });
    }

    /**
     * Both outcomes fill the slot, so the wait ends on success and on failure alike.
     */
    static Object statistics(RequestParams params) throws Exception {
        Object[] got = new Object[1];
        ApiClient.post(ApiClient.buildUrl("?mod=antique&act=detail&do=getStatistics"), params, handler(got));
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    static RequestParams signed() {
        return RequestSigner.buildParams(new java.util.HashMap<String, Object>(Collections.singletonMap("aid", 108)));
    }

    @Test
    public void serverAcceptsTheSignAndRefusesTamperedOrMissingParameters() throws Exception {
        assertEquals(108, ((Antique) statistics(signed())).getAid());
        // Changing aid after signing leaves the old signature, which the server refuses with code
        // 3; dropping timestamp gets code 2.
        RequestParams tampered = signed();
        tampered.remove("aid");
        tampered.put("aid", 109);
        ApiException e = (ApiException) statistics(tampered);
        assertEquals(3, e.errorCode);
        assertEquals("签名错误", e.errorMessage);
        RequestParams missing = signed();
        missing.remove("timestamp");
        assertEquals(2, ((ApiException) statistics(missing)).errorCode);
    }

    @Test
    public void envelopeFailuresReachTheCallback() {
        Object[] got = new Object[1];
        // A reply with code 0 and a string in data becomes an ApiException carrying that string; a
        // body that is not JSON must not.
        handler(got).onSuccess(200, null, "{\"code\":0,\"data\":\"拍品不存在\"}");
        assertEquals("拍品不存在", ((ApiException) got[0]).errorMessage);
        handler(got).onSuccess(200, null, "<html>");
        assertFalse(got[0] instanceof ApiException);
    }

    static AuthorizedUser user(String phone, long age) {
        AuthorizedUser u = new AuthorizedUser();
        u.setPhone(phone);
        u.setUid("10001");
        // updateTime lies age milliseconds before now, so age sets how old the saved user looks.
        u.setUpdateTime(System.currentTimeMillis() - age);
        return u;
    }

    @Test
    public void savedUserExpiresAfterThirtyDays() {
        App app = App.instance;
        // Thirty days and a second is past the limit: the user is invalid, refreshing does not
        // revive it, and onCreate removes it from preferences. A 29-day user written straight to
        // preferences loads as valid, and refreshing moves its time into the last day.
        app.saveUser(user("13800000001", 30 * DAY + 1000));
        assertFalse(app.isUserValid());
        app.refreshUpdateTime();
        assertFalse(app.isUserValid());
        app.onCreate();
        assertNull(PrefsHelper.getAuthorizedUser(app));
        PrefsHelper.putString(app, "auth_user", new Gson().toJson(user("13800000002", 29 * DAY)));
        app.onCreate();
        assertTrue(app.isUserValid());
        assertEquals("13800000002", app.getAuthUser().getPhone());
        app.refreshUpdateTime();
        assertTrue(PrefsHelper.getAuthorizedUser(app).getUpdateTime() > System.currentTimeMillis() - DAY);
    }

    @Test
    public void statusTextAndIconFollowStatusAndLaunch() {
        Resources res = App.instance.getResources();
        Object[][] cases = { // status, selfLaunch, text, icon, enabled
                {1, false, R.string.item_auctioning, "small_auction_status_reauctioning_small", true},
                {2, true, R.string.item_reauctioning, "auction_status_reauctioning", true},
                {2, false, R.string.item_reauctioning, "small_auction_status_reauctioning_small", true},
                {3, true, R.string.item_success_auction, "cell_icon_begin", false},
                {3, false, R.string.item_success_auction, "cell_icon_end", false},
                {4, true, R.string.item_failure_auction, "cell_icon_be_prepared", false},
                {4, false, R.string.item_failure_auction, "small_auction_status_failure_no_auction", false},
                {5, true, R.string.item_unstart_auction, "auction_status_unaution", true},
                {5, false, R.string.item_unstart_auction, "small_auction_status_unstart", true}};
        // Each icon is compared by the name of the resource the left drawable was created from.
        for (Object[] c : cases) {
            TextView view = new TextView(App.instance);
            StatusViewHelper.setStatusTextAndIcon(res, (Integer) c[0], view, (Boolean) c[1]);
            assertEquals(res.getString((Integer) c[2]), view.getText().toString());
            assertEquals(c[3], res.getResourceEntryName(shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId()));
            assertEquals(c[4], view.isEnabled());
        }
        // Status 1 with selfLaunch true sets the text but no left drawable.
        TextView live = new TextView(App.instance);
        StatusViewHelper.setStatusTextAndIcon(res, 1, live, true);
        assertEquals(res.getString(R.string.item_auctioning), live.getText().toString());
        assertNull(live.getCompoundDrawables()[0]);
    }
}

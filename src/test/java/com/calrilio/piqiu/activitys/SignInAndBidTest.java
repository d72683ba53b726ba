/*
 * Covers sign-in by SMS code and bidding against the local server. A bid tap while signed out
 * starts login with request 275; once login returns RESULT_OK, main starts bidding for antique
 * 108. The login screen validates the phone before any code request and ignores incoming SMS that
 * do not match. Bidding shows a live price hint, handles a refused price and then switches to
 * result mode, and a fresh main screen goes straight to that mode. Main screens are kept so @After
 * can close every one.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.prefs.PrefsHelper;
import com.calrilio.piqiu.util.PhoneValidator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInAndBidTest extends AppTestCase {

    /**
     * One day in milliseconds, used to age the saved user.
     */
    static final long DAY = 24 * 3600 * 1000L;
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    @After
    public void closeMains() {
        for (ActivityController<MainActivity> main : mains) main.close(); // leaves the process-wide bus
    }

    private MainActivity startMain() throws Exception {
        // The activity is built and set up in one step, and its controller is kept so closeMains
        // can reach it.
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        MainActivity main = mains.get(mains.size() - 1).get();
        waitUntil(() -> main.currentAntique != null);
        return main;
    }

    static AuthorizedUser user(String phone, long updateTime) {
        AuthorizedUser user = new AuthorizedUser();
        user.setPhone(phone);
        user.setUpdateTime(updateTime);
        return user;
    }

    /**
     * Reads the message view of the latest toast, so each check sees only the newest one.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void bidWhileSignedOutSignsInBySmsCodeThenOpensBidding() throws Exception {
        App.instance.saveUser(user("13900139000", System.currentTimeMillis() - 31 * DAY)); // expired = signed out
        MainActivity main = startMain();
        main.findViewById(R.id.bidding).performClick();
        // The bid tap starts login for a result rather than starting bidding.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(275, login.requestCode);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        activity.phoneInput.setText("13800138000");
        activity.getCodeButton.performClick();
        // Runs the click's posted work; the button then shows a 90-second countdown before any
        // server response is needed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90秒后重新获取", activity.getCodeButton.getText().toString());
        // The server records the code it sent for this phone, and the wait covers the request
        // still in flight.
        waitUntil(() -> server.verifyCode("13800138000") != null);
        String code = server.verifyCode("13800138000");
        // One extra digit makes the code wrong, which produces the toast checked below.
        activity.codeInput.setText(code + "9");
        activity.submitButton.performClick();
        // isSubmitting drops back once the answer is handled, so the toast is read after that.
        waitUntil(() -> !activity.isSubmitting);
        assertEquals("验证码错误或已失效", toast());
        activity.codeInput.setText(code);
        activity.submitButton.performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(App.instance.isUserValid());
        // The signed-in user is stored under auth_user in preferences.
        assertTrue(PrefsHelper.getString(activity, "auth_user", "").contains("13800138000"));
        // Feeding login's result back lets main carry on to bidding.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Intent bidding = shadowOf(main).getNextStartedActivity();
        assertEquals(BiddingActivity.class.getName(), bidding.getComponent().getClassName());
        assertEquals("108", bidding.getStringExtra("bundle_key_antique_id"));
    }

    @Test
    public void invalidPhoneShowsErrorAndRequestsNoCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The inputs are an empty phone, ten digits, and eleven digits starting with 12.
        for (String phone : new String[]{"", "1380013800", "12800138000"}) {
            activity.phoneInput.setText(phone);
            activity.getCodeButton.performClick();
            // The phone is passed as the assertion message, so a failure names the input.
            assertEquals(phone, activity.getString(R.string.login_error_phone), toast());
            assertEquals(phone, 0x101, activity.requestState);
        }
        // A 199 prefix passes, while a 109 prefix and a non-digit fail.
        assertTrue(PhoneValidator.isValid("19912345678"));
        assertFalse(PhoneValidator.isValid("10912345678"));
        assertFalse(PhoneValidator.isValid("1391234567x"));
    }

    @Test
    public void smsWithoutTheExpectedPhrasesLeavesTheCodeAlone() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // UTF-16BE is the UCS-2 byte order the PDU body uses, and the length byte is this text's
        // byte count.
        byte[] text = "您的登录验证码为：123456，请勿泄露。".getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream(); // SMS-DELIVER from 10690000000, UCS-2
        pdu.write(new byte[]{0, 4, 11, (byte) 0x91, 0x01, (byte) 0x96, 0, 0, 0, (byte) 0xF0, 0, 8,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0, (byte) text.length});
        pdu.write(text);
        // The PDU is delivered as the system SMS broadcast under the pdus extra.
        activity.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}));
        shadowOf(Looper.getMainLooper()).idle();
        // The code field stays empty because the message does not match.
        assertEquals("", activity.codeInput.getText().toString());
    }

    @Test
    public void bidShowsResultTellsTheMainScreenAndComesBackInResultMode() throws Exception {
        // Saved one day ago, which still counts as signed in.
        App.instance.saveUser(user("13700137000", System.currentTimeMillis() - DAY));
        MainActivity main = startMain();
        // Waits for the user's previous prices, keyed by antique id, before the bid tap.
        waitUntil(() -> main.givedPrices.containsKey(108));
        main.findViewById(R.id.bidding).performClick();
        BiddingActivity bidding = Robolectric.buildActivity(BiddingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("估价：" + main.currentAntique.getPrice(), ((TextView) bidding.findViewById(R.id.price)).getText().toString());
        // An empty price is refused locally with a toast.
        bidding.submitButton.performClick();
        assertEquals(bidding.getString(R.string.bidding_price_empty), toast());
        // Below 10000 the hint is in yuan. From 10000 up it is divided by 10000 and marked 万, so
        // 12345 reads 1.2345万, and 0 gives no hint.
        String[][] hints = {{"0", ""}, {"9999", "9999元"}, {"10000", "1.0万"}, {"12345", "1.2345万"}};
        for (String[] hint : hints) {
            bidding.priceInput.setText(hint[0]);
            assertEquals(hint[1], bidding.hintText.getText().toString());
        }
        bidding.priceInput.setText("0"); // refused by the server
        bidding.submitButton.performClick();
        // The button is enabled again once the refusal is handled, with its submit label back.
        waitUntil(() -> bidding.submitButton.isEnabled());
        assertEquals(bidding.getString(R.string.bidding_failed), toast());
        assertEquals(bidding.getString(R.string.bidding_submit), bidding.submitButton.getText().toString());
        bidding.priceInput.setText("12345");
        bidding.submitButton.performClick();
        // Mode 2 is the result mode, set after the server takes the bid.
        waitUntil(() -> bidding.mode == 2);
        assertEquals("您出价 ￥1.2345万 已完成! ", ((TextView) bidding.findViewById(R.id.result_text)).getText().toString());
        // Main's bidding button must switch to the already-bid text without a reload.
        assertEquals(main.getString(R.string.separater_bid), ((TextView) main.findViewById(R.id.bidding)).getText().toString());
        // A bid refreshes the user's update time to now.
        assertTrue(App.instance.getAuthUser().getUpdateTime() > System.currentTimeMillis() - DAY / 2);

        // A new main screen must reload the bid from the server and open bidding straight in mode
        // 2.
        MainActivity again = startMain();
        waitUntil(() -> again.givedPrices.containsKey(108));
        assertEquals(12345, again.givedPrices.get(108).getGivePrice(), 0);
        again.findViewById(R.id.bidding).performClick();
        assertEquals(2, Robolectric.buildActivity(BiddingActivity.class, shadowOf(again).getNextStartedActivity()).setup().get().mode);
    }
}

/*
 * Robolectric tests that host AuthFragment and BiddingFragment in a bare FragmentActivity and
 * drive them only through their views against the server field of AppTestCase. Each step types
 * into a field, clicks a button, then waits until a flag, a label or the server state shows that
 * the asynchronous call has finished. Outcomes are read from the latest toast, button and text
 * labels, and the user that App saves.
 */
package com.calrilio.piqiu.fragments;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.AppTestCase;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.AuthorizedUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fragments hosted by a caller, as a plain FragmentActivity. */
public class OtherVersionScreensTest extends AppTestCase {

    /**
     * Runs the activity to its resumed state, then adds the fragment under the window content.
     * commitNow runs the transaction at once, so the fragment's views and fields exist as soon as
     * this returns.
     */
    private static void host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Reads the message of the most recent toast from its view's R.id.message TextView, so a toast
     * must already have been shown.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void authFragmentSendsAndVerifiesTheCode() throws Exception {
        AuthFragment auth = new AuthFragment();
        boolean[] authorized = {false};
        auth.setListener(() -> authorized[0] = true);
        host(auth);
        // The assertion below shows that the fragment rejects this number locally with the
        // invalid-number toast.
        auth.phoneEditText.setText("12800138000");
        auth.sendCodeButton.performClick();
        assertEquals(auth.getString(R.string.auth_please_enter_valid_mobile_phone_number), toast());
        auth.phoneEditText.setText("13500135000");
        auth.sendCodeButton.performClick();
        // Idles the main looper so the first countdown label is posted before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("90秒后重新获取", auth.sendCodeButton.getText().toString());
        // Waits for two things: a login code stored on the server for this number, and the confirm
        // button back on its normal label.
        waitUntil(() -> server.verifyCode("13500135000") != null && auth.confirmButton.getText().toString().equals(auth.getString(R.string.auth_confirm)));
        // Appending a digit gives a seven-character code, which cannot equal the six-digit code
        // sent, so the server refuses it with the message checked below.
        auth.codeEditText.setText(server.verifyCode("13500135000") + "9");
        auth.confirmButton.performClick();
        // A cleared verifying flag marks the refused call as finished, so its toast is now the
        // latest one.
        waitUntil(() -> !auth.verifying);
        assertEquals("验证码错误或已失效", toast());
        auth.codeEditText.setText(server.verifyCode("13500135000"));
        auth.confirmButton.performClick();
        waitUntil(() -> authorized[0]);
        // A successful login both fires the listener and stores the authorized user in App with
        // the phone that was entered.
        assertEquals("13500135000", App.instance.getAuthUser().getPhone());
    }

    @Test
    public void biddingFragmentBidsAndShowsThePinnedStringsOnFailure() throws Exception {
        // Saves a user in App before the fragment is created, so the fragment starts with a phone
        // number to bid under.
        AuthorizedUser user = new AuthorizedUser();
        user.setPhone("13400134000");
        user.setUpdateTime(System.currentTimeMillis());
        App.instance.saveUser(user);
        BiddingFragment bidding = new BiddingFragment();
        Bundle args = new Bundle();
        // The fragment reads the antique id and its estimated price from these argument keys.
        args.putString("bundle_key_antique_id", "108");
        args.putLong("bundle_key_antique_price", 380000);
        bidding.setArguments(args);
        host(bidding);
        // Worked example of the label: a price of 380000 divided by 10000 gives 38.0, shown
        // followed by 万.
        assertEquals("当前估价：38.0万", ((TextView) bidding.getView().findViewById(R.id.txt_current_price)).getText().toString());
        bidding.priceInput.setText("0"); // refused by the server
        bidding.submitButton.performClick();
        // The submit button is enabled again once the refused bid has come back.
        waitUntil(() -> bidding.submitButton.isEnabled());
        assertEquals("出价失败，请重试", toast());
        assertEquals("提交出价", bidding.submitButton.getText().toString());
        bidding.priceInput.setText("2000");
        // The hint echoes the typed price followed by 元 before anything is sent.
        assertEquals("2000元", bidding.hintText.getText().toString());
        bidding.submitButton.performClick();
        // State 2 is the fragment's state after an accepted bid, in which it shows the user's
        // price.
        waitUntil(() -> bidding.state == 2);
        assertEquals("您出价 ￥2000元 已完成! ", ((TextView) bidding.getView().findViewById(R.id.txt_user_price)).getText().toString());
    }
}

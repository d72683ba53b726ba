/*
 * Handles the reply to a request for an SMS login code. Success puts the submit button into its
 * login state and moves focus, with a forced keyboard, to the code field. Failure resets the
 * request state and countdown, enables submit and schedules the code box to be hidden through
 * LoginHandler. It then shows the server's error message or a generic one.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.bean.auth.AuthCodeResult;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

class AuthCodeCallback extends WeakResponseHandler<Activity, AuthCodeResult> {

    final LoginActivity activity;

    AuthCodeCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, AuthCodeResult result, Activity context) {
        Log.d(LoginActivity.TAG, "获取短信验证码成功：" + result + " jsonData=" + jsonData);
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.login);
        activity.codeInput.requestFocus();
        activity.inputMethodManager.showSoftInput(activity.codeInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
        Log.e(LoginActivity.TAG, "获取短信验证码失败：" + error.toString() + " data=" + jsonData);
        activity.requestState = LoginActivity.STATE_REQUEST_CODE;
        // Zeroing the countdown makes a running tick show 0 once more and then restore the
        // get-code button on the following tick.
        activity.countdownSeconds = 0;
        activity.submitButton.setEnabled(true);
        activity.submitButton.setText(R.string.login);

        // 稍后隐藏SMS验证码框
        activity.handler.sendEmptyMessageDelayed(1, 1000L);

        // An ApiException with a non-empty message shows that message; any other error, or an
        // empty message, falls back to the string resource.
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            if (!TextUtils.isEmpty(apiError.errorMessage)) {
                activity.showToast(apiError.errorMessage);
            } else {
                activity.showToastRes(R.string.msg_code_get_failed);
            }
        } else {
            activity.showToastRes(R.string.msg_code_get_failed);
        }
    }

}

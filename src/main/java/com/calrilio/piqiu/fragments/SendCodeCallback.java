package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.bean.auth.AuthCodeResult;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

/**
 * Handles the reply to a request for an SMS code. Success moves the focus to the code field;
 * failure ends the countdown and shows the server's message or a generic one.
 */
class SendCodeCallback extends WeakResponseHandler<Fragment, AuthCodeResult> {
    final AuthFragment fragment;

    SendCodeCallback(AuthFragment fragment, Fragment target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, AuthCodeResult result, Fragment target) {
        Log.d(AuthFragment.TAG, "获取短信验证码成功：" + result + " data=" + data);
        fragment.confirmButton.setEnabled(true);
        fragment.confirmButton.setText(R.string.auth_confirm);
        fragment.codeEditText.requestFocus();
        fragment.inputMethodManager.showSoftInput(fragment.codeEditText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(AuthFragment.TAG, "获取短信验证码失败：" + error.toString() + " data=" + data);
        // The next tick then restores the send button and the step.
        fragment.countdown = 0;
        fragment.confirmButton.setEnabled(true);
        fragment.confirmButton.setText(R.string.auth_confirm);
        if (error instanceof ApiException && !TextUtils.isEmpty(((ApiException) error).errorMessage)) {
            fragment.showToast(((ApiException) error).errorMessage);
        } else {
            fragment.showToastRes(R.string.auth_send_code_failed);
        }
    }
}

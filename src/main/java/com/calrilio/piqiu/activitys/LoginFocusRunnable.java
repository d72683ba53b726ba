/*
 * Focuses the login field that matches the current request state and forces the soft keyboard open
 * on it.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginFocusRunnable implements Runnable {

    final LoginActivity activity;

    LoginFocusRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 获取焦点，并开启输入法
        View focusView;
        // LoginHandler and AuthCodeCallback set STATE_REQUEST_CODE when a code cycle ends, so focus
        // returns to the phone field; any other state focuses the code field.
        if (activity.requestState == LoginActivity.STATE_REQUEST_CODE) {
            focusView = activity.phoneInput;
        } else {
            focusView = activity.codeInput;
        }
        focusView.requestFocus();
        activity.inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

}

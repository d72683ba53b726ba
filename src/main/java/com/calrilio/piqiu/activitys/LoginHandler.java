/*
 * Runs the login screen's timed UI steps on the main thread. Message 0 is a self-rescheduling
 * once-per-second countdown on the get-code button; message 1 hides the SMS code container.
 */
package com.calrilio.piqiu.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.calrilio.piqiu.R;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 0：验证码倒数计时
        if (msg.what == 0) {
            // Each tick shows the current value, decrements it and reposts itself one second
            // later, so a start of 60 shows 60 down to 0 over 61 ticks before the button is
            // restored.
            if (activity.countdownSeconds >= 0) {
                activity.getCodeButton.setEnabled(false);
                activity.getCodeButton.setText(activity.getResources().getString(R.string.code_countdown,
                        String.valueOf(activity.countdownSeconds)));

                activity.countdownSeconds--;
                activity.handler.sendEmptyMessageDelayed(0, 1000L);
            } else {
                // 倒数计时完毕，恢复获取验证码按钮
                activity.requestState = LoginActivity.STATE_REQUEST_CODE;
                activity.getCodeButton.setText(R.string.get_code);
                activity.getCodeButton.setEnabled(true);
            }

        } else if (msg.what == 1) {
            // 1：隐藏SMS验证码框
            activity.codeContainer.setVisibility(View.GONE);
        }
    }

}

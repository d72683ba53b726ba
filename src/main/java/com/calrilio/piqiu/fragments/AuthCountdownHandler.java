package com.calrilio.piqiu.fragments;

import android.os.Handler;
import android.os.Message;

import com.calrilio.piqiu.R;

class AuthCountdownHandler extends Handler {
    final AuthFragment fragment;

    AuthCountdownHandler(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 0: one countdown tick on the send button, 1: focus the phone field again after a
        // rejected number
        if (msg.what == 0) {
            if (fragment.countdown > 0) {
                fragment.sendCodeButton.setEnabled(false);
                fragment.sendCodeButton.setText(fragment.getString(R.string.auth_code_countdown, fragment.countdown));
                fragment.countdown--;
                sendEmptyMessageDelayed(0, 1000);
            } else {
                // The countdown is over, so a code can be sent again.
                fragment.step = 0x0101;
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.setText(R.string.auth_send_code);
            }
        } else if (msg.what == 1) {
            new ShowKeyboardRunnable(fragment).run();
        }
    }
}

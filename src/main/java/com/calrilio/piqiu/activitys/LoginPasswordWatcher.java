/*
 * Enables the login submit button only while the watched field holds more than four characters;
 * five is the shortest length accepted, and shortening the text below that disables the button
 * again.
 */
package com.calrilio.piqiu.activitys;

import android.text.Editable;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;

class LoginPasswordWatcher extends SimpleTextWatcher {

    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 4) {
            activity.submitButton.setEnabled(true);
        } else {
            activity.submitButton.setEnabled(false);
        }
    }
}

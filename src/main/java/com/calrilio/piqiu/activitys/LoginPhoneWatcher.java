/*
 * Shows the phone field's clear button only while the field holds text, and hides it again as soon
 * as the field is emptied.
 */
package com.calrilio.piqiu.activitys;

import android.text.Editable;
import android.view.View;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;

class LoginPhoneWatcher extends SimpleTextWatcher {

    final LoginActivity activity;

    LoginPhoneWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }
}

package com.calrilio.piqiu.fragments;

import android.text.Editable;
import android.view.View;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;

/**
 * Shows the clear button only while the phone field holds text.
 */
class PhoneTextWatcher extends SimpleTextWatcher {
    final AuthFragment fragment;

    PhoneTextWatcher(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.clearPhoneButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

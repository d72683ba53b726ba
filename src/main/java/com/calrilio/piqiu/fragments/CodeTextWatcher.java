package com.calrilio.piqiu.fragments;

import android.text.Editable;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;

/**
 * Enables the confirm button only while the code field holds more than four characters.
 */
class CodeTextWatcher extends SimpleTextWatcher {
    final AuthFragment fragment;

    CodeTextWatcher(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.confirmButton.setEnabled(s.length() > 4);
    }
}

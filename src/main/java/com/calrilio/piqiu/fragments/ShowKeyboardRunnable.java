package com.calrilio.piqiu.fragments;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the phone field until a code has been sent, then the code field, and forces the soft
 * keyboard open on it.
 */
class ShowKeyboardRunnable implements Runnable {
    final AuthFragment fragment;

    ShowKeyboardRunnable(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View focusView = fragment.step == 0x0101 ? fragment.phoneEditText : fragment.codeEditText;
        focusView.requestFocus();
        fragment.inputMethodManager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }
}

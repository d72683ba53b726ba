package com.calrilio.piqiu.fragments;

import com.calrilio.piqiu.activitys.SmsCodeReceiver;

/**
 * Fills the fragment's code field from the login SMS that SmsCodeReceiver recognises.
 */
class SmsReceiver extends SmsCodeReceiver {
    final AuthFragment fragment;

    SmsReceiver(AuthFragment fragment) {
        super(null);
        this.fragment = fragment;
    }

    @Override
    protected void setCode(String code) {
        fragment.codeEditText.setText(code);
    }
}

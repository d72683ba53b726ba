/*
 * Shows the typed bid below the input as an amount formatted with a money unit, and clears that
 * hint when the field is empty or holds zero.
 */
package com.calrilio.piqiu.fragments;

import android.text.Editable;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;
import com.calrilio.piqiu.util.MoneyFormatter;

class BiddingPriceWatcher extends SimpleTextWatcher {
    final BiddingFragment fragment;

    BiddingPriceWatcher(BiddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            // Long.valueOf throws NumberFormatException for any text that is not a plain integer,
            // such as "12.5" or a value past Long.MAX_VALUE.
            Long price = Long.valueOf(s.toString());
            if (price.longValue() == 0) {
                this.fragment.hintText.setText(null);
            } else {
                this.fragment.hintText.setText(MoneyFormatter.formatMoneyUnit(price, null).toString());
            }
        } else {
            this.fragment.hintText.setText(null);
        }
    }
}

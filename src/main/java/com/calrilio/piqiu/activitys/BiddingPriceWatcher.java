/*
 * Keeps the bidding screen's hint line in step with the price field: each edit is parsed as a
 * whole number and, unless the field is empty or zero, shown through
 * MoneyFormatter.formatMoneyUnit.
 */
package com.calrilio.piqiu.activitys;

import android.text.Editable;

import com.calrilio.piqiu.fragments.listeners.SimpleTextWatcher;
import com.calrilio.piqiu.util.MoneyFormatter;

class BiddingPriceWatcher extends SimpleTextWatcher {

    final BiddingActivity activity;

    BiddingPriceWatcher(BiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            Long price = Long.valueOf(s.toString());
            // Zero is treated like empty input, so the hint stays blank instead of showing a
            // formatted zero.
            if (price == 0) {
                activity.hintText.setText(null);
            } else {
                Object priceDesc = MoneyFormatter.formatMoneyUnit(price, null);
                activity.hintText.setText(priceDesc.toString());
            }
        } else {
            activity.hintText.setText(null);
        }
    }

}

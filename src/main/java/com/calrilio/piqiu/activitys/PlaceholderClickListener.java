/*
 * Swallows taps on the guide overlay so they do not reach the screen below.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

class PlaceholderClickListener implements View.OnClickListener {

    PlaceholderClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }

}

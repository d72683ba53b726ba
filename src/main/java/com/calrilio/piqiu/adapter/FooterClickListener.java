/*
 * Forwards a click on the footer row to the adapter's onFooterClick, passing the footer state at
 * the moment of the click.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final HeaderFooterRecyclerAdapter adapter;

    FooterClickListener(HeaderFooterRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.onFooterClick(adapter.getFooterState());
    }
}

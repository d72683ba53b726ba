/*
 * Tied to one content row's view, it reads the adapter's weakly held click listener on every click
 * and passes that row's view, or does nothing once the listener is collected.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final HeaderFooterRecyclerAdapter adapter;
    private final View view;

    ItemClickListener(HeaderFooterRecyclerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener l = (OnItemClickListener) adapter.clickListener.get();
        if (l != null) {
            l.onItemClick(view);
        }
    }
}

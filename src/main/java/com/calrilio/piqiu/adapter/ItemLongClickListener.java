/*
 * Tied to one content row's view, it reads the adapter's weakly held long-click listener on every
 * long click and returns its result, or false once the listener is collected.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final HeaderFooterRecyclerAdapter adapter;
    private final View view;

    ItemLongClickListener(HeaderFooterRecyclerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        OnItemLongClickListener l = (OnItemLongClickListener) adapter.longClickListener.get();
        return l != null ? l.onItemLongClick(view) : false;
    }
}

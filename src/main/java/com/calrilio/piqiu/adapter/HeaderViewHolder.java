/*
 * Holder that wraps the adapter's single header view, tagged with its view type.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

public class HeaderViewHolder extends TypedViewHolder {

    public HeaderViewHolder(int viewType, View itemView) {
        super(viewType, itemView);
    }
}

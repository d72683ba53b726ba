/*
 * ViewHolder that carries the view type it was created for; the header, footer and content holders
 * all extend it.
 */
package com.calrilio.piqiu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TypedViewHolder extends RecyclerView.ViewHolder {
    public int viewType;

    public TypedViewHolder(int viewType, View itemView) {
        super(itemView);
        this.viewType = viewType;
    }
}

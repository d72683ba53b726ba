/*
 * Holds the views of one monthly antique row: the cover picture, the date and info texts, and the
 * status text found under the buyButton id. It also keeps the row view itself, which
 * MonthAntiqueAdapter pads. The lookups run once per holder, so binding only sets content.
 */
package com.calrilio.piqiu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.TypedViewHolder;

class MonthAntiqueViewHolder extends TypedViewHolder {
    final MonthAntiqueAdapter adapter;
    ImageView cover;
    TextView dateView;
    TextView infoView;
    View itemView;
    TextView statusView;

    public MonthAntiqueViewHolder(MonthAntiqueAdapter adapter, int viewType, View itemView) {
        super(viewType, itemView);
        this.adapter = adapter;
        this.cover = (ImageView) itemView.findViewById(R.id.picImage);
        this.dateView = (TextView) itemView.findViewById(R.id.dateText);
        this.infoView = (TextView) itemView.findViewById(R.id.infoText);
        this.statusView = (TextView) itemView.findViewById(R.id.buyButton);
        this.itemView = itemView;
    }
}

/*
 * Holds the footer row's root, progress bar and message views, looked up once from the inflated
 * footer layout so that bindFooterViewHolder can switch them per state.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrilio.piqiu.R;

public class FooterViewHolder extends TypedViewHolder {

    public ProgressBar progressBar;
    public TextView messageView;
    public View footerView;

    public FooterViewHolder(int viewType, View view) {
        super(viewType, view);
        this.footerView = view;
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.messageView = (TextView) view.findViewById(R.id.textView);
    }

}

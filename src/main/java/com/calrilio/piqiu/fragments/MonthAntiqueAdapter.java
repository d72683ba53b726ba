/*
 * Binds the rows of the monthly antique list: cover image, date, a "dynasty | name" info line and
 * a status button. The row dated today takes over the live countdown. It stores its position in
 * selectedIndex and sends message 1 to the fragment's handler, which keeps rewriting countdownText
 * and refreshing that row. Every other row, and today's row on later binds, goes through
 * showBidStatus.
 */
package com.calrilio.piqiu.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.HeaderFooterRecyclerAdapter;
import com.calrilio.piqiu.adapter.TypedViewHolder;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.MonthAntique;
import com.calrilio.piqiu.api.bean.constant.BidStatus;
import com.calrilio.piqiu.util.DateUtils;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.calrilio.piqiu.util.StatusViewHelper;

class MonthAntiqueAdapter extends HeaderFooterRecyclerAdapter<MonthAntique> {
    final MonthAntiqueListFragment fragment;

    public MonthAntiqueAdapter(MonthAntiqueListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Enables the button before styling it, because a recycled holder may carry state from another
     * row. StatusViewHelper receives the status and false.
     */
    private void showBidStatus(Antique data, TextView buttonView) {
        buttonView.setEnabled(true);
        // An auction still running shows the live countdown text; any other status uses the shared
        // status text and icon.
        if (data.getBidStatus() == BidStatus.AUCTIONING) {
            buttonView.setText(this.fragment.countdownText);
        } else {
            StatusViewHelper.setStatusTextAndIcon(this.fragment.getResources(), data.getBidStatus(), buttonView, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected TypedViewHolder createContentViewHolder(View view, int viewType) {
        return new MonthAntiqueViewHolder(this, viewType, view);
    }

    @Override
    protected View createContentView(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout root's own layout params are not applied, so
        // the RecyclerView supplies default ones.
        return getInflater(this.fragment.getActivity()).inflate(R.layout.view_mouth_item, null);
    }

    @Override
    protected void bindContentViewHolder(TypedViewHolder holder, int position) {
        MonthAntiqueViewHolder h = (MonthAntiqueViewHolder) holder;
        MonthAntique data = getItem(position);
        ImageLoaderHelper.getInstance().loadImage(data.getCoverPic(), h.cover);
        h.dateView.setText(data.getDate());
        h.infoView.setText(data.getPlainDynastyInfo() + " | " + data.getName());
        // The row dated today starts the countdown only when none is running; countdown stays
        // non-null while the countdown runs, so later binds use the status text.
        if (this.fragment.countdown == null && DateUtils.isToday(data.getDataTimestamp() * 1000)) {
            this.fragment.selectedIndex = position;
            this.fragment.handler.sendEmptyMessage(1);
            h.statusView.setEnabled(true);
            // This zeroed text is shown until the row is rebound, after which showBidStatus shows
            // countdownText.
            h.statusView.setText("暗拍倒计时  00 : 00 : 00");
            Drawable icon = this.fragment.getResources().getDrawable(R.drawable.toutiao_timeicon);
            // setCompoundDrawables draws nothing without bounds, so the icon is given its minimum
            // size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            h.statusView.setCompoundDrawables(icon, null, null, null);
        } else {
            showBidStatus(data, h.statusView);
        }
        // Every row gets top and side padding, and only the last data row also gets bottom
        // padding. With 5 rows, only position 4 is padded on all four sides, so each gap between
        // rows is one itemSpacing.
        if (position + 1 == this.fragment.adapter.getDataCount()) {
            h.itemView.setPadding(this.fragment.itemSpacing, this.fragment.itemSpacing, this.fragment.itemSpacing, this.fragment.itemSpacing);
        } else {
            h.itemView.setPadding(this.fragment.itemSpacing, this.fragment.itemSpacing, this.fragment.itemSpacing, 0);
        }
    }
}

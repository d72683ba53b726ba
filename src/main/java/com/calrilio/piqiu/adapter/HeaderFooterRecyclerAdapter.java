/*
 * Base RecyclerView adapter that wraps a list of items with an optional header row at position 0
 * and an optional footer row at the end; both rows come from state and are not stored in the list.
 * getItemCount and getItemViewType decide which rows exist, createTypedViewHolder builds the
 * matching holder, and bindTypedViewHolder routes each position to the header, footer or subclass
 * content binder with the header offset removed. Subclasses supply the content views and their
 * binding. setFooterState only stores the value, so the footer row changes only when it is next
 * bound.
 */
package com.calrilio.piqiu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterRecyclerAdapter<T> extends RecyclerView.Adapter<TypedViewHolder> {
    /**
     * Footer states 1, 2 and 4 show a footer row, and 3, the initial value, removes it; hasFooter
     * also counts 0 as a footer row, but that row binds as hidden.
     */
    public static final int FOOTER_STATE_LOADING = 1;
    public static final int FOOTER_STATE_END = 2;
    public static final int FOOTER_STATE_FAILED = 4;
    /**
     * These view types differ from the 0 that super.getItemViewType returns for content rows.
     */
    protected static final int ITEM_TYPE_FOOTER = 257;
    protected static final int ITEM_TYPE_HEADER = 258;
    public final static int FOOTER_STATE_NONE = 3;
    /**
     * The listeners are held weakly, so the adapter does not keep them alive; once a listener is
     * collected, its clicks do nothing.
     */
    WeakReference<OnItemClickListener> clickListener;
    WeakReference<OnItemLongClickListener> longClickListener;
    protected int footerState = FOOTER_STATE_NONE;
    protected int footerLoadingText;
    protected int footerEndText;
    protected View headerView;
    protected List<T> items = new ArrayList<T>();
    private LayoutInflater inflater;
    private Context context;

    public HeaderFooterRecyclerAdapter(Context context) {
        this.context = context;
        footerLoadingText = R.string.tip_loading;
        footerEndText = R.string.tip_end;
    }

    private void bindFooterViewHolder(TypedViewHolder holder, int position) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        if (!shouldShowFooterBackground()) {
            footerHolder.footerView.setBackgroundDrawable(null);
        }
        // Everything is first reset to visible text with no spinner, so a recycled holder does not
        // keep the visibility of its previous state; the switch then adjusts the views per state.
        footerHolder.footerView.setVisibility(View.VISIBLE);
        footerHolder.progressBar.setVisibility(View.GONE);
        footerHolder.messageView.setVisibility(View.VISIBLE);
        switch (getFooterState()) {
            case FOOTER_STATE_LOADING:
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.messageView.setText(footerLoadingText);
                break;
            case FOOTER_STATE_END:
                footerHolder.messageView.setText(footerEndText);
                break;
            case FOOTER_STATE_FAILED:
                footerHolder.messageView.setText(R.string.tip_loading_failed);
                break;
            default:
                footerHolder.footerView.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.messageView.setVisibility(View.GONE);
                break;
        }
    }

    private boolean hasFooter() {
        switch (getFooterState()) {
            case 0:
            case FOOTER_STATE_LOADING:
            case FOOTER_STATE_END:
            case FOOTER_STATE_FAILED:
                return true;
            default:
                return false;
        }
    }

    public int getFooterState() {
        return footerState;
    }

    protected LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    protected abstract TypedViewHolder createContentViewHolder(View view, int viewType);

    public TypedViewHolder createTypedViewHolder(ViewGroup parent, final int viewType) {
        TypedViewHolder holder;
        if (viewType == ITEM_TYPE_FOOTER) {
            // Footer clicks go through FooterClickListener to onFooterClick with the current
            // state, and subclasses may override that method.
            View view = getInflater(parent.getContext()).inflate(R.layout.item_footer, null);
            view.setOnClickListener(new FooterClickListener(this));
            holder = new FooterViewHolder(viewType, view);
        } else if (viewType == ITEM_TYPE_HEADER) {
            // getItemViewType yields the header type only while headerView is set; this throw
            // covers a header holder being requested without one.
            if (headerView == null) {
                throw new RuntimeException("Header view is null");
            } else {
                holder = new HeaderViewHolder(viewType, headerView);
            }
        } else {
            View view = createContentView(parent, viewType);
            if (view != null) {
                // Listeners are attached only if they were set when the view is created, so
                // calling setOnItemClickListener after holders exist leaves those views without
                // click handling.
                if (clickListener != null)
                    view.setOnClickListener(new ItemClickListener(this, view));
                if (longClickListener != null)
                    view.setOnLongClickListener(new ItemLongClickListener(this, view));
            }
            holder = createContentViewHolder(view, viewType);
        }
        return holder;
    }

    public void setFooterState(int state) {
        footerState = state;
    }

    public void bindTypedViewHolder(TypedViewHolder holder, int position) {
        // The instanceof checks also route a header or footer holder that is being rebound at
        // another position.
        if (getItemViewType(position) == ITEM_TYPE_HEADER && position == 0 || holder instanceof HeaderViewHolder) {
            bindHeaderViewHolder(holder, position);
        } else if (getItemViewType(position) == ITEM_TYPE_FOOTER && position == getItemCount() - 1 || holder instanceof FooterViewHolder) {
            bindFooterViewHolder(holder, position);
        } else {
            // The content index leaves out the header row: with a header, adapter position 3 binds
            // item 2.
            bindContentViewHolder(holder, hasHeader() ? position - 1 : position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = new WeakReference<OnItemClickListener>(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = new WeakReference<OnItemLongClickListener>(listener);
    }

    public void addItems(List<T> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    protected abstract View createContentView(ViewGroup parent, int viewType);

    public int getDataCount() {
        return items.size();
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    public T getItem(int pos) {
        return pos >= 0 && items.size() > pos ? items.get(pos) : null;
    }

    protected void bindHeaderViewHolder(TypedViewHolder holder, int position) {
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 items, a header and footer state 1 give 7 rows, with the footer at
        // position 6.
        int count = getDataCount();
        if (hasFooter()) count++;
        if (hasHeader()) count++;
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with no data and both rows present, position 0 is the
        // header and position 1 is the footer.
        if (position == 0 && hasHeader()) {
            return ITEM_TYPE_HEADER;
        } else if (position == getItemCount() - 1 && hasFooter()) {
            return ITEM_TYPE_FOOTER;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(TypedViewHolder holder, int position) {
        bindTypedViewHolder(holder, position);
    }

    public void onFooterClick(int footerState) {
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTypedViewHolder(parent, viewType);
    }

    protected abstract void bindContentViewHolder(TypedViewHolder holder, int position);

    protected boolean shouldShowFooterBackground() {
        return true;
    }
}

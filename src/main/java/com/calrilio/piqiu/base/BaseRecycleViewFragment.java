/*
 * Base for a pull-to-refresh RecyclerView list that loads data page by page and keeps an
 * EmptyLayout in step with the result. A pull gesture or a retry tap sets loadMode and calls
 * requestData, and a subclass's loadData issues the request. ResponseHandler and
 * DataDeliveryRunnable then call onDataLoaded or onLoadError, and finishRefresh afterwards.
 * currentPage, loadMode and the saved error state are fields shared with those package helpers,
 * which read and write them directly. The adapter outlives the view, so list data survives
 * onDestroyView.
 */
package com.calrilio.piqiu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.pullToRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.HeaderFooterRecyclerAdapter;
import com.calrilio.piqiu.adapter.OnItemClickListener;
import com.calrilio.piqiu.adapter.OnItemLongClickListener;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.util.Logger;
import android.support.v7.widget.DividerItemDecoration;
import com.calrilio.piqiu.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewFragment<T> extends BaseFragment implements OnItemClickListener, OnItemLongClickListener
{
	protected final static String tag = BaseRecycleViewFragment.class.getSimpleName();
	protected pullToRefreshLayout refreshLayout;
	protected RecyclerView recyclerView;
	protected EmptyLayout emptyLayout;
	protected LinearLayoutManager layoutManager;

	/** Adapter data bind */
	public HeaderFooterRecyclerAdapter<T> adapter;

	/** currentPage,从1开始; 如果是0表示没有在load data */
	protected int currentPage = 0;

	/**
	 * -1 means no state was saved; onDestroyView fills it in and initViews restores it onto a
	 * recreated EmptyLayout.
	 */
	protected int savedErrorState = -1;
	protected String errorMessage;

	/**
	 * Captured once in onCreate from getPageSize(), so an override must not depend on views.
	 */
	protected int pageSize = 0;

	/**
	 * refresh() and the retry click both set 1; onLoadError reports to the EmptyLayout and a toast
	 * in mode 1, and to the adapter footer in any other mode.
	 */
	protected int loadMode = 1;

	protected boolean emptyWithHint = false;
	
	public View getHeaderView()
	{
		return null;
	}

	public View getFooterView()
	{
		return null;
	}

	@Override
	public void onItemClick(final View itemView)
	{
		onItemClick(itemView, recyclerView.getChildPosition(itemView));
	}

	protected void onItemClick(final View itemView, final int position)
	{

	}

	@Override
	public boolean onItemLongClick(final View itemView)
	{
		return onItemLongClick(itemView, recyclerView.getChildPosition(itemView));		
	}

	protected boolean onItemLongClick(final View view, final int position) {
		return false;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		pageSize = getPageSize();
	}

	protected int getLayoutId()
	{
		return R.layout.view_pulltorefresh_recyclerview;
	}

	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState)
	{
		View v = inflater.inflate(getLayoutId(), container, false);
		initViews(v);
		return v;
	}

	protected void initViews(final View v)
	{
		// The header container is GONE when there is no header, while the footer container is only
		// INVISIBLE, so it still takes up layout space.
		final FrameLayout vgHeader = (FrameLayout)v.findViewById(R.id.rv_header);
		final View headerView = getHeaderView();
		if (headerView != null)
		{
			vgHeader.setVisibility(View.VISIBLE);
			vgHeader.addView(headerView);
		}
		else
		{
			vgHeader.setVisibility(View.GONE);
		}

		final FrameLayout vgFooter = (FrameLayout)v.findViewById(R.id.rv_footer);
		final View footerView = getFooterView();
		if (footerView != null)
		{
			vgFooter.setVisibility(View.VISIBLE);
			vgFooter.addView(footerView);
		}
		else
		{
			vgFooter.setVisibility(View.INVISIBLE);
		}

		emptyLayout = (EmptyLayout)v.findViewById(R.id.rv_empty_layout);
		emptyLayout.setOnLayoutClickListener(new RetryClickListener(this));

		refreshLayout = (pullToRefreshLayout)v.findViewById(R.id.rv_pulltorefresh_layout);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		recyclerView = (RecyclerView)v.findViewById(R.id.rv_recyclerview);

		if (needDivider())
			recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
		layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		// An adapter that survives from an earlier view is re-attached with the layout hidden and
		// no auto refresh. Only a newly created adapter gets the click listeners and triggers
		// showRefreshing.
		if (adapter != null)
		{
			recyclerView.setAdapter(adapter);
			emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
		}
		else
		{
			adapter = createAdapter();
			adapter.setOnItemClickListener(this);
			adapter.setOnItemLongClickListener(this);
			recyclerView.setAdapter(adapter);
			if (shouldAutoRefresh())
			{
				showRefreshing();
			}
		}

		// Runs after the adapter branch, so a saved error state overrides the HIDE_LAYOUT set there.
		if (savedErrorState != -1)
			emptyLayout.setErrorType(savedErrorState);
		if (!TextUtils.isEmpty(errorMessage))
			emptyLayout.setErrorMessage(errorMessage);
	}
	
	public HeaderFooterRecyclerAdapter getAdapter()
	{
		return adapter;
	}

	protected abstract HeaderFooterRecyclerAdapter<T> createAdapter();

	protected boolean shouldAutoRefresh()
	{
		return true;
	}

	/**
	 * Passes this fragment twice: once as the strong reference ResponseHandler keeps in its
	 * fragment field, and once as the reference given to the base handler, which hands it back as
	 * the target.
	 */
	protected WeakResponseHandler<BaseRecycleViewFragment<T>, ArrayList<T>> createResponseHandler()
	{
		return new ResponseHandler<T>(this, this);
	}

	public void showRefreshing()
	{
		refreshLayout.setRefreshing(true);
	}

	/**
	 * Starts over from page 1 in mode 1; onDataLoaded will then clear the adapter before adding
	 * items.
	 */
	public void refresh()
	{
		loadMode = 1;
		currentPage = 1;
		requestData(true);
	}

	/**
	 * 执行数据加载工作, 交由loadData完成.
	 * @param refresh 是否为刷新
	 */
	protected void requestData(final boolean refresh)
	{
		loadData();
	}

	protected void loadData()
	{}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		// Saved before super so a recreated view can show the same empty or error state and
		// message.
		savedErrorState = emptyLayout.getErrorState();
		errorMessage = emptyLayout.getMessage();
		// The kept adapter is set on the next view's list again; the old list lets go of it.
		recyclerView.setAdapter(null);
		super.onDestroyView();
	}

	/**
	 * 数据载入完成并且解析后回调 回调时currentPage依然代表正在查询的页码
	 * 
	 * @param t 载入的数据
	 */
	protected void onDataLoaded(final List<T> t)
	{
		// Example with pageSize 20: page 1 with 20 items gives footer LOADING, page 1 with 7 gives
		// footer NONE, page 2 with 7 gives footer END, and page 1 with 0 gives NODATA (or
		// NODATA_ENABLE_CLICK when emptyWithHint is set) and leaves the footer unchanged. With the
		// default pageSize of Integer.MAX_VALUE, any non-empty page counts as short.
		if (currentPage == 1)
			adapter.clearItems();
		adapter.addItems(t);
		emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

		if (t.size() == 0 && currentPage == 1)
		{
			if (emptyWithHint)
				emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
			else
				emptyLayout.setErrorType(EmptyLayout.NODATA);
		}
		else if (t.size() < pageSize)
		{
			if (currentPage == 1)
				adapter.setFooterState(HeaderFooterRecyclerAdapter.FOOTER_STATE_NONE);
			else
				adapter.setFooterState(HeaderFooterRecyclerAdapter.FOOTER_STATE_END);
		}
		else
			adapter.setFooterState(HeaderFooterRecyclerAdapter.FOOTER_STATE_LOADING);
	}

	protected boolean needDivider()
	{
		return false;
	}

	protected int getPageSize()
	{
		return Integer.MAX_VALUE;
	}

	protected void onLoadError(final String msg)
	{
		if (msg != null)
		{
			Logger.log(tag, msg);
		}
		if (loadMode == 1)
		{
			// With no items yet, the error shows in the EmptyLayout. With items on screen, the
			// list is kept and a toast shows instead, falling back to R.string.load_error when msg
			// is null or empty.
			if (adapter.getDataCount() == 0)
			{
				emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}
			else
			{
				emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				String message = msg;
				if (TextUtils.isEmpty(message))
					message = getString(R.string.load_error);
				Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
			adapter.setFooterState(HeaderFooterRecyclerAdapter.FOOTER_STATE_FAILED);
		}
		// Called in every branch so a footer state change is redrawn.
		adapter.notifyDataSetChanged();
	}

	protected void finishRefresh()
	{
		refreshLayout.setRefreshing(false);
		// Resets currentPage to 0, the not-loading value, so it must run after any check of
		// currentPage == 1.
		currentPage = 0;
	}

	/**
	 * 第一页载入完成时回调，本回调在onDataLoaded之后。
	 */
	protected void onFirstPageLoaded()
	{

	}
}

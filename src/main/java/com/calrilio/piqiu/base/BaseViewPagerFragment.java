/*
 * Base fragment that hosts a ViewPager of tabs built from a subclass's FragmentTabAdapter, with a
 * SlidingTabLayout above it. onCreate reads the starting tab from the arguments. onCreateView
 * inflates the page layout, reuses or creates the adapter and wires the pager to the tabs. onPause
 * clears the user-visible hint on the page currently shown.
 */
package com.calrilio.piqiu.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.adapter.FragmentTabAdapter;
import com.calrilio.piqiu.view.slidingtab.SlidingTabLayout;

public abstract class BaseViewPagerFragment extends BaseFragment
{
	public abstract FragmentTabAdapter createAdapter();

	protected ViewPager viewPager;
	public SlidingTabLayout tabLayout;
	protected FragmentTabAdapter adapter;
	protected int initialTab;

	/**
	 * 页数, 用作ViewPager预加载的页数
	 */
	protected int getPageCount()
	{
		// Before the adapter exists this gives 1; afterwards it gives the tab count, which
		// onCreateView uses as the offscreen limit so every page stays alive.
		if (adapter != null)
		{
			return adapter.getCount();
		}
		return 1;
	};

	public Fragment getCurrentFragment()
	{
		// Needs both adapter and viewPager, so it may only be called after onCreateView.
		return adapter.getFragment(viewPager.getCurrentItem());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null)
		{
			// A missing key falls back to tab 0; with no arguments at all, initialTab keeps its
			// field default of 0.
			initialTab = args.getInt("bundle_key_tabidx", 0);
		}
	}

	@Override
	@Nullable
	public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.page, container, false);

		this.tabLayout = (SlidingTabLayout)v.findViewById(R.id.tabs);
		
		tabLayout.setCustomTabView(R.layout.customtab, R.id.tabtitle);
		this.viewPager = (ViewPager)v.findViewById(R.id.pager);

		// The adapter is kept across view recreation, so createAdapter runs only the first time; a
		// null result throws below.
		if (adapter == null)
		{
			adapter = createAdapter();
		}
		if (adapter != null)
		{
			// The limit and adapter are set before the current item, and the tabs are bound only
			// after the pager has its adapter.
			viewPager.setOffscreenPageLimit(getPageCount());
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(initialTab);
			final Resources res = getResources();
			this.tabLayout.setSelectedIndicatorColors(res.getColor(R.color.theme_accent_1));
			this.tabLayout.setViewPager(this.viewPager);
		}
		else
		{
			throw new RuntimeException("adapter is null");
		}
		
		return v;
	}

	@Override
	public void onPause()
	{
		final Fragment fragment = getCurrentFragment();
		if (fragment != null)
		{
			// Done before super.onPause so the visible page is told it is hidden while this
			// fragment pauses.
			fragment.setUserVisibleHint(false);
		}
		super.onPause();
	}
}

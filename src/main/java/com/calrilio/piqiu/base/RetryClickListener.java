/*
 * Click handler for a list fragment's EmptyLayout that retries the load. It reads and writes the
 * fragment's package-private fields directly, so it must stay in the same package.
 */
package com.calrilio.piqiu.base;

import android.view.View;

import com.calrilio.piqiu.view.EmptyLayout;

class RetryClickListener implements View.OnClickListener
{
	final BaseRecycleViewFragment fragment;

	RetryClickListener(final BaseRecycleViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v)
	{
		fragment.loadMode = 1;
		fragment.currentPage = 1;
		// Shows the loading state before requesting data, and reloads page 1 in mode 1.
		fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		fragment.requestData(true);
	}
}

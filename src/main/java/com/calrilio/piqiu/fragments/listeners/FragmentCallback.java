/*
 * Callback that reports loading-state changes, page changes, and a selected antique together with
 * its page number.
 */
package com.calrilio.piqiu.fragments.listeners;

import com.calrilio.piqiu.api.bean.Antique;

public interface FragmentCallback {

	public void onLoadingChanged(boolean loading);

	public void onPageChanged(int page);

	public void onAntiqueSelected(Antique antique, int selectedPage);
}

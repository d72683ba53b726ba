/*
 * Callback that MainBottomLayout fires when its bidding button is clicked.
 */
package com.calrilio.piqiu.fragments.listeners;

public interface BiddingListener {
	public void onBiddingRequested();
}

/*
 * Handler that, on any message, connects the picker activity's grid and list to their adapters. It
 * holds the activity only weakly, so a pending message does not keep it alive. The first message
 * sets the grid adapter, later ones refresh it with notifyDataSetChanged, and the activity becomes
 * the grid's scroll listener.
 */
package com.normevia.album;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class PickActivityHandler extends Handler {
	WeakReference<PickOrTakeImageActivity> activityRef = null;

	public PickActivityHandler(PickOrTakeImageActivity act) {
		activityRef = new WeakReference<PickOrTakeImageActivity>(act);
	}

	@Override
	public void handleMessage(Message msg) {
		// If the activity has been collected, the message is dropped.
		if (activityRef.get() != null) {
			if (activityRef.get().gridView.getAdapter() == null) {
				activityRef.get().gridView.setAdapter(activityRef.get().gridAdapter);
			} else {
				activityRef.get().gridAdapter.notifyDataSetChanged();
			}
			activityRef.get().listView.setAdapter(activityRef.get().listAdapter);
			activityRef.get().gridView.setOnScrollListener(activityRef.get());
			super.handleMessage(msg);
		}
	}
}

/*
 * Styles a TextView to show an auction's status and removes views from their parents.
 * setStatusTextAndIcon maps each BidStatus to a string and a left icon; selfLaunch chooses between
 * two icon sets, and only success and failure leave the view disabled.
 */
package com.calrilio.piqiu.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.constant.BidStatus;

public class StatusViewHelper {

	// 按竞拍状态设置文案和左侧图标，selfLaunch 决定使用哪一套图标
	public static void setStatusTextAndIcon(Resources resources, int status, TextView statusTextView,
			boolean selfLaunch) {
		int bottomId = 0;
		int textId = 0;
		// A recycled view may come disabled from a finished auction; only the finished states
		// disable it.
		statusTextView.setEnabled(true);
		switch (status) {
		case BidStatus.AUCTIONING:

			if (selfLaunch) {
				// Zero means no icon: the view's previous icon is cleared.
				bottomId = 0;
			} else {
				bottomId = R.drawable.small_auction_status_reauctioning_small;
			}
			textId = R.string.item_auctioning;
			break;

		case BidStatus.REAUCTIONING:

			if (selfLaunch) {
				bottomId = R.drawable.auction_status_reauctioning;
			} else {
				bottomId = R.drawable.small_auction_status_reauctioning_small;
			}
			textId = R.string.item_reauctioning;
			break;
		case BidStatus.SUCCESS_AUCTION:
			statusTextView.setEnabled(false);

			if (selfLaunch) {
				bottomId = R.drawable.cell_icon_begin;
			} else {
				bottomId = R.drawable.cell_icon_end;
			}
			textId = R.string.item_success_auction;
			break;

		case BidStatus.FAILURE_AUCTION:
			statusTextView.setEnabled(false);
			if (selfLaunch) {
				bottomId = R.drawable.cell_icon_be_prepared;
			} else {
				bottomId = R.drawable.small_auction_status_failure_no_auction;
			}

			textId = R.string.item_failure_auction;
			break;
		case BidStatus.UNSTART_AUCTION:

			if (selfLaunch) {
				bottomId = R.drawable.auction_status_unaution;
			} else {
				bottomId = R.drawable.small_auction_status_unstart;
			}
			textId = R.string.item_unstart_auction;
			break;

		default:
			break;
		}
		statusTextView.setText(textId);
		Drawable drawable;
		if (bottomId != 0) {
			drawable = resources.getDrawable(bottomId);
			// setCompoundDrawables draws with the drawable's own bounds, so without them set to
			// its minimum size the icon would not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			statusTextView.setCompoundDrawables(drawable, null, null, null);
		} else {
			statusTextView.setCompoundDrawables(null, null, null, null);
		}
	}
	
	/**
	 * 将 view 从其父 ViewGroup 中移除
	 * 
	 * @param view
	 */
	public static void removeFromParent(View view) {
		// A null view is ignored, so callers need not check first.
		if (view == null) return;
		
		ViewParent parent = view.getParent();
		// Only a ViewGroup parent can remove a child, and a view must be detached before it can be
		// added to another ViewGroup.
		if (parent != null && parent instanceof ViewGroup) {
			ViewGroup wrapper = (ViewGroup) parent;
			wrapper.removeView(view);
		}
	}
	

}

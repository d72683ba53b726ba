/*
 * Called by ItemClickListener with the root view of the clicked content row.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

public interface OnItemClickListener {
	void onItemClick(View view);
}

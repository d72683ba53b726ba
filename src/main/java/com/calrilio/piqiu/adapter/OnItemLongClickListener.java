/*
 * Called by ItemLongClickListener, which passes the returned value back as the long-click result.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

public interface OnItemLongClickListener {

	boolean onItemLongClick(View view);

}

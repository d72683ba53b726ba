/*
 * Click handler for the grid's first cell that opens the folder list through the activity.
 */
package com.normevia.album;

import android.view.View;

class GridHeaderClickListener implements View.OnClickListener {
	final ImageGridAdapter adapter;
	GridHeaderClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showFolders();
	}
}

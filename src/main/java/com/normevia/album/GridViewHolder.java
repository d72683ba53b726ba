/*
 * Holds the views of one image grid cell and the image index it currently shows.
 */
package com.normevia.album;

import android.view.View;
import android.widget.ImageView;

class GridViewHolder {
	public int position;
	public ImageView thumb;
	public ImageView pickedIcon;
	public View checkArea;
	final PickOrTakeImageActivity activity;
	GridViewHolder(PickOrTakeImageActivity act) {
		this.activity = act;
	}
}

/*
 * Holds the views of one folder-list row and the row's position, stored as the row view's tag.
 */
package com.normevia.album;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
	public ImageView thumb;
	public TextView nameView;
	public int position;
	public ImageView pickedIcon;
	public TextView countView;
	final PickOrTakeImageActivity activity;
	FolderViewHolder(PickOrTakeImageActivity act) {
		this.activity = act;
	}
}

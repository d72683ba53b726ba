/*
 * Holder pairing an image path and its ImageSelection with the owning picker activity.
 */
package com.normevia.album;

/**
 * ImageView和path的holder类
 * 
 */
class ItemHolder {
	public String path;
	public ImageSelection images;
	final PickOrTakeImageActivity activity;
	ItemHolder(PickOrTakeImageActivity activity){
		this.activity=activity;
	}
}

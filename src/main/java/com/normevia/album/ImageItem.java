package com.normevia.album;

import java.io.Serializable;

/**
 * One image of the MediaStore query; Serializable because ImageSelection goes into an Intent.
 */
public class ImageItem implements Serializable {
	public String path;
	public boolean picked;
	/** DATE_MODIFIED, in seconds. */
	public long modified;
	public long id;

	public ImageItem() {
	}

	public ImageItem(String path, boolean picked, long modified, long id) {
		this.path = path;
		this.picked = picked;
		this.modified = modified;
		this.id = id;
	}

	/** Case-sensitive, unlike ImageSelection.toggleByPath. */
	public boolean matches(String path) {
		return this.path.equals(path);
	}
}

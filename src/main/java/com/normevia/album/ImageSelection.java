/*
 * Serializable list of images, each with a picked flag, addressed by index or by path. New images
 * are appended unpicked; path-based updates change only the first match and do nothing when no
 * item matches, while index-based calls throw on an index outside the list.
 */
package com.normevia.album;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageSelection implements Serializable {
	private ArrayList<ImageItem> items = new ArrayList<ImageItem>();

	public ArrayList<ImageItem> getItems() {
		return items;
	}
	public void toggleSelected(int index){
		items.get(index).picked = !items.get(index).picked;
	}
	
	public void markPicked(String path) {
		for (ImageItem item : items) {
			if (item.matches(path)) {
				// Marking an already picked image logs an error, and the image stays picked.
				if(item.picked) {
					Log.e("zhao","this image is picked!!!");
				}
				item.picked = true;
				break;
			}
		}
	}

	public void addImage(String path, long modified, long id) {
		ImageItem image = new ImageItem(path, false, modified, id);
		items.add(image);
	}

	public int getSize() {
		return items.size();
	}

	public String getPath(int index) {
		return items.get(index).path;
	}

	public void markUnpicked(String path) {
		for (ImageItem item : items) {
			if (item.matches(path)) {
				if(!item.picked) {
					Log.e("zhao","this image isn't picked!!!");
				}
				item.picked = false;
				break;
			}
		}
	}

	public void toggleByPath(String path) {
		for (ImageItem item : items) {
			// Here matching is a case-insensitive comparison of the stored path.
			if(item.path.equalsIgnoreCase(path)) {
				item.picked = !item.picked;
				break;
			}
		}
	}

	public boolean isPicked(int index) {
		return items.get(index).picked;
	}
}

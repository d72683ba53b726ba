/*
 * Queries the media store for JPEG and PNG images, newest modification first, and rebuilds the
 * activity's image list from the rows. Each row also goes into the activity's folder grouping
 * under its parent directory path. After the cursor is closed, message 0 on the activity's handler
 * signals that the lists are filled; a null cursor leaves the lists untouched and sends nothing.
 */
package com.normevia.album;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

class ImageQueryTask implements Runnable {
	final PickOrTakeImageActivity activity;
	ImageQueryTask(PickOrTakeImageActivity act){
		this.activity = act;
	}

	@Override
	public void run() {
		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = activity.getContentResolver().query(contentUri,
				null,
				MediaStore.Images.ImageColumns.MIME_TYPE + "=\"image/jpeg\" or " + MediaStore.Images.ImageColumns.MIME_TYPE + "=\"image/png\"",
				null,
				MediaStore.Images.Media.DATE_MODIFIED + " desc");
		if (cursor != null) {
			activity.images.clear();
			while (cursor.moveToNext()) {
				ImageItem image = new ImageItem();
				image.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				try {
					image.modified = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
				} catch (NumberFormatException e) {
					// An unparsable date falls back to the current time, in seconds like DATE_MODIFIED.
					image.modified = System.currentTimeMillis() / 1000;
				}
				try {
					// A null or non-numeric id value becomes 0.
					image.id = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
				} catch (NumberFormatException e) {
					image.id = 0;
				}
				
				activity.images.add(image);
				String path = image.path;
				String folderPath = new File(path).getParent();
				activity.addToFolder(folderPath,path,image.modified,image.id);
			}
			cursor.close();

			activity.handler.sendEmptyMessage(0);
			return;
		}
	}
}

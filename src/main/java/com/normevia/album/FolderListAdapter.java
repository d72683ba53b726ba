/*
 * Feeds the folder chooser in the bottom panel from the activity's folder list. Row 0 is a
 * synthetic all-images entry and row n maps to folder n-1. Each row shows a name, an image count,
 * a check mark for the activity's selected folder (-1 meaning all) and a thumbnail of the folder's
 * first image, fetched through the shared image loader under a tag the folder image callback later
 * matches.
 */
package com.normevia.album;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilio.piqiu.R;

import java.io.File;

class FolderListAdapter extends BaseAdapter {

	final PickOrTakeImageActivity activity;
	
	FolderListAdapter(PickOrTakeImageActivity act) {
		this.activity = act;
	}
	@Override
	public int getCount() {
		// Three folders yield four rows; with none there are no rows, so the all-images row never
		// reads folder 0 of an empty list.
		return activity.folders.size() == 0 ? 0 : activity.folders.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The type also goes to the loader, which hands it back to the callback to pick the tag
		// form.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = null;
		if (convertView == null || convertView.getTag() == null) {
			convertView = activity.inflater
					.inflate(R.layout.photo_picker_folder_item_layout, null);
			final FolderViewHolder holder = new FolderViewHolder(activity);
			holder.thumb = (ImageView) convertView
					.findViewById(R.id.photo_picker_folder_item_view_thumb);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.photo_picker_folder_item_text_name);
			holder.pickedIcon = (ImageView) convertView
					.findViewById(R.id.photo_picker_folder_item_view_check);
			holder.countView = (TextView) convertView
					.findViewById(R.id.photo_picker_folder_item_text_count);
			convertView.setTag(holder);
		}
		final FolderViewHolder holder = (FolderViewHolder) convertView.getTag();
		holder.position = position;
		/*
		 * 通过setTag获得FolderViewHolder中position的办法，点击事件可以通过
		 * v.getTag()获得position
		 */
		holder.nameView.setTag(position);
		if (getItemViewType(position) == 0) {
			holder.nameView.setText(activity.getString(R.string.album_all) + "   ");
			// Sums every folder's size; folders of 5 and 7 images show 12 on this row.
			int count = 0;
			for(ItemHolder ih:activity.folders) {
				count += ih.images.getSize();
			}
			holder.countView.setText(String.valueOf(count)+"\u5f20");
			path = activity.folders.get(0).images.getPath(0);
			if (activity.selectedFolder == -1) {
				holder.pickedIcon.setTag("picked");
				holder.pickedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.pickedIcon.setTag(null);
				holder.pickedIcon.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.countView.setText(String.valueOf(activity.folders
					.get(position - 1).images.getSize()) + "\u5f20");
			if (activity.selectedFolder == (position - 1)) {
				holder.pickedIcon.setTag("picked");
				holder.pickedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.pickedIcon.setTag(null);
				holder.pickedIcon.setVisibility(View.INVISIBLE);
			}
			holder.nameView.setText(new File(activity.folders
					.get(position - 1).path).getName() + "   ");
			path = activity.folders.get(position - 1).images.getPath(0);
		}

		if (path == null) {
			convertView = null;
		} else {
			// A recycled thumb still carries its previous path as tag; that path is removed from
			// the loader before the new one is added.
			if (holder.thumb.getTag() != null) {
				String oldPath = (String) holder.thumb.getTag();
				ImageLoader2.getInstance().removePath(oldPath);
			}
			ImageLoader2.getInstance().addPath(path);
			// The all-images row shares its first path with the first folder's row, so the suffix
			// keeps the callback's tag lookup from hitting the wrong thumb.
			if (getItemViewType(position) == 0) {
				holder.thumb.setTag(path + "all");
			} else {
				holder.thumb.setTag(path);
			}

			// A bitmap returned at once is shown directly; otherwise a placeholder stays until the
			// callback sets it by tag.
			Bitmap bmp = ImageLoader2.getInstance().load(path, 225, 225,
					new FolderImageCallback(this), getItemViewType(position));
			if (bmp != null) {
				BitmapDrawable drawble = new BitmapDrawable(activity.getResources(), bmp);
				//setBackgroundDrawable在较新的android版本中已过时
				holder.thumb.setBackgroundDrawable(drawble);
			} else {
				holder.thumb.setBackgroundResource(R.drawable.ziti_data_img_backbg);
			}
		}
		return convertView;
	}
}

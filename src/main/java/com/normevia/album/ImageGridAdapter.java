/*
 * Supplies the image grid for either all images or one folder, chosen by the activity's selected
 * folder. In all-images mode position 0 is a header that opens the folder list, and later
 * positions shift down by one to image indices; in folder mode positions are image indices
 * directly. Each image cell shows a cached thumbnail or a placeholder, loaded through the shared
 * image loader, plus a check state read from the activity.
 */
package com.normevia.album;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrilio.piqiu.R;

class ImageGridAdapter extends BaseAdapter {
	final PickOrTakeImageActivity activity;
	ImageGridAdapter(PickOrTakeImageActivity act) {
		this.activity = act;
	}
	@Override
	public int getCount() {
		// -1 表示“全部图片”，首项为拍照入口
		if(activity.selectedFolder == -1) {
			return activity.images.size() + 1;
		} else {
			return activity.folders.get(activity.selectedFolder).images.getSize();
		}
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The header is inflated on every call and gets no tag, so if it comes back as a recycled
		// view the tag check below inflates a proper cell instead.
		if (activity.selectedFolder == -1 && position == 0) {
			convertView = activity.inflater.inflate(R.layout.photo_picker_grid_header_layout, null);
			convertView.setOnClickListener(new GridHeaderClickListener(this));
			convertView.setLayoutParams(new AbsListView.LayoutParams(activity.thumbSize, activity.thumbSize));
		} else {
			if(activity.selectedFolder == -1) {
				// Grid position 3 becomes image index 2.
				position = position - 1;
			}
			
			final String path = activity.getImagePath(position);
			activity.currentItem = activity.getImageItem(position);
			if (convertView == null || convertView.getTag() == null) {
				convertView = activity.inflater.inflate(R.layout.photo_picker_grid_item_layout, null);
				final GridViewHolder holder = new GridViewHolder(activity);
				holder.thumb = (ImageView) convertView.findViewById(R.id.photo_picker_item_view_thumb);
				holder.checkArea = convertView.findViewById(R.id.photo_picker_item_layout_check_area);
				holder.pickedIcon = (ImageView) convertView.findViewById(R.id.photo_picker_item_view_check);
				//模式1下不显示勾选图标
				if(activity.pickMode == 1) {
					holder.pickedIcon.setVisibility(View.GONE);
				}
				// The listener is built once per holder and keeps it, while the holder's position
				// is rewritten on each rebind below.
				ItemClickListener clickListener = new ItemClickListener(activity,holder);		
				holder.thumb.setOnClickListener(clickListener);
				holder.pickedIcon.setOnClickListener(clickListener);
				convertView.setTag(holder);
				convertView.setLayoutParams(new AbsListView. LayoutParams(activity.thumbSize, activity.thumbSize));
			}
			
			final GridViewHolder holder = (GridViewHolder) convertView.getTag();
			holder.position = position;
			// Picked images show the check area and the checked icon; others hide the area.
			if (activity.isPicked(position)) {
				holder.checkArea.setVisibility(View.VISIBLE);
				holder.pickedIcon.setImageResource(R.drawable.btn_cb_checked);
			} else {
				holder.checkArea.setVisibility(View.GONE);
				holder.pickedIcon.setImageResource(R.drawable.btn_cb_unchecked);
			}
			// The recycled cell's previous path is dropped from the loader before the new path is
			// registered.
			if (holder.thumb.getTag() != null) {
				String oldPath = (String) holder.thumb.getTag();
				ImageLoader2.getInstance().removePath(oldPath);
			}
			ImageLoader2.getInstance().addPath(path);
			holder.thumb.setTag(path);
			Bitmap bmp = ImageLoader2.getInstance().load(path, activity.thumbSize, activity.thumbSize, new GridImageCallback(this), position);
			if (bmp != null) {
				BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bmp);
				//setBackgroundDrawable在较新的android版本中已过时
				holder.thumb.setBackgroundDrawable(drawable);
			} else {
				holder.thumb.setBackgroundResource(R.drawable.ziti_data_img_backbg);
			}
		}
		return convertView;
	}

	
	
}

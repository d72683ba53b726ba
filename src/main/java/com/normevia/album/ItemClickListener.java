/*
 * Click handler for one picker grid cell, reading and updating the PickOrTakeImageActivity's
 * selection state. A thumbnail tap opens PickBigImagesActivity when several picks are allowed, or
 * picks that one image and finishes. A check-area tap toggles the selection, enforces
 * maxPickCount, and keeps pickedImages, pickedCount, the cell's check icon and the title and
 * preview texts in step.
 */
package com.normevia.album;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calrilio.piqiu.R;

/**
 * item点击事件
 * 
 */
class ItemClickListener implements View.OnClickListener {
	final PickOrTakeImageActivity activity;
	GridViewHolder holder;

	public ItemClickListener(PickOrTakeImageActivity activity, GridViewHolder h) {
		this.activity = activity;
		holder = h;
	}

	@Override
	public void onClick(View v) {
		// Position is read from the holder at click time, so a reused holder reports the item it
		// shows now.
		int position = holder.position;
		int id = v.getId();
		if (id == R.id.photo_picker_item_view_thumb) {
			if (activity.maxPickCount > 1) {
				Intent intent = new Intent();
				intent.setClass(activity, PickBigImagesActivity.class);
				intent.putExtra("extra_data", activity.getImageList());
				intent.putExtra("extra_pick_data", activity.pickedImages);
				intent.putExtra("extra_current_pic", position);
				// Number of picks still allowed.
				intent.putExtra("extra_last_pic", activity.maxPickCount - activity.pickedCount);
				intent.putExtra("extra_total_pic", activity.maxPickCount);
				// Request code 1 identifies this preview screen's result.
				activity.startActivityForResult(intent, 1);
				// The memory cache is shrunk to an eighth of heap while the large-image screen is
				// open.
				ImageLoader2.getInstance().shrinkCache();
			} else {
				activity.pickedImages.add(activity.getImageAt(holder.position));
				activity.pickedCount += 1;
				activity.finishPicking();
			}
		} else if (id == R.id.photo_picker_item_view_check) {
			// The toggle happens first, so isChecked true below means the item was just selected.
			activity.toggleChecked(position);
			if (activity.isChecked(position)) {
				if (activity.pickedCount == activity.maxPickCount) {
					// At the limit the toggle is undone so the item stays unchecked, and a toast
					// shows maxPickCount.
					activity.toggleChecked(position);
					Toast.makeText(activity,
							String.format(activity.getString(R.string.limit_pic_num), activity.maxPickCount),
							Toast.LENGTH_SHORT).show();

				} else {
					activity.pickedImages.add(activity.getImageAt(holder.position));
					holder.pickedIcon.setImageResource(R.drawable.btn_cb_checked);
					holder.checkArea.setVisibility(View.VISIBLE);
					activity.pickedCount += 1;
					// The first pick turns the title green; later picks only update the counts.
					if (activity.pickedCount == 1) {
						activity.titleText.setTextColor(activity.getResources().getColor(
								R.color.title_green_));
					}
					activity.previewText.setText(String.format(activity.getString(R.string.preview_pic_num),
							activity.pickedCount));
					activity.titleText.setText(String.format(activity.getString(R.string.pick_pics_num),
							activity.pickedCount, activity.maxPickCount));
				}
			} else {
				// Removal relies on equality with the object getImageAt returns.
				activity.pickedImages.remove(activity.getImageAt(holder.position));
				holder.pickedIcon.setImageResource(R.drawable.btn_cb_unchecked);
				holder.checkArea.setVisibility(View.GONE);
				activity.pickedCount -= 1;
				// Removing the last pick restores the gray title and the plain title and preview
				// texts.
				if (activity.pickedCount == 0) {
					activity.titleText.setTextColor(activity.getResources().getColor(R.color.title_gray_));
					activity.titleText.setText(activity.getString(R.string.select_source));
					activity.previewText.setText(activity.getString(R.string.preview));
				} else {
					activity.previewText.setText(String.format(activity.getString(R.string.preview_pic_num),
							activity.pickedCount));
					activity.titleText.setText(String.format(activity.getString(R.string.pick_pics_num),
							activity.pickedCount, activity.maxPickCount));
				}
			}
		}
	}

}

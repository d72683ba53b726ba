/*
 * Lists the device's images in a grid, also grouped by folder, and lets the user pick up to a
 * maximum, returning the picked paths. onCreate reads the limit, wires views and listeners, then
 * starts a query on a background thread, whose results addToFolder sorts into folders.
 * selectedFolder decides whether the grid shows all images or one folder, and index lookups go
 * through getImageItem. Each image's pick flag sits on two ImageItem objects, one in images and
 * one in its folder, which setPicked keeps in step. onActivityResult takes the pick list back from
 * the full-size view.
 */
package com.normevia.album;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrilio.piqiu.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks up to "extra_total_pic" images (default 1) and returns their paths as "extra_pick_data".
 */
public class PickOrTakeImageActivity extends Activity implements AbsListView.OnScrollListener {
	ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	ArrayList<ItemHolder> folders = new ArrayList<ItemHolder>();
	ArrayList<String> pickedImages = new ArrayList<String>();
	/** -1 is all images, otherwise an index into folders. */
	int selectedFolder = -1;
	int maxPickCount, pickedCount, pickMode, thumbSize;
	ImageItem currentItem;
	Handler handler;
	LayoutInflater inflater;
	GridView gridView;
	ListView listView;
	View bottomPanel, maskView, overlayView;
	TextView titleText, previewText, folderText;
	ImageGridAdapter gridAdapter;
	FolderListAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_or_take_image);
		maxPickCount = getIntent().getIntExtra("extra_total_pic", 1);
		// 模式1为单选：不显示勾选图标，点图即返回
		pickMode = maxPickCount > 1 ? 0 : 1;
		// Three thumbnails to a row: on a 1080 px wide screen each is 360 px.
		thumbSize = getResources().getDisplayMetrics().widthPixels / 3;
		inflater = LayoutInflater.from(this);
		gridView = (GridView) findViewById(R.id.gv_content);
		listView = (ListView) findViewById(R.id.lv_directories);
		bottomPanel = findViewById(R.id.rl_choose_directory);
		maskView = overlayView = findViewById(R.id.photo_picker_mask);
		titleText = (TextView) findViewById(R.id.tv_title);
		previewText = (TextView) findViewById(R.id.tv_preview);
		folderText = (TextView) findViewById(R.id.tv_choose_image_directory);
		gridAdapter = new ImageGridAdapter(this);
		listAdapter = new FolderListAdapter(this);
		handler = new PickActivityHandler(this);
		findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btn_choose_finish).setOnClickListener(new ActionClickListener(this));
		folderText.setOnClickListener(v -> showFolders());
		maskView.setOnClickListener(v -> hideFolders());
		listView.setOnItemClickListener((parent, view, position, id) -> selectFolder(position));
		new Thread(new ImageQueryTask(this)).start();
	}

	/**
	 * Reuses the folder whose path equals folderPath or appends a new one, so folders keep the
	 * order in which their first image arrived.
	 */
	void addToFolder(String folderPath, String path, long modified, long id) {
		ItemHolder folder = null;
		for (ItemHolder f : folders) {
			if (f.path.equals(folderPath)) {
				folder = f;
			}
		}
		if (folder == null) {
			folder = new ItemHolder(this);
			folder.path = folderPath;
			folder.images = new ImageSelection();
			folders.add(folder);
		}
		folder.images.addImage(path, modified, id);
	}

	/** Item at this index of the shown list (the grid header excluded). */
	ImageItem getImageItem(int i) {
		// Indices are positions in the shown list, so after selectFolder the same i can name a
		// different image.
		return selectedFolder == -1 ? images.get(i) : folders.get(selectedFolder).images.getItems().get(i);
	}

	String getImagePath(int i) {
		return getImageItem(i).path;
	}

	String getImageAt(int i) {
		return getImagePath(i);
	}

	boolean isPicked(int i) {
		return getImageItem(i).picked;
	}

	boolean isChecked(int i) {
		return isPicked(i);
	}

	/** Flips the flag of both copies of the image: the one in images and the one in its folder. */
	void toggleChecked(int i) {
		setPicked(getImagePath(i), !isPicked(i));
	}

	/**
	 * Matches the exact path in images and in every folder, so a pick made in one view shows in
	 * the other; an unknown path changes nothing.
	 */
	private void setPicked(String path, boolean picked) {
		for (ImageItem item : images) {
			if (item.matches(path)) {
				item.picked = picked;
			}
		}
		for (ItemHolder f : folders) {
			for (ImageItem item : f.images.getItems()) {
				if (item.matches(path)) {
					item.picked = picked;
				}
			}
		}
	}

	/** The shown list, in grid order without the header. */
	ImageSelection getImageList() {
		// For all images, a new selection is filled from images on each call instead of a stored
		// one being returned.
		if (selectedFolder != -1) {
			return folders.get(selectedFolder).images;
		}
		ImageSelection all = new ImageSelection();
		all.getItems().addAll(images);
		return all;
	}

	/**
	 * With nothing picked, the button does nothing.
	 */
	void confirm() {
		if (pickedCount > 0) {
			finishPicking();
		}
	}

	void finishPicking() {
		setResult(RESULT_OK, new Intent().putExtra("extra_pick_data", pickedImages));
		finish();
	}

	void showFolders() {
		maskView.setVisibility(View.VISIBLE);
		// The mask is shown before the value runs from minus 400 dp up to 0; hideFolders runs the
		// same range back.
		ValueAnimator animator = ValueAnimator.ofInt(-CacheUtils.dp2px(this, 400), 0);
		animator.addUpdateListener(new BottomPanelSlideListener(this));
		animator.start();
	}

	void hideFolders() {
		ValueAnimator animator = ValueAnimator.ofInt(0, -CacheUtils.dp2px(this, 400));
		animator.addUpdateListener(new BottomPanelHideListener(this));
		animator.start();
	}

	/** Row 0 is all images, row n is folder n-1. */
	void selectFolder(int position) {
		// Position 0 sets selectedFolder to -1; position 3 shows folders.get(2), labelled with the
		// last segment of its path.
		selectedFolder = position - 1;
		folderText.setText(position == 0 ? getString(R.string.album_all) : new File(folders.get(position - 1).path).getName());
		gridAdapter.notifyDataSetChanged();
		listAdapter.notifyDataSetChanged();
		hideFolders();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled; the cache is restored on any outcome, but picks change
		// only on RESULT_OK.
		if (requestCode != 1) {
			return;
		}
		ImageLoader2.getInstance().restoreCache();
		if (resultCode == RESULT_OK) {
			ArrayList<String> picked = (ArrayList<String>) data.getSerializableExtra("extra_pick_data");
			// Old picks are cleared first, so images unpicked in the big view lose their flag;
			// pickedImages then becomes the returned list itself.
			for (String path : pickedImages) {
				setPicked(path, false);
			}
			for (String path : picked) {
				setPicked(path, true);
			}
			pickedImages = picked;
			pickedCount = picked.size();
			titleText.setTextColor(getResources().getColor(pickedCount > 0 ? R.color.title_green_ : R.color.title_gray_));
			titleText.setText(pickedCount > 0 ? String.format(getString(R.string.pick_pics_num), pickedCount, maxPickCount) : getString(R.string.select_source));
			previewText.setText(pickedCount > 0 ? String.format(getString(R.string.preview_pic_num), pickedCount) : getString(R.string.preview));
			gridAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		ImageLoader2.getInstance().cancelAll();
		super.onDestroy();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}

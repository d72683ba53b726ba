/*
 * Page cell that loads a photo from a URL into a zoomable PhotoView and shows a progress bar over
 * a placeholder background while the load runs. displayPhoto starts the load through the shared
 * ImageLoaderHelper. Its listeners show the loading panel on start, update the bar on progress,
 * and call hideLoading on completion, failure or cancellation. Separately, callers can darken the
 * photo with setMaskAlpha and show a left or right edge shadow with displayShadow.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import uk.co.senab.photoview.PhotoView;

public class MainPageItem extends FrameLayout {
	boolean isBlur = false;
	private AlphaAnimation alphaAnimation;
	private View mShadowLeft;
	View mainContainer;
	ProgressBar mProgress;
	private PhotoView mPhotoView;
	View mLoadingContainer;
	private View mPhotoMask;
	private View mShadowRight;

	public MainPageItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView();
	}

	public MainPageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MainPageItem(Context context) {
		super(context);
		initView();
	}

	/**
	 * Returns the cell to its loaded look: the bar is reset, the loading panel is hidden and the
	 * placeholder background is cleared.
	 */
	final void hideLoading() {
		mProgress.setProgress(0);
		mLoadingContainer.setVisibility(View.GONE);
		mainContainer.setBackgroundResource(R.color.transparent);
	}

	private void initView() {
		inflate(getContext(), R.layout.item_main_bg, this);
		mainContainer = findViewById(R.id.main_item_container);
		mLoadingContainer = findViewById(R.id.main_item_loading_container);
		mProgress = (ProgressBar) findViewById(R.id.main_item_progress);
		mPhotoView = (PhotoView) findViewById(R.id.pv_photo);
		mPhotoView.setAllowDrag(false);
		mPhotoMask = findViewById(R.id.photo_mask);
		mShadowLeft = findViewById(R.id.shadow_left);
		mShadowRight = findViewById(R.id.shadow_right);
	}

	/**
	 * Stops this view's pending display task, so a request that finishes later does not land in
	 * this view.
	 */
	public void cancelImageLoading() {
		ImageLoaderHelper.getInstance().cancelDisplayTask(mPhotoView);
	}

	public void displayPhoto(final String picUrl) {
		// Clears any darkening left from the previous state before the new image arrives.
		mPhotoMask.setAlpha(0f);
		ImageLoaderHelper.getInstance().displayImage(
				picUrl,
				mPhotoView,
				ImageLoaderHelper.getInstance().displayOptionsRgb565,
				new ImageLoadingListener() {
					public void onLoadingCancelled(String imageUri, View view) {
						hideLoading();
					}

					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						hideLoading();
					}

					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						hideLoading();
					}

					public void onLoadingStarted(String imageUri, View view) {
						mLoadingContainer.setVisibility(View.VISIBLE);
						mainContainer.setBackgroundResource(R.color.home_pre_logo);
						mProgress.setProgress(0);
					}
				},
				new ImageLoadingProgressListener() {
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						// This is a reference comparison, so progress applies only when the loader
						// passes back the same String instance as picUrl. An equal but distinct
						// string is ignored.
						if (imageUri == picUrl) {
							// Example: 30 of 120 gives 25. Only values from 1 to 99 are written.
							// With total 0 the division gives infinite or NaN, which casts to the
							// int maximum or 0, and both are skipped.
							int progress = (int) ((float) current / total * 100);
							if (progress > 0 && progress < 100) {
								mProgress.setProgress(progress);
							}
						}
					}
				});
		// Center-crop makes the photo fill the cell, cropping whatever overflows.
		mPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * Shows exactly one edge shadow: the right one when isRight is true, otherwise the left one.
	 * Visibility is written only when it differs.
	 */
	public void displayShadow(boolean isRight) {
		if (isRight) {
			if (mShadowLeft.getVisibility() == View.VISIBLE) {
				mShadowLeft.setVisibility(View.GONE);
			}
			if (mShadowRight.getVisibility() != View.VISIBLE) {
				mShadowRight.setVisibility(View.VISIBLE);
			}
		} else {
			if (mShadowLeft.getVisibility() != View.VISIBLE) {
				mShadowLeft.setVisibility(View.VISIBLE);
			}
			if (mShadowRight.getVisibility() == View.VISIBLE) {
				mShadowRight.setVisibility(View.GONE);
			}
		}
	}

	public PhotoView getPhotoView() {
		return this.mPhotoView;
	}

	public void hideMask() {
		mShadowLeft.setVisibility(View.GONE);
		mShadowRight.setVisibility(View.GONE);
		mPhotoMask.setAlpha(0f);
	}

	/**
	 * Unlike hideMask, this keeps the current mask alpha.
	 */
	public void hideMaskFroAnim() {
		mShadowLeft.setVisibility(View.GONE);
		mShadowRight.setVisibility(View.GONE);
	}

	/**
	 * Only the upper bound is clamped, so values above 1 become 1.
	 */
	public void setMaskAlpha(float alpha) {
		if (alpha > 1) {
			alpha = 1;
		}
		mPhotoMask.setAlpha(alpha);
	}
}

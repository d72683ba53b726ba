/*
 * Drives the image viewer's loading overlay from Universal Image Loader callbacks. The overlay is
 * shown with progress reset to zero when a load starts, and hidden with progress reset when the
 * load completes.
 */
package com.calrilio.piqiu.activitys;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageViewerLoadingListener implements ImageLoadingListener {

    final ImageViewerActivity activity;

    ImageViewerLoadingListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.progressBar.setProgress(0);

        activity.overlayView.setVisibility(View.GONE);
    }

    /**
     * A failed load hides the overlay as a finished one does; cancelled loads change nothing here.
     */
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.overlayView.setVisibility(View.GONE);
    }

    public void onLoadingStarted(String imageUri, View view) {
        activity.overlayView.setVisibility(View.VISIBLE);

        activity.progressBar.setProgress(0);
    }

}

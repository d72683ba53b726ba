/*
 * Feeds image download progress to the viewer's progress bar as a percentage.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageViewerProgressListener implements ImageLoadingProgressListener {

    final ImageViewerActivity activity;

    ImageViewerProgressListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float division keeps the fraction, so 512 of 2048 gives 25.
        int percent = (int) ((float) current / total * 100);
        // Only 1 to 99 are applied; 0 and 100 are left to the loading listener's resets.
        if (percent > 0 && percent < 100) {
            activity.progressBar.setProgress(percent);
        }
    }

}

/*
 * Closes the image viewer when a photo is tapped, but only while the photo is at scale 1.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

import uk.co.senab.photoview.PhotoView;

class ImagePhotoTapListener implements uk.co.senab.photoview.i {

    final ImagePagerAdapter pagerAdapter;
    private final PhotoView photoView;

    ImagePhotoTapListener(ImagePagerAdapter pagerAdapter, PhotoView photoView) {
        this.pagerAdapter = pagerAdapter;
        this.photoView = photoView;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(View view, float x, float y) {
        // 只有已经缩小到最小的时候才允许单击收起
        if (photoView.getScale() == 1f) {
            // Finishing goes through the adapter's activity reference, since the listener holds
            // only the adapter and the view.
            pagerAdapter.activity.finish();
        }
    }

}

/*
 * On the three-argument call, a photo at exactly its minimum scale toggles the adapter's zoom
 * flag, while a photo at any other scale, with the flag set, has the PhotoView's a method called
 * with the minimum scale; the no-argument call does nothing.
 */
package com.calrilio.piqiu.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoView;

class PhotoTapListener implements uk.co.senab.photoview.i {
    private PhotoView photoView;
    final AntiquePagerAdapter adapter;

    public PhotoTapListener(AntiquePagerAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(View v, float x, float y) {
        if (photoView.getScale() == photoView.getMinimumScale()) {
            adapter.toggleZoomState(photoView);
        } else {
            if (adapter.zoomed) photoView.a(photoView.getMinimumScale(), true);
        }
    }
}

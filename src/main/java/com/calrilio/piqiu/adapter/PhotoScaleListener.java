/*
 * Keeps the adapter's shared zoom flag in step with the reported scale: it calls toggleZoomState
 * once when the scale rises above the PhotoView's minimum while the flag is unset, or falls to or
 * below the minimum while the flag is set.
 */
package com.calrilio.piqiu.adapter;

import uk.co.senab.photoview.PhotoView;

class PhotoScaleListener implements uk.co.senab.photoview.j {

    final AntiquePagerAdapter adapter;
    private PhotoView photoView;

    public PhotoScaleListener(AntiquePagerAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    @Override
    public void a(float scale, float focusX, float focusY, float dScale) {

        if (scale <= photoView.getMinimumScale() && adapter.zoomed) {
            adapter.toggleZoomState(photoView);
        } else if (scale > photoView.getMinimumScale() && !adapter.zoomed) {
            adapter.toggleZoomState(photoView);
        }
    }
}

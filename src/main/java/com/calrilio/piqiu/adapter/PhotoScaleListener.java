package com.calrilio.piqiu.adapter;

import uk.co.senab.photoview.PhotoView;

/**
 * Keeps the adapter's zoom flag in step with scale: above minimum means zoomed, at or below means
 * not; toggles only on a mismatch.
 */
class PhotoScaleListener implements uk.co.senab.photoview.j {

    final AntiquePagerAdapter outer;
    private PhotoView photoView;

    public PhotoScaleListener(AntiquePagerAdapter outer, PhotoView photoView) {
        this.outer = outer;
        this.photoView = photoView;
    }

    @Override
    public void a(float scale, float focusX, float focusY, float dScale) {

        if (scale <= photoView.getMinimumScale() && outer.zoomed) {
            outer.toggleZoomState(photoView);
        } else if (scale > photoView.getMinimumScale() && !outer.zoomed) {
            outer.toggleZoomState(photoView);
        }
    }
}

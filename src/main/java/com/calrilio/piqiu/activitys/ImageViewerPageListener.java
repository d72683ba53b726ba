/*
 * Updates the image viewer's page counter whenever a new page is selected; scroll events are
 * ignored.
 */
package com.calrilio.piqiu.activitys;

import com.calrilio.piqiu.view.widget.ViewPager;

class ImageViewerPageListener implements ViewPager.OnPageChangeListener {

    final ImageViewerActivity activity;

    ImageViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Without a URL list there is no total to show, so the counter is left unchanged.
        if (activity.photoUrls == null) {
            return;
        }
        // Pages are zero-based, so selecting index 2 of 5 shows "3/5".
        int page = position + 1;
        activity.counterText.setText(page + "/" + activity.photoUrls.size());
    }

}

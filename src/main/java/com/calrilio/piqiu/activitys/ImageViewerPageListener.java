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
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Without a URL list there is no total to show, so the counter is left unchanged.
        if (activity.photoUrls == null) {
            return;
        }
        // Pages are zero-based, so selecting index 2 of 5 shows "3/5".
        int page = arg0 + 1;
        activity.counterText.setText(new StringBuilder(String.valueOf(page)).append("/")
                .append(activity.photoUrls.size()).toString());
    }

}

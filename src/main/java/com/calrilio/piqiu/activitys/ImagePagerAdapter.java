/*
 * Supplies one zoomable PhotoView per image URL to the viewer's pager. Each page is created on
 * demand and handed to the activity to load its image. It is then added to the container at full
 * size and given a tap listener that can close the viewer. Destroyed pages are simply removed from
 * the container.
 */
package com.calrilio.piqiu.activitys;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

class ImagePagerAdapter extends PagerAdapter {

    final ImageViewerActivity activity;

    private ArrayList<String> imageUrls;

    float zoom = 0f;

    public ImagePagerAdapter(ImageViewerActivity activity, ArrayList<String> photoUrls) {
        this.activity = activity;
        this.imageUrls = photoUrls;
    }

    /**
     * The page view itself is returned as the pager's key object, which is why isViewFromObject
     * compares by identity.
     */
    public View createPage(ViewGroup container, int position) {
        final PhotoView pv = new PhotoView(container.getContext());
        pv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        activity.loadImage(pv, imageUrls.get(position));
        container.addView(pv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        pv.setOnPhotoTapListener(new ImagePhotoTapListener(this, pv));
        return pv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null URL list yields an empty pager.
        return (imageUrls == null ? 0 : imageUrls.size());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

/*
 * Bridges image taps in the description page to a full-screen viewer, opening the fragment's whole
 * image list at the tapped url's position.
 */
package com.calrilio.piqiu.fragments;

import android.webkit.JavascriptInterface;

import com.calrilio.piqiu.activitys.ImageViewerActivity;

public class ImageJsInterface {

    final AntiqueDetailFragment fragment;

    public ImageJsInterface(AntiqueDetailFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void setImgSrc(String src) {
        // A url that is not in the list gives index -1.
        int index = fragment.imageUrls.indexOf(src);
        ImageViewerActivity.start(fragment.getActivity(), fragment.imageUrls, index);
    }
}

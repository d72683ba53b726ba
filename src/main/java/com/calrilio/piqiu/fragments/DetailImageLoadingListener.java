package com.calrilio.piqiu.fragments;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a description image once it has been downloaded into the disk cache.
 */
class DetailImageLoadingListener extends SimpleImageLoadingListener {
    final DetailWebViewClient client;

    DetailImageLoadingListener(DetailWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        client.fragment.highlightImage(imageUri);
    }
}

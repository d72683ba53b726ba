/*
 * Handles the description page's links and images: every link opens in WebViewActivity, and when
 * the page finishes, each listed image is either shown from the image loader's disk cache or
 * downloaded.
 */
package com.calrilio.piqiu.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrilio.piqiu.activitys.WebViewActivity;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

class DetailWebViewClient extends WebViewClient {
    final AntiqueDetailFragment fragment;

    DetailWebViewClient(AntiqueDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebViewActivity.open(fragment.getActivity(), url, "");
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Relies on fragment.cacheDirectory, set in loadDescription before this client is
        // attached, and on imageUrls, filled by DetailLoadCallback.
        for (String imageUrl : fragment.imageUrls) {
            FileNameGenerator generator = new Md5FileNameGenerator();
            String fileName = generator.generate(imageUrl);
            // The name must match the image loader's disk cache naming, an MD5 name plus "0", or
            // cached images will be missed.
            File file = new File(fragment.cacheDirectory.getAbsolutePath() + "/" + fileName + "0");
            if (file.exists()) {
                // A cached file means the image can be revealed now: highlightImage swaps each
                // matching img's src for its src_link.
                fragment.highlightImage(imageUrl);
            } else {
                // Images not yet cached are downloaded; the listener shows them once loaded.
                ImageLoaderHelper.getInstance().loadImage(imageUrl, ImageLoaderHelper.getInstance().displayOptionsRgb565, new DetailImageLoadingListener(this));
            }
        }
    }
}

/*
 * Receives the parsed description and its image urls, replaces the fragment's url list with them,
 * then loads the HTML into the fragment's WebView.
 */
package com.calrilio.piqiu.fragments;

import com.calrilio.piqiu.util.ResultCallback;

import java.util.List;

class DetailLoadCallback implements ResultCallback {
    final AntiqueDetailFragment fragment;

    DetailLoadCallback(AntiqueDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String content, List<String> imageUrls) {
        fragment.imageUrls.clear();
        // The list is filled before loading so it is ready for the web client's onPageFinished and
        // for image taps in the page.
        fragment.imageUrls.addAll(imageUrls);
        fragment.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}

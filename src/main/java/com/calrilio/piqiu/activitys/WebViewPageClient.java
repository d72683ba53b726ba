/*
 * Keeps links inside WebViewActivity's web view, hides the loading image when a page has loaded and
 * shows the page title when no title was given.
 */
package com.calrilio.piqiu.activitys;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(activity.titleView.getText())) {
            activity.titleView.setText(view.getTitle());
        }
    }

}

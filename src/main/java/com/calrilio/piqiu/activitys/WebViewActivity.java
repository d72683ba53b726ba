/*
 * open puts the URL and title into intent extras and starts the activity. onCreate reads them
 * back, makes the back button finish, and loads the URL in a JavaScript-enabled web view. That
 * view's WebViewPageClient hides the loading view and may fill in the title.
 */
package com.calrilio.piqiu.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.base.BaseActivity;

/**
 * Shows a web page (links of the description, push and deep-link activity pages).
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    TextView titleView;
    View loadingView;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.web_view_break).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.web_view_title);
        // A missing title extra leaves the text empty, and the page's own title replaces it once
        // the page has loaded.
        titleView.setText(getIntent().getStringExtra("extra_title"));
        loadingView = findViewById(R.id.web_view_gif_loading);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client reads titleView and loadingView, so both are assigned before the page starts
        // loading.
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.loadUrl(getIntent().getStringExtra("extra_url"));
    }
}

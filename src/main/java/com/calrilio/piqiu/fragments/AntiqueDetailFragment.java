package com.calrilio.piqiu.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.base.BaseFragment;
import com.calrilio.piqiu.fragments.listeners.BiddingListener;
import com.calrilio.piqiu.util.DateUtils;
import com.calrilio.piqiu.util.HtmlParseTask;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.calrilio.piqiu.util.StatusViewHelper;
import com.calrilio.piqiu.view.RemainingView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows one antique's description in a web view and either a bidding panel (today's antique) or a
 * status text (other days).
 */
public class AntiqueDetailFragment extends BaseFragment implements View.OnClickListener {

    WebView webView;

    //Notified when the action button is clicked
    private BiddingListener listener;
    private View headerView;
    //Status text shown for antiques of other days
    private TextView statusText;
    //Bidding panel shown for today's antique
    private View bidPanel;
    //Countdown view displayed in bidding panel
    private RemainingView remainingView;
    //Action button to join the bidding
    private TextView actionButton;
    //Disk cache directory of the image loader
    File cacheDirectory;
    //Image urls found in the description
    ArrayList<String> imageUrls = new ArrayList<>();

    private void initViews(View parentView) {
        headerView = parentView.findViewById(R.id.ll_header);
        statusText = (TextView) parentView.findViewById(R.id.txt_fa_bidding_status);
        bidPanel = parentView.findViewById(R.id.panel_fa_bidding);
        remainingView = (RemainingView) parentView.findViewById(R.id.view_fa_remaining);
        actionButton = (TextView) parentView.findViewById(R.id.txt_fa_bidding);
        actionButton.setOnClickListener(this);
        initWebView(parentView);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(View parentView) {
        webView = (WebView) parentView.findViewById(R.id.antique_desc);
        // Exposes ImageJsInterface to page scripts under the bridge name from HtmlParseTask; the
        // parsed description is expected to call it when an image is tapped.
        webView.addJavascriptInterface(new ImageJsInterface(this), HtmlParseTask.jsBridgeName);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Sets the "src" attribute of the image whose "ori_link" attribute matches
     * the given url to the value of its "src_link" attribute.
     *
     * @param imageUrl The url used to identify the image
     */
    final void highlightImage(String imageUrl) {
        // The url is embedded through toJsStringLiteral so quotes or backslashes in it cannot end
        // the string and change the script.
        String js = "javascript:" +
                "(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    var imgSrc = objs[i].getAttribute(\"src_link\"); " +
                "    var imgOriSrc = objs[i].getAttribute(\"ori_link\"); " +
                " \tif(imgOriSrc == " + toJsStringLiteral(imageUrl) + "){ " +
                "    \t\tobjs[i].setAttribute(\"src\",imgSrc);" +
                "\t\t}" +
                "}" +
                "})()";

        // A "javascript:" url runs the script in the currently loaded page, so this only has an
        // effect after the description has finished loading.
        webView.loadUrl(js);
    }

    /**
     * Builds a double-quoted JavaScript string literal holding the given text,
     * writing every character other than ASCII letters and digits as a
     * unicode escape.
     *
     * @param value The text to put in the literal
     * @return The JavaScript string literal
     */
    private static String toJsStringLiteral(String value) {
        // String.valueOf turns a null url into the text "null", so the literal is always well
        // formed.
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length() + 2);
        builder.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        builder.append('"');
        return builder.toString();
    }

    /**
     * Set the time to countdown
     *
     * @param hour   Hour portion
     * @param minute Minute portion
     * @param second Second portion
     */
    public void setRemainingTime(int hour, int minute, int second) {
        // The countdown can be set before onCreateView has run, so a missing view is skipped.
        if (remainingView != null) {
            remainingView.setRemainingTime(hour, minute, second);
        }
    }

    /**
     * Show the antique. This will load the description, enable the button
     * and show either the bidding panel or the status.
     *
     * @param antique The antique to show
     */
    public void updateUi(Antique antique) {
        // Requires onCreateView to have run: actionButton, bidPanel and statusText are used
        // without null checks.
        loadDescription(antique.getDesc() );
        actionButton.setEnabled(antique.isPriceTag() );

        // The antique timestamp is in seconds and DateUtils.isToday takes milliseconds, hence the
        // factor of 1000.
        boolean today = DateUtils.isToday(antique.getDataTimestamp() * 1000L);
        if (today) {
            bidPanel.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        } else {
            bidPanel.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);

            StatusViewHelper.setStatusTextAndIcon(getResources(), antique.getBidStatus(), statusText, true);
        }
    }

    /**
     * Handle bidding click events
     *
     * @param listener The listener.
     */
    public void setListener(BiddingListener listener) {
        this.listener = listener;
    }

    /**
     * Update button text if the button is enabled.
     *
     * @param bidded Whether the user has already bid, which chooses between the two button texts
     */
    public void updateButtonText(boolean bidded) {
        // A disabled button keeps its current text, so priced-tag state decides whether this has
        // any effect.
        if (actionButton.isEnabled()) {
            if (bidded) {
                actionButton.setText(R.string.detail_btn_query);
            } else {
                actionButton.setText(R.string.detail_btn_start);
            }
        }
    }

    /**
     * Load description for the antique. This will load the images included
     * in the description.
     *
     * @param desc The description to load
     */
    public void loadDescription(String desc) {
        // Does nothing before the web view exists.
        if (webView != null) {

            // The cache directory is kept on the fragment because DetailWebViewClient looks up
            // cached image files there once the page has loaded.
            cacheDirectory = ImageLoaderHelper.getInstance().getDiskCache().getDirectory();

            HtmlParseTask task = new AntiqueHtmlLoader(this, cacheDirectory.getAbsolutePath(), desc, getActivity());

            task.setResultListener(new DetailLoadCallback(this) );
            task.execute();
            // The client is replaced on every load; its onPageFinished reads imageUrls, which
            // DetailLoadCallback fills before loading the page.
            webView.setWebViewClient(new DetailWebViewClient(this));
        }
    }

    @Override
    public void onClick(View v) {
        //Join the bidding process
        if (actionButton.equals(v) && listener != null) {
            // Only the action button triggers the listener, and only when one has been set.
            listener.onBiddingRequested();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View parentView = inflater.inflate(R.layout.fragment_antique_detail, null);
        initViews(parentView);
        return parentView;
    }
}

/*
 * Full-area placeholder that shows a loading spinner, a network error, a no-data message or a
 * logged-out prompt in place of content, and hides itself otherwise. setErrorType is the entry
 * point. It records the state in mErrorState, resets the icon, spinner and click flag through
 * resetView, and then applies the text and icon for that state. Only the network-error state
 * enables taps, which go to the listener set with setOnLayoutClickListener. Custom no-data and
 * logged-out texts must be set before the matching setErrorType call, because they are read only
 * there.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrilio.piqiu.R;

public class EmptyLayout extends LinearLayout implements
		android.view.View.OnClickListener {
	private TextView mErrorMsgTV;
	private ImageView mImg;
	private ProgressBar mProgressBar;
	/**
	 * Gates onClick. resetView clears it, and only NETWORK_ERROR turns it back on.
	 */
	private boolean clickEnable = true;
	public static final int HIDE_LAYOUT = 4;
	public static final int NETWORK_ERROR = 1;
	public static final int NETWORK_LOADING = 2;
	public static final int NODATA = 3;
	public static final int NODATA_ENABLE_CLICK = 5;
	public static final int UNLOGIN = 6;
	private int mErrorState;
	/**
	 * An empty value selects the default string resource in setTvNoDataContent; strUnLoginContent
	 * works the same way.
	 */
	private String strNoDataContent = "";
	private String strUnLoginContent = "";
	private View.OnClickListener errorClickListener;
	private View.OnClickListener noDataClickListener;
	private View.OnClickListener loginClickListener;
	private Context context;

	public EmptyLayout(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public EmptyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		LayoutInflater.from(context).inflate(R.layout.view_empty, this);
		this.mImg = ((ImageView) findViewById(R.id.error_layout_icon));
		this.mErrorMsgTV = ((TextView) findViewById(R.id.error_layout_tv));
		this.mProgressBar = (ProgressBar) findViewById(R.id.error_layout_loading);
		setBackgroundColor(Color.WHITE);
		// Taps on the background and on the icon both reach onClick, where clickEnable decides
		// whether they are forwarded.
		setOnClickListener(this);
		this.mImg.setOnClickListener(this);
	}

	private void resetView() {
		setVisibility(View.VISIBLE);
		this.mProgressBar.setVisibility(View.GONE);
		this.mImg.setVisibility(View.VISIBLE);
		// Only the logged-out state shows its image behind the icon.
		this.mImg.setBackgroundResource(0);
		// Clicks are disabled by default, and the NETWORK_ERROR case re-enables them after this
		// reset.
		this.clickEnable = false;
	}

	private void setTvNoDataContent() {
		if (!this.strNoDataContent.equals("")) {
			this.mErrorMsgTV.setText(this.strNoDataContent);
			return;
		}
		this.mErrorMsgTV.setText(R.string.error_view_no_data);
	}

	private void setTvUnLoginContent() {
		if (!this.strUnLoginContent.equals("")) {
			this.mErrorMsgTV.setText(this.strUnLoginContent);
			return;
		}
		this.mErrorMsgTV.setText(R.string.error_view_unlogin);
	}

	/**
	 * Has the same effect as setErrorType(HIDE_LAYOUT), and the overridden setVisibility records
	 * HIDE_LAYOUT again.
	 */
	public void dismiss() {
		this.mErrorState = HIDE_LAYOUT;
		setVisibility(View.GONE);
	}

	public int getErrorState() {
		return this.mErrorState;
	}

	public String getMessage() {
		if (this.mErrorMsgTV != null) {
			return this.mErrorMsgTV.getText().toString();
		}
		return "";
	}

	public boolean isLoadError() {
		return this.mErrorState == NETWORK_ERROR;
	}

	public boolean isLoading() {
		return this.mErrorState == NETWORK_LOADING;
	}

	@Override
	public void onClick(View v) {
		if ((this.clickEnable) && (this.errorClickListener != null)) {
			this.errorClickListener.onClick(v);
		}
	}

	public void setErrorMessage(String message) {
		this.mErrorMsgTV.setText(message);
	}

	/**
	 * The type is stored before anything else. Every type except HIDE_LAYOUT makes the view
	 * visible and resets it, and then its case sets the text. An unknown type leaves the reset
	 * view showing its previous text.
	 */
	public void setErrorType(int type) {
		this.mErrorState = type;
		if (type != HIDE_LAYOUT) {
			resetView();
		}
		switch (type) {
		case NETWORK_ERROR:
			this.mErrorMsgTV.setText(R.string.error_view_network_error_click_to_refresh);
			this.clickEnable = true;
			break;

		case NETWORK_LOADING:
			this.mProgressBar.setVisibility(View.VISIBLE);
			this.mImg.setVisibility(View.GONE);
			this.mErrorMsgTV.setText(R.string.error_view_loading);
			break;

		case NODATA:
			setTvNoDataContent();
			break;

		case HIDE_LAYOUT:
			setVisibility(View.GONE);
			break;

		case NODATA_ENABLE_CLICK:
			// Here the message text itself becomes clickable with the no-data listener. Later type
			// changes do not detach that listener.
			this.mErrorMsgTV.setOnClickListener(this.noDataClickListener);
			// The resource string is parsed as HTML, so markup in it renders as styled text.
			this.mErrorMsgTV.setText(Html.fromHtml(getResources().getString(
					R.string.error_view_no_data_action_content_bidding)));
			break;
		case UNLOGIN:
			// This background sits behind the icon's image, and resetView clears it on the next
			// state change.
			this.mImg.setBackgroundResource(R.drawable.pre_login_qf_1);
			setTvUnLoginContent();
			break;
		}
	}

	public void setNoDataContent(String content) {
		this.strNoDataContent = content;
	}

	public void setOnLayoutClickListener(View.OnClickListener listener) {
		this.errorClickListener = listener;
	}

	public void setOnLoginClickListener(View.OnClickListener listener) {
		this.loginClickListener = listener;
	}

	public void setOnNoDataActionClickListener(
			View.OnClickListener listener) {
		this.noDataClickListener = listener;
	}

	public void setUnLoginContent(String content) {
		this.strUnLoginContent = content;
	}

	/**
	 * Any path to GONE, including callers outside this class, marks the state as hidden, so
	 * isLoading and isLoadError report false afterwards. INVISIBLE leaves the state unchanged.
	 */
	@Override
	public void setVisibility(int visibility) {
		if (visibility == View.GONE) {
			this.mErrorState = HIDE_LAYOUT;
		}
		super.setVisibility(visibility);
	}
}

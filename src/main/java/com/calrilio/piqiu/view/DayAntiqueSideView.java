/*
 * Side panel view that shows an antique's name and dynasty, or a placeholder state while no
 * antique data is available. initView inflates the layout, caches its child views and applies one
 * asset typeface to the text views. setState switches between a no-data message, an early message
 * and a running progress animation. updateAntiqueInfo fills in the name and dynasty from an
 * OtherDateLink.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.OtherDateLink;

public class DayAntiqueSideView extends FrameLayout {
	private TextView mState;
	private AnimationDrawable mProgress;

	private ImageView mProgressImageView;

	private View mShadow;
	private TextView mAntiqueName;
	private TextView mDynasty;
	private View mSymbolContainer;
	public static final int STATE_NO_DATA = 0;
	public static final int STATE_NO_DATA_EARLY = 1;
	public static final int STATE_NO_DATA_LOADING = 2;

	public DayAntiqueSideView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_daly_antique_home, this);
		mShadow = findViewById(R.id.dayside_shadow);
		mState = (TextView) findViewById(R.id.day_date);
		mAntiqueName = (TextView) findViewById(R.id.dayside_antiquename);
		mProgressImageView = (ImageView) findViewById(R.id.dayside_progress);
		// The cast requires the layout to give this ImageView an AnimationDrawable; setState
		// starts and stops it.
		mProgress = (AnimationDrawable) mProgressImageView.getDrawable();
		TextView sideT1 = (TextView) findViewById(R.id.dayside_about_symbol);
		TextView sideT2 = (TextView) findViewById(R.id.dayside_get_symbol);
		mSymbolContainer = findViewById(R.id.dayside_symbol_container);
		mDynasty = (TextView) findViewById(R.id.dayside_dynasty);
		// The font is read from the assets folder on every construction, and createFromAsset
		// throws if the file is not under fonts/.
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/FangZhengQingKeBenYueSongJianTi.ttf");
		mAntiqueName.setTypeface(tf);
		sideT1.setTypeface(tf);
		sideT2.setTypeface(tf);
		mDynasty.setTypeface(tf);
	}

	@Override
	public void invalidate() {
		super.invalidate();
	}

	/**
	 * Each call first resets to the text label with the animation stopped, so each case only
	 * changes what differs. An unknown value leaves just that reset in place. The loading case
	 * leaves the antique name as it was and shows the symbol container.
	 */
	public void setState(int state) {
		mState.setVisibility(View.VISIBLE);
		mProgressImageView.setVisibility(View.GONE);
		mProgress.stop();
		switch (state) {
		case STATE_NO_DATA:
			mState.setText(R.string.no_antique_state_no_data);
			mSymbolContainer.setVisibility(View.GONE);
			mAntiqueName.setText(R.string.no_antique_content_no_data);
			break;
		case STATE_NO_DATA_EARLY:
			mState.setText(R.string.no_antique_state_no_early);
			mSymbolContainer.setVisibility(View.GONE);
			mAntiqueName.setText(null);
			break;
		case STATE_NO_DATA_LOADING:
			mProgressImageView.setVisibility(View.VISIBLE);
			mProgress.start();
			mState.setVisibility(View.GONE);
			mSymbolContainer.setVisibility(View.VISIBLE);
			break;
		}
	}

	public void showRightShadow() {
		// Mirrors the shadow for a panel on the opposite side: it is rotated 180 degrees and its
		// gravity is moved to the left edge. The gravity change edits the existing layout params,
		// so it takes effect on the next layout pass.
		mShadow.setRotation(180);
		((LayoutParams) mShadow.getLayoutParams()).gravity = Gravity.LEFT;
	}

	/**
	 * Sets only the name and dynasty; the label and progress set by setState are not touched.
	 */
	public void updateAntiqueInfo(OtherDateLink otherDate) {
		mAntiqueName.setText(otherDate.getName());
		mDynasty.setText(otherDate.getDynastyName());
	}
}

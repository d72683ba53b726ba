/*
 * Bottom bar that shows an antique's name and dynasty with a bid button and an arrow, both
 * animated as the main content scrolls. The scroll owner calls onMainContentScrollChange with the
 * current offset and the full distance. On the first call the bar caches the arrow and button top
 * positions and the content height, then handler35 moves them over the first 35% of the distance.
 * startSwicherAnim plays an out-then-in animation when the shown antique changes. updateUi sets
 * the texts and whether bidding is possible, and button taps go to the BiddingListener.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.fragments.listeners.AnimationEndAdapter;
import com.calrilio.piqiu.fragments.listeners.BiddingListener;
import com.calrilio.piqiu.util.AnimationFactory;

public class MainBottomLayout extends LinearLayout implements View.OnClickListener {
	private int mArrowTop;
	View mBottomArrow;
	View mSafetyInfo;
	TextView mBiddingButton;
	private BiddingListener mOnBiddingListenr;
	private View mBottomContainer;
	private int mAuctionTop;
	/**
	 * Background alpha as a fraction of 255, so 0.8 gives 204.
	 */
	private float mBottomAlphaFactor = 0.8f;
	TextView mCollectionDynasty;
	TextView mCollectionName;
	private View contentContainer;
	private int contentHeight;
	private View mColoseMenu;

	public MainBottomLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public MainBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MainBottomLayout(Context context) {
		super(context);
		initView();
	}

	/**
	 * Maps scroll progress diff (dist / distance) to arrow and button poses. At or below 0
	 * everything is at rest, up to 0.35 the poses move linearly, and past 0.35 the final pose is
	 * fixed. Example: distance 1000 and dist 175 give diff 0.175 and ratio 0.5, so the arrow turns
	 * 90 degrees and sits halfway down, and the button sits at half its top with alpha 0.5.
	 */
	private void handler35(float diff, int dist, int diatance) {
		int degree = 180;

		if (diff <= 0) {
			mBottomArrow.setRotation(0);
			mBiddingButton.setY(mAuctionTop);
			mBiddingButton.setAlpha(1f);
			mBottomArrow.setY(mArrowTop);
		} else if (diff <= 0.35f) {
			// share of the first 35% of the scroll distance already covered
			float ratio = dist / (diatance * 0.35f);
			int rotaR = (int) (ratio * 180);
			// Clamps the rotation to the range 0 to 180.
			if (rotaR > 180) {
				rotaR = degree;
			} else if (rotaR < 0 || dist == 0) {
				rotaR = 0;
			}
			mBottomArrow.setRotation(rotaR);
			int y = mArrowTop;
			// At ratio 1 the arrow reaches y = contentHeight minus its own height minus 7.
			y += (contentHeight - mArrowTop - mBottomArrow.getHeight() - 7)
					* ratio;
			mBottomArrow.setY(y);

			y = mAuctionTop;
			// The compound assignment truncates back to int. The button rises toward 0 and fades
			// at the same rate.
			y *= 1 - ratio;
			mBiddingButton.setY(y);
			mBiddingButton.setAlpha(1 - ratio);
		} else {
			mBottomArrow.setRotation(180);
			mBottomArrow.setY(mArrowTop
					+ (contentHeight - mArrowTop - mBottomArrow.getHeight() - 7));
			mBiddingButton.setY(0);
			mBiddingButton.setAlpha(0);
		}
	}

	private void initView() {
		inflate(getContext(), R.layout.view_bottom_home, this);
		contentContainer = findViewById(R.id.main_content_container);
		mBottomContainer = findViewById(R.id.main_bottom_bid);
		mBottomContainer.getBackground().setAlpha(
				(int) (255 * mBottomAlphaFactor));
		mCollectionDynasty = (TextView) findViewById(R.id.daysice_dynasty);
		mCollectionName = (TextView) findViewById(R.id.daysice_collection_name);
		mBiddingButton = (TextView) findViewById(R.id.bidding);
		mSafetyInfo = findViewById(R.id.daysice_safety_info);
		mBottomArrow = findViewById(R.id.day_bottom_arrow);
		mColoseMenu = findViewById(R.id.main_close);
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/FangZhengQingKeBenYueSongJianTi.ttf");
		mCollectionName.setTypeface(tf);
		mCollectionDynasty.setTypeface(tf);
		mBiddingButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (mBiddingButton.equals(v)) {
			if (mOnBiddingListenr != null) {
				mOnBiddingListenr.onBiddingRequested();
			}
		}
	}

	public void onMainContentScrollChange(int diff, int distance) {
		// Positions are read lazily because they are valid only after layout. A cached arrow top
		// of 0 counts as not yet read, so the values are read again on the next call.
		if (mArrowTop == 0) {
			this.mArrowTop = mBottomArrow.getTop();
			this.mAuctionTop = mBiddingButton.getTop();
			this.contentHeight = contentContainer.getHeight();
		}
		// This is float division. With distance 0 the result is infinite or NaN, which fails both
		// tests in handler35 and falls through to the fully scrolled pose.
		float d = (float) diff / distance;
		handler35(d, diff, distance);
	}

	public void setBidded(boolean hasBidded) {
		// A disabled button keeps its current text, so updateUi must run first for the enabled
		// flag to match the antique.
		if (mBiddingButton.isEnabled()) {
			if (hasBidded) {
				mBiddingButton.setText(R.string.separater_bid);
			} else {
				mBiddingButton.setText(R.string.bid);
			}
		}
	}

	/**
	 * A null listener also hides the close view.
	 */
	public void setColosMenuOnClickListener(OnClickListener listener) {
		this.mColoseMenu.setOnClickListener(listener);
		if (listener != null) {
			this.mColoseMenu.setVisibility(View.VISIBLE);
		} else {
			this.mColoseMenu.setVisibility(View.GONE);
		}
	}

	public void setOnRequestBiddingListener(BiddingListener l) {
		this.mOnBiddingListenr = l;
	}

	/**
	 * Clearing the running animations first lets repeated calls restart from scratch. The first
	 * set runs on four views. When it ends, the second set runs on the same views and the button
	 * fades back in. Meanwhile the button fades out over 400 ms and stays at 0 through fillAfter.
	 */
	public void startSwicherAnim(final boolean toRight) {
		mCollectionDynasty.clearAnimation();
		mCollectionName.clearAnimation();
		mSafetyInfo.clearAnimation();
		mBiddingButton.clearAnimation();
		mBottomArrow.clearAnimation();

		final AnimationSet animationSet = AnimationFactory.slideFadeAnimation(
				1, true, toRight);
		final AnimationSet animationSet2 = AnimationFactory.slideFadeAnimation(
				1, false, toRight);
		animationSet.setAnimationListener(new AnimationEndAdapter() {
			@Override
			public void onAnimationEnd(Animation animation) {
				mBottomArrow.startAnimation(animationSet2);
				mCollectionDynasty.startAnimation(animationSet2);
				mCollectionName.startAnimation(animationSet2);
				mSafetyInfo.startAnimation(animationSet2);
				Animation fadeAnim = AnimationFactory.fadeAnimation(
						400, 0f, 1f);
				mBiddingButton.startAnimation(fadeAnim);
			}
		});
		mSafetyInfo.startAnimation(animationSet);
		mCollectionName.startAnimation(animationSet);
		mCollectionDynasty.startAnimation(animationSet);
		mBottomArrow.startAnimation(animationSet);

		Animation fadeAnim = AnimationFactory.fadeAnimation(400, 1f, 0f);
		fadeAnim.setFillAfter(true);
		mBiddingButton.startAnimation(fadeAnim);
	}

	public void updateUi(Antique antique) {
		mBiddingButton.setVisibility(View.VISIBLE);
		mCollectionDynasty.setText(antique.getDynastyInfo());
		mCollectionName.setText(antique.getName());
		// Bidding is enabled only for a priced antique whose bid status is not 5.
		mBiddingButton.setEnabled(antique.isPriceTag()
				&& antique.getBidStatus() != 5);
	}
}

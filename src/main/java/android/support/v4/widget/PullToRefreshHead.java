/*
 * Header view for a pull-to-refresh list that shows one of three states: pull, release or
 * refreshing. Each state method first calls reset, which hides every label, the arrow and the
 * progress image and stops the frame animation. It then makes the matching label visible. The pull
 * and release states flip the arrow between 0 and -180 degrees. The refreshing state hides the
 * arrow and runs the frame-by-frame progress drawable instead.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilio.piqiu.R;

public class PullToRefreshHead extends FrameLayout {

	private ImageView	mRefreshImage;
	private Animation	mRotateAnimation;
	private Animation	mResetRotateAnimation;
	private TextView	mRefreshPull;
	private TextView	mRefreshRelease;
	private TextView	mRefreshing;
	private ImageView mRefreshProgress2;
	private AnimationDrawable progress;
	/**
	 * Negative angle, so releaseToRefresh turns the arrow counterclockwise from 0 to -180 and
	 * pullToRefresh turns it back from -180 to 0.
	 */
	final int rotateAngle = -180;
	static final int FLIP_ANIMATION_DURATION = 150;
	static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	public PullToRefreshHead(Context context) {
		super(context);
		// The header draws nothing itself; only its inflated children are drawn.
		setWillNotDraw(true);
		setupView();
	}

	private void setupView() {
		inflate(getContext(), R.layout.layout_header, this);
		mRefreshImage = (ImageView) findViewById(R.id.head_header_arrow);
		mRefreshProgress2 = (ImageView) findViewById(R.id.head_header_reload);
		// The cast requires the reload image in the layout to carry an AnimationDrawable, or setup
		// throws ClassCastException.
		progress=(AnimationDrawable) mRefreshProgress2.getDrawable();
		mRefreshPull = (TextView) findViewById(R.id.text1);
		mRefreshRelease = (TextView) findViewById(R.id.text2);
		mRefreshing = (TextView) findViewById(R.id.text3);
		mRotateAnimation = new RotateAnimation(0, rotateAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
		// Fill-after keeps the arrow at -180 after the 150 ms flip instead of snapping back to 0.
		mRotateAnimation.setFillAfter(true);
		mResetRotateAnimation = new RotateAnimation(rotateAngle, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mResetRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mResetRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
		mResetRotateAnimation.setFillAfter(true);
	}

	protected void pullToRefresh() {
		// Drag events can call this many times; comparing with the arrow's current animation stops
		// the flip from restarting on each call while it is already in the pulled state.
		if (mResetRotateAnimation != mRefreshImage.getAnimation()) {
			reset();
			mRefreshPull.setVisibility(View.VISIBLE);
			mRefreshImage.setVisibility(View.VISIBLE);
			mRefreshImage.startAnimation(mResetRotateAnimation);
		}
	}

	protected void refreshing() {
		reset();
		mRefreshImage.clearAnimation();
		mRefreshing.setVisibility(View.VISIBLE);
		mRefreshProgress2.setVisibility(View.VISIBLE);
		// Starts the frame animation; reset stops it again when the header leaves this state.
		progress.start();
		invalidate();
	}

	protected void releaseToRefresh() {
		// Same guard as pullToRefresh, keyed to the forward flip.
		if (mRotateAnimation != mRefreshImage.getAnimation()) {
			reset();
			mRefreshRelease.setVisibility(View.VISIBLE);
			mRefreshImage.setVisibility(View.VISIBLE);
			mRefreshImage.startAnimation(mRotateAnimation);
		}
	}

	/**
	 * Every state method calls this first, so exactly one label is left visible afterward.
	 */
	protected void reset() {
		mRefreshPull.setVisibility(View.INVISIBLE);
		mRefreshing.setVisibility(View.INVISIBLE);
		mRefreshRelease.setVisibility(View.INVISIBLE);
		mRefreshImage.clearAnimation();
		mRefreshProgress2.setVisibility(View.INVISIBLE);
		progress.stop();
		mRefreshImage.setVisibility(View.INVISIBLE);
	}
}

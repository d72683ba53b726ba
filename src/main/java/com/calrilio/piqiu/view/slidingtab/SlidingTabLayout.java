/*
 * setViewPager builds one tab per adapter page from the layout given to setCustomTabView and
 * listens to the pager's scrolling. Each scroll event stores the page and its fraction, scrolls
 * the strip and redraws. dispatchDraw then paints the indicator from that state, and a tap on a
 * tab selects its page. setCustomTabView must be called before setViewPager, and the pager needs
 * its adapter already set.
 */
package com.calrilio.piqiu.view.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable strip of one tab per pager page, titled by the adapter's page titles. A tap selects
 * the page, and an indicator under the tabs follows the pager's scrolling.
 */
public class SlidingTabLayout extends HorizontalScrollView implements View.OnClickListener {
	private final LinearLayout mTabStrip;
	private final Paint mIndicatorPaint = new Paint();
	private final int mIndicatorHeight;
	private int mTabViewLayoutId;
	private int mTabViewTextViewId;
	private ViewPager mViewPager;
	private int mSelectedPosition;
	private float mSelectionOffset;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// With few tabs the strip is stretched to at least the view's width.
		setFillViewport(true);
		// Three density-independent pixels, for example 6 px at density 2.
		mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
		mTabStrip = new LinearLayout(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setCustomTabView(int layoutResId, int textViewId) {
		mTabViewLayoutId = layoutResId;
		mTabViewTextViewId = textViewId;
	}

	public void setSelectedIndicatorColors(int... colors) {
		// Only the first color is used, so at least one must be passed.
		mIndicatorPaint.setColor(colors[0]);
		invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mSelectedPosition = viewPager.getCurrentItem();
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mSelectedPosition = position;
				mSelectionOffset = positionOffset;
				// The tab being left drives the scroll. For example, a tab at left 300 and 100
				// wide in a 400-wide view at offset 0 gives scrollTo(150).
				View tab = mTabStrip.getChildAt(position);
				// Keeps the selected tab centred as far as the strip can scroll.
				scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
				invalidate();
			}
		});
		mTabStrip.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
			((TextView) tab.findViewById(mTabViewTextViewId)).setText(adapter.getPageTitle(i));
			tab.setOnClickListener(this);
			mTabStrip.addView(tab);
		}
	}

	@Override
	public void onClick(View v) {
		// Tabs were added in page order, so a tab's index in the strip is its page number.
		mViewPager.setCurrentItem(mTabStrip.indexOfChild(v));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = mTabStrip.getChildAt(mSelectedPosition);
		View next = mTabStrip.getChildAt(mSelectedPosition + 1);
		if (tab != null) {
			float left = tab.getLeft();
			float right = tab.getRight();
			// Between two pages the indicator slides and stretches from one tab to the next.
			if (next != null) {
				// For example, if tab 0 spans 0 to 100 and tab 1 spans 100 to 250, then at offset
				// 0.5 the indicator spans 50 to 175.
				left += (next.getLeft() - left) * mSelectionOffset;
				right += (next.getRight() - right) * mSelectionOffset;
			}
			// Drawn after the children so it lies on top of the tabs, along the bottom edge.
			canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
		}
	}
}

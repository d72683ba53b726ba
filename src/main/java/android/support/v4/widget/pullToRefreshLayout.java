package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: a PullToRefreshHead sits above the content (the child given in the
 * layout), shown while the content is pulled down from its top and held open while refreshing.
 * The listener is called by a pull released past the header's height and by setRefreshing(true)
 * from code when not refreshing yet.
 */
public class pullToRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private final int mTouchSlop;
	private final PullToRefreshHead mHead;
	private OnRefreshListener mListener;
	private boolean mRefreshing;
	private boolean mPulling;
	private float mDownY;
	private int mOffset;

	public pullToRefreshLayout(Context context) {
		this(context, null);
	}

	public pullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHead = new PullToRefreshHead(context);
		mHead.reset();
		addView(mHead, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		boolean start = refreshing && !mRefreshing;
		mRefreshing = refreshing;
		if (refreshing) {
			mHead.refreshing();
		} else {
			mHead.reset();
		}
		moveTo(refreshing ? mHead.getHeight() : 0);
		if (start && mListener != null) {
			mListener.onRefresh();
		}
	}

	/**
	 * Shows offset px of the header, its bottom edge on the content's top.
	 */
	private void moveTo(int offset) {
		mOffset = offset;
		mHead.setTranslationY(offset - mHead.getHeight());
		getChildAt(1).setTranslationY(offset);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		moveTo(mRefreshing ? mHead.getHeight() : mOffset);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing
				&& ev.getY() - mDownY > mTouchSlop && !getChildAt(1).canScrollVertically(-1)) {
			mPulling = true;
		}
		return mPulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mPulling) {
			return false;
		}
		// The header follows the finger at half its speed.
		int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
		if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			if (offset < mHead.getHeight()) {
				mHead.pullToRefresh();
			} else {
				mHead.releaseToRefresh();
			}
			moveTo(offset);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			mPulling = false;
			setRefreshing(ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= mHead.getHeight());
		}
		return true;
	}
}

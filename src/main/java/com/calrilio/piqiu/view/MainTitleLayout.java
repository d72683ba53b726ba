/*
 * Drives a title bar over scrolling content. The screen passes each scroll position to
 * onMainContentScrollChange, which turns it into a factor (offset / range). That factor fades the
 * date, the detail row and the background, and slides the bidding row up into the date's place.
 * The allowUpdate flag is shared state: it is true only while the content sits at the top, so text
 * and countdown updates are dropped while the bar is collapsing. startSwicherAnim chains an
 * in-animation into an out-animation across the same three children.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.fragments.listeners.AnimationEndAdapter;
import com.calrilio.piqiu.util.AnimationFactory;
import com.calrilio.piqiu.util.DateUtils;
import com.calrilio.piqiu.util.StatusViewHelper;

public class MainTitleLayout extends LinearLayout {
	
	/**
	 * Once factor passes this, the background alpha is 0. Below it, the alpha falls linearly from
	 * its resting value.
	 */
	private static final float ALHPA1_BOUND_FACTOR=0.6f;
	/**
	 * Once factor passes this, the date and detail rows are hidden and the bidding row sits at the
	 * date's original top.
	 */
	private static final float ALHPA2_BOUND_FACTOR=0.35f;
	
	/**
	 * A value of zero means the child tops are not cached yet. The three tops are read again on
	 * any scroll call while this is still zero.
	 */
	int mDateTop=0;
	//拍卖时间
	TextView mTitleDate;
	//拍卖状态
	private View mAuctionContainer;
	private TextView mAuctionStatus;
	//剩余时间
	private View mRemainingTimecontainer;
	private RemainingView mRemainingView;
	private View mTitleContainer;
	//围观人数
	View mBiddingContainer;
	private TextView mBiddingNum;
	View mDetailContainer;
	private int mDetailTop;
	private int mBiddingNumTop;
	/**
	 * Resting alpha for the background and the date text at scroll 0. For the background, 0.6*255
	 * gives 153.
	 */
	private float mBottomAlphaFactor=0.6f;
	/**
	 * Cleared on any scroll past the top. While false, updateUi and setRemainingTime return
	 * without effect, so those updates are lost rather than queued.
	 */
	private boolean allowUpdate=true;
	
	public MainTitleLayout(Context context) {
		super(context);
		initView();
	}
	public MainTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public MainTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	/**
	 * There are three cases. At factor ≤ 0 every child is restored to its cached top. Above 0.35
	 * the date and detail rows are hidden. In between, the children are interpolated by alpha3,
	 * which runs from 1 down to 0 across the first 35% of the range.
	 */
	private void updateDateAndDetailPositions(float factor,int verticalOffset,int scrollRange){
		if(factor<=0){
			//半透明显示
			
			mDetailContainer.setTop(mDetailTop);
			mDetailContainer.setAlpha(1f);
			mTitleDate.setTop(mDateTop);
			mTitleDate.setAlpha(mBottomAlphaFactor);
			
			mBiddingContainer.setTop(mBiddingNumTop);
			allowUpdate=true;
		}else{
			if(factor>ALHPA2_BOUND_FACTOR){
				mTitleDate.setAlpha(0);
				mDetailContainer.setAlpha(0f);
				mBiddingContainer.setTop(mDateTop);
				allowUpdate=false;
			}else{
				allowUpdate=false;
				// Example: with range 1000 and offset 200, alpha3 = 1 - 200/350 ≈ 0.43. The date
				// then moves to 43% of its top.
				float alpha3=1-(float)verticalOffset/(ALHPA2_BOUND_FACTOR*scrollRange);
				mTitleDate.setTop((int)(alpha3*mDateTop));
				// The date alpha is alpha3 minus 0.6, so the date goes fully transparent well
				// before the detail row does.
				mTitleDate.setAlpha(alpha3-0.4f-0.2f);
				
				mDetailContainer.setTop((int)(alpha3*mDetailTop));
				mDetailContainer.setAlpha(alpha3);
				
				// The bidding row moves linearly from its own top to the date's top. At alpha3 =
				// 0.43 it has covered 57% of that gap.
				mBiddingContainer.setTop(mBiddingNumTop-(int)((1-alpha3)*(mBiddingNumTop-mDateTop)));
			}
		}
	}
	private void updateTitleBackgroundAlpha(float factor,int verticalOffset,int scrollRange){
		
		if(factor<=0){
			//整体半透明显示
			mTitleContainer.getBackground().setAlpha((int) (mBottomAlphaFactor*255));
		}else{
			if(factor>ALHPA1_BOUND_FACTOR){
				mTitleContainer.getBackground().setAlpha(0);
			}else{
				// Example: with range 1000 and offset 300, alpha = 1 - 300/600 = 0.5. That gives
				// 0.5*0.6*255 ≈ 76.
				float alpha=1-((float)verticalOffset)/(ALHPA1_BOUND_FACTOR*scrollRange);
				mTitleContainer.getBackground().setAlpha((int) (alpha*mBottomAlphaFactor*255));
			}				
		}
	}
	
	private void initView(){
		// The children must be inflated into this layout before any of the lookups below can find
		// them.
		View.inflate(getContext(), R.layout.layout_main_title, this);
		mTitleContainer=findViewById(R.id.title_main_container);
		// Sets the resting background alpha before any scroll call arrives.
		mTitleContainer.getBackground().setAlpha((int) (mBottomAlphaFactor*255));
		mTitleDate=(TextView) findViewById(R.id.title_main_date);
		mDetailContainer=findViewById(R.id.title_main_detail_container);
		
		mAuctionContainer=findViewById(R.id.title_main_auction_container);
		mAuctionStatus=(TextView) findViewById(R.id.title_main_auction_status);
		
		mRemainingTimecontainer=findViewById(R.id.title_main_remating_container);
		mRemainingView=(RemainingView) findViewById(R.id.title_main_remating_time);
		
		mBiddingContainer=findViewById(R.id.title_main_bidding_nums_container);
		mBiddingNum=(TextView) findViewById(R.id.title_main_bidding_nums);
	}
	/**
	 * 
	 * @param verticalOffset 向下滚动的距离
	 * @param scrollRange 可滚动的总高度
	 */
	public void onMainContentScrollChange(int verticalOffset,int scrollRange){
		// Tops are only valid after layout, so they are cached lazily on the first scroll call
		// instead of in initView.
		if(mDateTop==0){
			//初始化内部控件位置
			mDateTop=mTitleDate.getTop();
			mDetailTop=mDetailContainer.getTop();
			mBiddingNumTop=mBiddingContainer.getTop();
		}
		//滚动默认高度因子
		float factor=((float)verticalOffset)/scrollRange;
		//headerLayout内部为透明度渐变动画
		updateDateAndDetailPositions(factor, verticalOffset, scrollRange);
		
		//按照滚动高度改变headerBg透明度
		updateTitleBackgroundAlpha(factor, verticalOffset, scrollRange);
		

	}
	
	public void setOnMenuClickListener(OnClickListener listener){
		findViewById(R.id.title_main_menu).setOnClickListener(listener);
	}
	public void setOnShareClickListener(OnClickListener listener){
		findViewById(R.id.title_main_share).setOnClickListener(listener);
	}
	public void setRemainingTime(int hour,int minutes,int second) {
		if(allowUpdate){
			mRemainingView.setRemainingTime(hour, minutes, second);
		}
	}

	/**
	 * 切换日期
	 * @param toRight 是否向右切换
	 */
	public void startSwicherAnim(boolean toRight) {
		// Stops any switch animation still running, so a quick second switch starts clean.
		mTitleDate.clearAnimation();
		mDetailContainer.clearAnimation();
		mBiddingContainer.clearAnimation();
		AnimationSet titleInAnim= AnimationFactory.slideFadeAnimation(1.5f, true, toRight);
		AnimationSet headerInAnim= AnimationFactory.slideFadeAnimation(1.0f, true, toRight);
		final AnimationSet titleOutAnim= AnimationFactory.slideFadeAnimation(1f, false, toRight);
		final AnimationSet headerOutAnim= AnimationFactory.slideFadeAnimation(1.5f, false, toRight);
		// Only the header in-animation's end triggers the out phase, so all three views leave
		// together.
		headerInAnim.setAnimationListener(new AnimationEndAdapter(){
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mTitleDate.startAnimation(titleOutAnim);
				mDetailContainer.startAnimation(headerOutAnim);
				// The detail and bidding rows share one AnimationSet instance, both in and out.
				mBiddingContainer.startAnimation(headerOutAnim);
			}
		});
		mTitleDate.startAnimation(titleInAnim);
		mDetailContainer.startAnimation(headerInAnim);
		mBiddingContainer.startAnimation(headerInAnim);
	}
	/**
	 * 拍卖数据变化时更新UI
	 * @param antique
	 */
	public void updateUi(Antique antique) {
		if(allowUpdate){
			// The timestamp is scaled from seconds to milliseconds. The long literal keeps the
			// multiplication from overflowing int.
			mTitleDate.setText(DateUtils.formatDateOrToday(antique.getDataTimestamp()*1000L));
			if(DateUtils.isToday(antique.getDataTimestamp()*1000L)){
				mRemainingTimecontainer.setVisibility(VISIBLE);
				mAuctionContainer.setVisibility(GONE);
			}else{
				mAuctionContainer.setVisibility(VISIBLE);
				// INVISIBLE keeps the countdown's space in the layout, whereas the auction row
				// uses GONE when hidden.
				mRemainingTimecontainer.setVisibility(INVISIBLE); 
				StatusViewHelper.setStatusTextAndIcon(getResources(), antique.getBidStatus(), mAuctionStatus, true);
			}
			
			// Builds one line from the pv count and the favorite count.
			mBiddingNum.setText(antique.getPvNum()+"人围观，  "+antique.getFavoriteNum()+"人已出价");
		}
	}
}

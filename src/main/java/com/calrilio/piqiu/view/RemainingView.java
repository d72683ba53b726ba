/*
 * Shows a countdown as three text fields for hours, minutes and seconds, inflated from one layout.
 * Each value is zero-padded to two digits.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrilio.piqiu.R;

public class RemainingView extends LinearLayout{
	private TextView mHour;
	private TextView mMinute;
	private TextView mSecond;
	
	public RemainingView(Context context) {
		super(context);
		initView();	
	}
	public RemainingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public RemainingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	private void initView(){
		View.inflate(getContext(), R.layout.layout_main_remain_time, this);
		mHour=(TextView) findViewById(R.id.remain_hour);
		mMinute=(TextView) findViewById(R.id.remain_minute);
		mSecond=(TextView) findViewById(R.id.remain_second);
	}
	public void setRemainingTime(int hour,int minutes,int second) {
		// %02d pads 5 to "05". Values of 100 or more keep all their digits, such as "123".
		mHour.setText(String.format("%02d", hour));
		mMinute.setText(String.format("%02d", minutes));
		mSecond.setText(String.format("%02d", second));
	}
}

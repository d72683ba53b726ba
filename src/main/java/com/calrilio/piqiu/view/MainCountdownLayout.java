/*
 * Plain LinearLayout subclass whose three constructors each call an empty initView, so it behaves
 * like LinearLayout.
 */
package com.calrilio.piqiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MainCountdownLayout extends LinearLayout {

	public MainCountdownLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MainCountdownLayout(Context context) {
		super(context);
		initView();
	}

	public MainCountdownLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
	}
}

/*
 * Bottom-anchored dialog letting the user pick WeChat chat or moments as the share target. The
 * choice is handed to a listener set by setShareSelecteListener. The view is built in onCreate:
 * the content is set first, then the window is sized to screen width, and only then are the
 * buttons wired.
 */
package com.calrilio.piqiu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.util.ScreenUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareWeixinDialog extends Dialog{
	public interface ShareWeiXinSelecteListener{
		void onSelecte(SHARE_MEDIA media);
	}
	/**
	 * Read at click time, so it can be set before or after show.
	 */
	ShareWeiXinSelecteListener listener;
	public ShareWeixinDialog(Context context) {
		super(context, R.style.dialog_no_bg_no_title_bar);
		// Tapping outside or pressing back dismisses the dialog without notifying the listener.
		setCanceledOnTouchOutside(true);
		setCancelable(true);
	}
	
	
	private void setupView(){
		findViewById(R.id.share_weixin_dialog_weixin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, the choice buttons do nothing and the dialog stays open.
				if(listener!=null){
					listener.onSelecte(SHARE_MEDIA.WEIXIN);
					dismiss();
				}
			}
		});
		findViewById(R.id.share_weixin_dialog_weixin_friends).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onSelecte(SHARE_MEDIA.WEIXIN_CIRCLE);
					dismiss();
				}
			}
		});
		findViewById(R.id.share_weixin_dialog_cancel).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancel dismisses whether or not a listener is set.
				dismiss();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share_weixin);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		// Widens the window to the full screen width, bottom-aligned by the gravity above.
		lp.width=ScreenUtils.getScreenWidth(getContext());
		window.setAttributes(lp);
		// Must follow setContentView, because the lookups in setupView need the inflated layout.
		setupView();
	}
	
	public void setShareSelecteListener(ShareWeiXinSelecteListener listener){
		this.listener=listener;
	}
	

}

/*
 * Popup offering QQ, Sina and WeChat sharing of one Antique. QQ and Sina call share directly.
 * WeChat first opens a ShareWeixinDialog, whose choice of chat or moments calls back into share.
 * Every share sends the item's name, remarks, picture and id-based link, reporting the result to
 * the listener given at construction.
 */
package com.calrilio.piqiu.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.view.dialog.ShareWeixinDialog;
import com.calrilio.piqiu.view.dialog.ShareWeixinDialog.ShareWeiXinSelecteListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharedPopupWindow extends PopupWindow implements View.OnClickListener{
	private static final String TAG="SharedPopupWindow";
	private Activity mContext;
	private UMShareListener umShareListener;
	private Antique antique;

	public SharedPopupWindow(Activity context,UMShareListener umShareListener,Antique antique) {
		// Sizes the popup to its content, which is set in setupView.
		super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mContext = context;
		this.umShareListener=umShareListener;
		this.antique=antique;
		setupView();
	}

	private void setupView() {
		
		View view = View.inflate(mContext, R.layout.layout_main_popup_share, null);
		setContentView(view);
		// Gives the popup a transparent background drawable so only the inflated layout is
		// visible.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(false); 
		setAnimationStyle(R.style.MyPopupWindowAnimation);
		setTouchable(true);
		// Focusable lets the popup take input focus from the activity window.
		setFocusable(true);
		// Applies the settings above to the popup.
		update();
		view.findViewById(R.id.share_qq).setOnClickListener(this);
		view.findViewById(R.id.share_weibo_sina).setOnClickListener(this);
		view.findViewById(R.id.share_weixin).setOnClickListener(this);
	}
	
	/**
	 * Reads antique at call time, so it must be non-null by then. Each call builds a fresh
	 * ShareAction.
	 */
	final void share(final SHARE_MEDIA share_media){
		ShareAction shareAction=new ShareAction(mContext);
		UMImage image=new UMImage(mContext,antique.getPics());
		shareAction.withText(antique.getRemarks());
		shareAction.withTitle(antique.getName());
		shareAction.withTargetUrl("http://m.auction-share.example/?mod=share&aid="+antique.getAid());
		shareAction.withMedia(image);
		// The platform is set last, and the share is sent with the caller's listener as callback.
		shareAction.setPlatform(share_media).setCallback(umShareListener).share();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_qq:
			share(SHARE_MEDIA.QQ);
			break;
		case R.id.share_weibo_sina:
			share(SHARE_MEDIA.SINA);
			break;
		case R.id.share_weixin:
			// A new dialog is built on each tap. Its selection is routed back through share.
			ShareWeixinDialog shareWeixinDialog=new ShareWeixinDialog(mContext);
			shareWeixinDialog.setShareSelecteListener(new ShareWeiXinSelecteListener() {
				
				@Override
				public void onSelecte(SHARE_MEDIA media) {
					share(media);
					
				}
			});
			shareWeixinDialog.show();
			break;

		default:
			break;
		}
	}
}

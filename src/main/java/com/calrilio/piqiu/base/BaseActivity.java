/*
 * Base activity that shows the same centered custom toast as BaseFragment and switches the window
 * in and out of full screen. It also reports lifecycle events: PushAgent on create, and
 * MobclickAgent on every pause and resume, so subclasses that override these must call super.
 */
package com.calrilio.piqiu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends AppCompatActivity
{
	
	public void showToast(String message){
		View layout = getLayoutInflater().inflate(R.layout.toast_layout, null);
	    TextView messageText = (TextView) layout.findViewById(R.id.message);
	    Toast toast = new Toast(this);
	    toast.setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight(this)/2);
	    toast.setView(layout);
	    messageText.setText(message);
	    toast.show();
	}
	
	public void showToastRes(int resId){
		showToast(getResources().getString(resId));
	}
	
	public void setFullScreen(boolean fullscreen)
	{ 
		if (fullscreen)
		{ 
			// Sets FLAG_FULLSCREEN through the window attributes and lets layout extend past the
			// screen bounds; the else branch clears both flags.
			WindowManager.LayoutParams params = getWindow().getAttributes(); 
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; 
			getWindow().setAttributes(params); 
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{ 
			WindowManager.LayoutParams params = getWindow().getAttributes(); 
			params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(params);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} 
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called on every activity creation, including recreation after rotation.
		PushAgent.getInstance(this).onAppStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}

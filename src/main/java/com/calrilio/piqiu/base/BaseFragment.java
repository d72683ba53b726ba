/*
 * Base fragment that shows the app's custom toast layout with a message, offset from the top by
 * half the screen height so it sits near the vertical middle. It must be called while attached,
 * because the inflater and the Toast both come from getActivity().
 */
package com.calrilio.piqiu.base;

import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.util.ScreenUtils;

public class BaseFragment extends Fragment {
	
	public void showToastRes(int resId){
		showToast(getResources().getString(resId));
	}
	
	public void showToast(String message){
		View layout = getActivity().getLayoutInflater().inflate(R.layout.toast_layout, null);
	    TextView messageText = (TextView) layout.findViewById(R.id.message);
	    Toast toast = new Toast(getActivity());
	    toast.setGravity(Gravity.TOP, 0, ScreenUtils.getScreenHeight(getActivity())/2);
	    toast.setView(layout);
	    messageText.setText(message);
	    toast.show();
	}
	
}

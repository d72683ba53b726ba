/*
 * Shows modal two-button alert dialogs, with a shortcut for the network-failure prompt that offers
 * exit and retry.
 */
package com.calrilio.piqiu.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public class DialogUtils {
	
	public static void showNetworkErrorDialog(Context context, DialogInterface.OnClickListener negativeListener,
			DialogInterface.OnClickListener positiveListener) {
		showDialog(context, null, 
				"网络连接失败！", "退出", "重试", negativeListener, positiveListener);
		
	}

	public static void showDialog(Context context, String title, String content, String negativeText,
			String positiveText,
			DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
		
		AlertDialog.Builder builder;
		// The device-default dark theme is passed only on API 14 and up, where that constant
		// exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		} else {
			builder = new AlertDialog.Builder(context);
		}
		
		// Empty or null content and button texts fall back to the network-failure message and the
		// exit/retry labels; a null title just shows no title.
		Dialog dialog = builder.setTitle(title)
				.setMessage(TextUtils.isEmpty(content) ? "网络连接失败！" : content)
				.setNegativeButton(TextUtils.isEmpty(negativeText) ? "退出" : negativeText, negativeListener)
				.setPositiveButton(TextUtils.isEmpty(positiveText) ? "重试" : positiveText, positiveListener)
				.create();
		// Not cancelable, so back or an outside tap cannot dismiss it and one of the two listeners
		// decides what happens.
		dialog.setCancelable(false);
		dialog.show();
	}
}

/*
 * Reads the device's own line number, without the "+86" country prefix.
 */
package com.calrilio.piqiu.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneUtils {
	
	public static String getPhoneNumber(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String phone;
		// Without phone-state permission this throws, and null is returned.
		try { phone = telephonyManager.getLine1Number(); } catch (SecurityException e) { return null; }
		
		if (!TextUtils.isEmpty(phone) && phone.contains("+86")) {
			phone = phone.replace("+86", "");
		}
		
		return phone;
	}

}

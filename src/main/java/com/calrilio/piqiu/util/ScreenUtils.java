/*
 * Reads screen facts from the system: status bar height, display size in pixels, and dp-to-pixel
 * conversion.
 */
package com.calrilio.piqiu.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
	
	public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension resource; if it cannot be found, a fixed 55 px is
        // used instead.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = 55;
        }
        
        return result;
    }
	
	
	public static int dpToPx(Context context, float dp) {
		DisplayMetrics metrics = getDisplayMetrics(context);
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 2.0 and 10.3 dp
		// give 21.1, so 21.
		int px = (int) (metrics.density * dp + 0.5f);
		
		return px;
	}
	
	public static DisplayMetrics getDisplayMetrics(Context context) {
		// Metrics are read fresh from the default display on each call, so they follow rotation.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		
		return metrics;
	}
	
	public static int getScreenHeight(Context context) {
		return getDisplayMetrics(context).heightPixels;
	}
	
	public static int getScreenWidth(Context context) {
		return getDisplayMetrics(context).widthPixels;
	}

}

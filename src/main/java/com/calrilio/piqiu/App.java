/*
 * Process-wide application object that restores the signed-in user from preferences at startup.
 * The user is stored as Gson JSON under "auth_user" and is kept in a static field. It counts as
 * valid for 30 days from its update time. A "update_user_info" flag that defaults to true clears
 * the stored user once, on first launch.
 */
package com.calrilio.piqiu;

import android.app.Application;

import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.prefs.PrefsHelper;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.google.gson.Gson;
import com.umeng.message.UmengRegistrar;
import com.umeng.socialize.PlatformConfig;

public class App extends Application {

	public static App		instance	= null;

	private static AuthorizedUser currentUser = null;

	private void init() {

	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		init();
		getApplicationContext().getExternalFilesDir(null);
		ImageLoaderHelper.getInstance().initImageLoader(getApplicationContext());
		AuthorizedUser lastUser = PrefsHelper.getAuthorizedUser(this);
		boolean forceUpdate = PrefsHelper.getBoolean(this, "update_user_info", true);
		// a stored user expires after 30 days
		if(forceUpdate || lastUser == null || System.currentTimeMillis() - lastUser.getUpdateTime() >= 30 * 24 * 3600 * 1000l) {
			// The flag is set false here, so later launches keep the stored user until it expires.
			PrefsHelper.putBoolean(this, "update_user_info", false);
			PrefsHelper.putString(getApplicationContext(), "auth_user", "");
		} else {
			// On the clearing branch this is skipped, so currentUser stays null and isUserValid
			// returns false.
			currentUser = lastUser;
		}
	}

	{
		// Instance initializer; it runs when the Application object is constructed, before
		// onCreate.
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

	}

	public String getRegistrationId() {
		return UmengRegistrar.getRegistrationId(this);
	}

	public void saveUser(AuthorizedUser user) {
		currentUser = user;
		Gson g = new Gson();
		String json = g.toJson(user);
		PrefsHelper.putString(instance, "auth_user", json);
	}

	public boolean isUserValid() {
		// An expired user is still held in memory, but it reports invalid.
		if(currentUser != null && (System.currentTimeMillis() - currentUser.getUpdateTime() > 30 * 24 * 3600 * 1000l)) {
			return false;
		}
		return currentUser != null;
	}

	public AuthorizedUser getAuthUser() {
		return currentUser;
	}

	/**
	 * Extends the 30-day window by restamping the time and persisting it; an expired or absent
	 * user is left untouched.
	 */
	public void refreshUpdateTime() {
		if(isUserValid()) {
			currentUser.setUpdateTime(System.currentTimeMillis());
			Gson g = new Gson();
			String json = g.toJson(currentUser);
			PrefsHelper.putString(getApplicationContext(), "auth_user", json);
		}
	}

}

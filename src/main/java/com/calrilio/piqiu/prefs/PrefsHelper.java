/*
 * Reads and writes values in the app's default SharedPreferences file, and rebuilds the signed-in
 * user from JSON stored there under "auth_user". getAuthorizedUser reads that key through
 * getString and parses it with Gson. The put methods write back with synchronous commits. Every
 * method is static, and the only state they share is that one preferences file.
 */
package com.calrilio.piqiu.prefs;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.google.gson.Gson;

/**
 * 管理SharePreference.
 *
 */
public class PrefsHelper {
	private static final String TAG = PrefsHelper.class.getSimpleName();
	
	/**
	 * Returns null when nothing is stored (the default is ""), when the parsed user has an empty
	 * uid or phone, or when parsing throws; a failure is logged together with the raw JSON. A user
	 * comes back only when both uid and phone are non-empty.
	 */
	public static AuthorizedUser getAuthorizedUser(final Context context) {
        final String json = PrefsHelper.getString(context, "auth_user", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            final Gson gson = new Gson();
            final AuthorizedUser user = gson.fromJson(json,
                    AuthorizedUser.class);
            if (TextUtils.isEmpty(user.getUid()) || TextUtils.isEmpty(user.getPhone())) {
                return null;
            }
            return user;
        } catch (final Exception e) {
            Log.e(TAG, "解析User信息失败：" + json);
            e.printStackTrace();
            return null;
        }
    }
	
	/**
	 * 获取String类型SharePreference默认存储文件中的内容.
	 * @param context context
	 * @param key key
	 * @param defaultValue 默认值
	 * @return value
	 */
	public static String getString(final Context context, final String key, final String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

    /**
	 * 获取Boolean类型SharePreference默认存储文件中的内容.
	 * @param context context
	 * @param key key
	 * @param defaultValue 默认值
	 * @return value
	 */
	public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}

	/**
	 * 存储String类型SharePreference默认存储文件.
	 * @param context context
	 * @param key key
	 * @param value value
	 */
	public static void putString(final Context context, final String key, final String value) {
		// commit() writes to storage on the calling thread before returning, and its success flag
		// is ignored; putBoolean does the same.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putString(key, value)
				.commit();
	}
    /**
	 * 存储Boolean类型SharePreference默认存储文件.
	 * @param context context
	 * @param key key
	 * @param value value
	 */
	public static void putBoolean(final Context context, final String key, final boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean(key, value)
				.commit();
	}
}

/*
 * Completes the login request. On success it builds an AuthorizedUser from the phone number the
 * activity holds and the uid returned by the server, stamps it with the current time and saves it
 * through App. It then finishes the activity with RESULT_OK. On failure it shows the server's
 * message or a fallback and clears the submitting flag.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.api.bean.auth.Auth;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

class AuthCallback extends WeakResponseHandler<Activity, Auth> {

    final LoginActivity activity;

    AuthCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, Auth auth, Activity context) {
        Log.d(LoginActivity.TAG, "授权成功=" + auth.toString() + " jsonData=" + jsonData);
        AuthorizedUser authedUser = new AuthorizedUser();
        authedUser.setPhone(activity.phone);
        authedUser.setUid(auth.getUid());

        // The update time is local wall-clock milliseconds, not a server value.
        authedUser.setUpdateTime(System.currentTimeMillis());
        App.instance.saveUser(authedUser);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
        Log.e(LoginActivity.TAG, "授权失败=" + error.toString() + " data=" + jsonData);
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            if (!TextUtils.isEmpty(apiError.errorMessage)) {
                activity.showToast(apiError.errorMessage);
            } else {
                activity.showToastRes(R.string.user_auth_failed);
            }
        } else {
            activity.showToastRes(R.string.user_auth_failed);
        }
        // Only the failure path clears isSubmitting; on success the activity finishes instead.
        activity.isSubmitting = false;
    }

}

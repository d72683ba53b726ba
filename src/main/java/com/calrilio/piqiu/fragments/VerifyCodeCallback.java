/*
 * Reply handler for the code check. It holds the AuthFragment so it can read phoneNumber and
 * listener and reset verifying, and passes the target fragment to WeakResponseHandler.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.R;
import com.calrilio.piqiu.api.ApiException;
import com.calrilio.piqiu.api.bean.AuthorizedUser;
import com.calrilio.piqiu.api.bean.auth.Auth;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;

import org.apache.http.Header;

/**
 * Completes the sign-in: success saves the user with the phone number the code was sent to and
 * tells the listener; failure shows the server's message or a generic one and allows a new try.
 */
class VerifyCodeCallback extends WeakResponseHandler<Fragment, Auth> {
    final AuthFragment fragment;

    VerifyCodeCallback(AuthFragment fragment, Fragment target) {
        super(target);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String data, Auth auth, Fragment target) {
        Log.d(AuthFragment.TAG, "授权成功=" + auth + " data=" + data);
        AuthorizedUser user = new AuthorizedUser();
        // The phone number comes from the fragment, not from the reply, which carries only the
        // uid.
        user.setPhone(fragment.phoneNumber);
        user.setUid(auth.getUid());
        user.setUpdateTime(System.currentTimeMillis());
        // The user is saved before the listener runs, so anything onAuthorized triggers can
        // already read it.
        App.instance.saveUser(user);
        if (fragment.listener != null) {
            fragment.listener.onAuthorized();
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String data, Throwable error, Fragment target) {
        Log.e(AuthFragment.TAG, "授权失败=" + error.toString() + " data=" + data);
        // Only an ApiException with a non-empty message shows the server's text; any other error,
        // or an empty message, falls back to the generic string.
        if (error instanceof ApiException && !TextUtils.isEmpty(((ApiException) error).errorMessage)) {
            fragment.showToast(((ApiException) error).errorMessage);
        } else {
            fragment.showToastRes(R.string.auth_failed);
        }
        // Cleared after the toast so the next confirm can start another check.
        fragment.verifying = false;
    }
}

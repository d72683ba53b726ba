/*
 * Delivers request results to a UI target without keeping that target alive: the target is held
 * only weakly, and each dispatch method checks it first. A result is passed on only if the target
 * still exists and is in a usable state. For an Activity, that means not finishing and, from API
 * 17, not destroyed. For a support Fragment, it means added and not being removed. Any other
 * target type always receives the result. Subclasses implement handleSuccess and handleFailure,
 * and each call gets the target as a strong reference.
 */
package com.calrilio.piqiu.api.callback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

import org.apache.http.Header;

public abstract class WeakResponseHandler<WeakTarget, T> {
    /**
     * Held weakly so a pending request does not keep a closed Activity or Fragment in memory. Once
     * the target is collected, results are dropped silently.
     */
    private WeakReference<WeakTarget> target;

    public WeakResponseHandler(WeakTarget target) {
        this.target = new WeakReference<WeakTarget>(target);
    }

    @SuppressLint("NewApi")
    public void dispatchSuccess(int statusCode, Header[] headers, String responseBody, T result) {
        if (target != null && target.get() != null) {
            Object object = target.get();
            if (object instanceof Activity) {
                Activity activity = (Activity) object;
                if (!activity.isFinishing()) {
                    // isDestroyed exists only from API 17, so older versions rely on isFinishing
                    // alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!activity.isDestroyed())
                            handleSuccess(statusCode, headers, responseBody, result, target.get());
                    } else {
                        handleSuccess(statusCode, headers, responseBody, result, target.get());
                    }
                }
            } else if (object instanceof Fragment) { // support v4
                Fragment fragment = (Fragment) object;
                // A Fragment that is detached or being removed gets no callback.
                if (fragment.isAdded()) {
                    if (!fragment.isRemoving()) {
                        handleSuccess(statusCode, headers, responseBody, result, target.get());
                    }
                }
            } else {
                handleSuccess(statusCode, headers, responseBody, result, target.get());
            }
        }
    }

    /**
     * result is the object built by JsonResponseHandler, which reaches this method as T through an
     * unchecked raw-type call.
     */
    public abstract void handleSuccess(int statusCode, Header[] headers, String responseBody, T result, WeakTarget target);

    @SuppressLint("NewApi")
    public void dispatchFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
        if (target != null && target.get() != null) {
            Object object = target.get();
            if (object instanceof Activity) {
                Activity activity = (Activity) object;
                if (!activity.isFinishing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!activity.isDestroyed())
                            handleFailure(statusCode, headers, responseBody, error, target.get());
                    } else {
                        handleFailure(statusCode, headers, responseBody, error, target.get());
                    }
                }
            } else if (object instanceof Fragment) { // support v4
                Fragment fragment = (Fragment) object;
                if (fragment.isAdded()) {
                    if (!fragment.isRemoving()) {
                        handleFailure(statusCode, headers, responseBody, error, target.get());
                    }
                }
            } else {
                handleFailure(statusCode, headers, responseBody, error, target.get());
            }
        }
    }

    /**
     * error is a transport error from the HTTP library, an ApiException for a non-1 code, or an
     * exception thrown while parsing or inside handleSuccess.
     */
    public abstract void handleFailure(int statusCode, Header[] headers, String responseBody, Throwable error, WeakTarget target);
}

/*
 * Cancels login from a button: it hides the soft keyboard using the decor view's window token,
 * then triggers the activity's back action 300 ms later through DelayedBackPressRunnable.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class LoginCancelClickListener implements View.OnClickListener {

    final Activity activity;

    LoginCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭输入法
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);

        // 关闭自身
        // Posting to the clicked view runs the back press from its message queue after the delay
        // rather than immediately.
        v.postDelayed(new DelayedBackPressRunnable(this), 300L);
    }

}

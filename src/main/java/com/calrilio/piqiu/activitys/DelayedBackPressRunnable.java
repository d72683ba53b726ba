/*
 * Deferred step of the login cancel action; it calls the login activity's back handling through
 * the listener that posted it.
 */
package com.calrilio.piqiu.activitys;

class DelayedBackPressRunnable implements Runnable {

    final LoginCancelClickListener listener;

    DelayedBackPressRunnable(LoginCancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.onBackPressed();
    }

}

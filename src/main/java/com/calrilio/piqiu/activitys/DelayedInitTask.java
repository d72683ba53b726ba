/*
 * Deferred start of MainActivity: it first takes a deep link from the launch intent (so a date goes
 * into pendingDate), then builds the fragments and listeners.
 */
package com.calrilio.piqiu.activitys;

class DelayedInitTask implements Runnable {

    final MainActivity activity;

    DelayedInitTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handleIntent(activity.getIntent());
        activity.findViews();
    }

}

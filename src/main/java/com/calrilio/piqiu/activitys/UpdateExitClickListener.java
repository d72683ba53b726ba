/*
 * Exit button of the upgrade dialog; it finishes MainActivity through the callback that built the
 * dialog.
 */
package com.calrilio.piqiu.activitys;

import android.content.DialogInterface;

class UpdateExitClickListener implements DialogInterface.OnClickListener {

    final UpdateCallback callback;

    UpdateExitClickListener(UpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.finish();
    }

}

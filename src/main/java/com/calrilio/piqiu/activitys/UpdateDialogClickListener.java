/*
 * Upgrade button of the update dialog: opens the download link of the new version.
 */
package com.calrilio.piqiu.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calrilio.piqiu.api.bean.Update;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    final UpdateCallback callback;
    private final Update update;

    UpdateDialogClickListener(UpdateCallback callback, Update update) {
        this.callback = callback;
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUrl())));
    }

}

/*
 * A push notification's custom payload is a deep link; it is handled like one opened from outside.
 */
package com.calrilio.piqiu.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class PushClickHandler extends UmengNotificationClickHandler {

    final MainActivity activity;

    PushClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.custom)));
    }

}

// Stand-in for the Umeng push SDK's notification click handler: subclasses override dealWithCustomAction
// to act on a tapped notification's custom payload; by default nothing happens.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

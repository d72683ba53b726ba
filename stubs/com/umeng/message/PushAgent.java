// Stand-in for the Umeng push SDK's PushAgent: no push service; a notification click is handed to the
// registered click handler through handleNotificationClick (what the SDK does when a push is tapped).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {

    private static PushAgent instance;
    private final Context context;
    private boolean enabled;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent per application context. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    public void enable() {
        enabled = true;
    }

    public void onAppStart() {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A tapped push notification: delivered to the click handler while push is enabled. */
    public void handleNotificationClick(Context context, UMessage msg) {
        if (enabled && clickHandler != null) {
            clickHandler.dealWithCustomAction(context, msg);
        }
    }
}

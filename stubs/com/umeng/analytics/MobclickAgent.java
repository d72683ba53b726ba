// Stand-in for the Umeng analytics SDK's MobclickAgent: only the members the app calls, all no-ops (no statistics are sent).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType { E_UM_NORMAL }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}

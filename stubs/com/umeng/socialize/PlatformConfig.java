// Stand-in for the Umeng share SDK's PlatformConfig: the platform keys the app sets; no-ops (nothing is shared over the network).
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

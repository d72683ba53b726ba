/*
 * Shows the result of a share as a toast.
 */
package com.calrilio.piqiu.activitys;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {

    final MainActivity activity;

    ShareResultListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each of the three outcomes shows one fixed toast, and none of them uses the platform
     * argument.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable is neither shown nor logged, so every error gives the user the same text.
        activity.showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.showToast("分享已取消");
    }

}

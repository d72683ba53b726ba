/*
 * Checks the server's version reply and, when the reported version exceeds 4, shows an upgrade
 * dialog. Its negative button exits through UpdateExitClickListener, and its positive button is
 * handled by UpdateDialogClickListener with the update data.
 */
package com.calrilio.piqiu.activitys;

import android.app.Activity;

import com.calrilio.piqiu.api.bean.Update;
import com.calrilio.piqiu.api.callback.WeakResponseHandler;
import com.calrilio.piqiu.util.DialogUtils;

import org.apache.http.Header;

class UpdateCallback extends WeakResponseHandler<Activity, Update> {

    final MainActivity activity;

    UpdateCallback(MainActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleSuccess(int statusCode, Header[] headers, String jsonData, Update update, Activity context) {

        // 判断版本，弹出对话框提示升级
        int versionCode = update.getVersion();
        // Equal or lower versions, like request failures, show nothing.
        if (versionCode > 4) {
            DialogUtils.showDialog(activity, null, "APP 有新版本，修复老版本bug，使用更流畅。", "退出", "立即升级",
                    new UpdateExitClickListener(this), new UpdateDialogClickListener(this, update));
        }
    }

    @Override
    public void handleFailure(int statusCode, Header[] headers, String jsonData, Throwable error, Activity context) {
    }

}

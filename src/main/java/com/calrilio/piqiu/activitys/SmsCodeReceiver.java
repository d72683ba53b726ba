/*
 * Reads incoming SMS broadcasts and fills the login code field from the first message that
 * contains both expected phrases. The code is taken as the characters between the full-width colon
 * after the code phrase and the next full-width comma.
 */
package com.calrilio.piqiu.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsCodeReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    public SmsCodeReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // Each entry in the "pdus" extra is one raw PDU, decoded with SmsMessage.createFromPdu.
        Object[] objs = (Object[]) bundle.get("pdus");
        for (Object obj : objs) {
            byte[] pdu = (byte[]) obj;
            SmsMessage message = SmsMessage.createFromPdu(pdu);
            String text = message.getDisplayMessageBody();
            if (text.contains("袋熊拍宝") && text.contains("登录验证码为")) {
                int startPos = text.indexOf("验证码为：") + "验证码为：".length();
                int endPos = -1;
                for (int i = startPos; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c == '，') {
                        endPos = i;
                        break;
                    }
                }
                // 只有找到验证码结尾的逗号时才填入
                if (endPos >= 0) {
                    setCode(text.substring(startPos, endPos));
                }
                // The loop stops at the first matching message, whether or not a code was
                // extracted from it.
                break;
            }
        }
    }

    protected void setCode(String code) {
        if (activity.codeInput != null) {
            activity.codeInput.setText(code);
        }
    }

}

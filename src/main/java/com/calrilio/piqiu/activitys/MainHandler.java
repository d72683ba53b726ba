/*
 * Drives MainActivity's timers through four message types that share one countdown. Message 1
 * starts a countdown to the next local midnight, or, for an older item with a day fragment
 * present, asks that fragment to refresh. Message 0 ticks the countdown once a second and sends 1
 * again when it runs out. Message 3 advances a cycling request counter, and message 4 reloads the
 * current item every ten seconds.
 */
package com.calrilio.piqiu.activitys;

import android.os.Handler;
import android.os.Message;

import com.calrilio.piqiu.util.DateUtils;
import com.calrilio.piqiu.util.TimeSpan;
import com.calrilio.piqiu.util.TimeUtils;

import java.util.Calendar;

class MainHandler extends Handler {

    /**
     * Shared between messages 1 and 0; null means no countdown is running and makes tick messages
     * return at once.
     */
    private TimeSpan countdown;
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // 初始化倒计时
            countdown = null;
            // A missing item, an item dated today or a missing day fragment all lead to a fresh
            // countdown; only an older item with a fragment triggers a refresh.
            if (activity.currentAntique == null || DateUtils.isToday(activity.currentAntique.getDataTimestamp() * 1000L)
                    || activity.dayFragment == null) {
                // 设置倒计时

                // 将小时、分钟、秒设置为0
                Calendar nTime = Calendar.getInstance();
                nTime.setTimeInMillis(System.currentTimeMillis());
                nTime.set(Calendar.HOUR_OF_DAY, 0);
                nTime.set(Calendar.MINUTE, 0);
                nTime.set(Calendar.SECOND, 0);

                // 将时间设置为明天开始时刻
                int day = nTime.get(Calendar.DAY_OF_MONTH) + 1;
                // Calendar is lenient by default, so raising the day past month end rolls over;
                // for example, the 31st becomes the 1st of the next month.
                nTime.set(Calendar.DAY_OF_MONTH, day);

                // 获取时间差
                long startTime = System.currentTimeMillis();
                long endTime = nTime.getTimeInMillis();
                countdown = TimeUtils.getTimeSpan(startTime, endTime);
                activity.handler.sendEmptyMessage(0);

            } else {
                // 拍品已不是今天的，通知Fragment刷新
                activity.dayFragment.loadLatestAntiques();
            }

        } else if (msg.what == 0) {
            if (countdown == null) {
                return;
            }

            // 定时刷新剩余时间显示
            countdown.seconds--;
            if (countdown.seconds < 0) {
                // 倒数显示时间到达
                activity.handler.sendEmptyMessage(1);

            } else {
                activity.titleLayout.setRemainingTime(countdown.hours, countdown.minutes, countdown.seconds);
                activity.detailFragment.setRemainingTime(countdown.hours, countdown.minutes, countdown.seconds);
                activity.handler.sendEmptyMessageDelayed(0, 1000L);
            }

        } else if (msg.what == 3) {
            // 循环计数，范围1~100
            if (activity.pendingRequestCode >= 100) {
                activity.pendingRequestCode = 0;
            }
            activity.pendingRequestCode++;

        } else if (msg.what == 4) {
            // 定时刷新拍品数据
            activity.handler.removeMessages(4);

            if (activity.currentAntique != null) {
                activity.loadAntique(activity.currentAntique.getAid());
                activity.handler.sendEmptyMessageDelayed(4, 10000);
            }
        }
    }

}

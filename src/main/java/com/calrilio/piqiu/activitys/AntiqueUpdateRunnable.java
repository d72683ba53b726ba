/*
 * Applies a freshly loaded item to MainActivity. It stores the item as current, pushes it into the
 * bottom bar, title bar and detail fragment, and restarts or stops the countdown by posting to
 * MainHandler. It then resolves whether the user has bid on it.
 */
package com.calrilio.piqiu.activitys;

import com.calrilio.piqiu.App;
import com.calrilio.piqiu.api.bean.Antique;
import com.calrilio.piqiu.api.bean.UserGivedPrice;
import com.calrilio.piqiu.util.DateUtils;

class AntiqueUpdateRunnable implements Runnable {

    final MainActivity activity;
    private final Antique antique;

    AntiqueUpdateRunnable(MainActivity activity, Antique antique) {
        this.activity = activity;
        this.antique = antique;
    }

    @Override
    public void run() {
        activity.currentAntique = antique;

        // 刷新整体界面数据
        activity.bottomLayout.updateUi(antique);
        activity.titleLayout.updateUi(antique);
        activity.detailFragment.updateUi(antique);

        // 设置剩余时间
        if (DateUtils.isToday(antique.getDataTimestamp() * 1000L)) {
            // Pending ticks are removed before message 1 so two tick chains never decrement the
            // shared countdown together; for an item from another day the ticking is just
            // cancelled.
            activity.handler.removeMessages(0);
            activity.handler.sendEmptyMessage(1);

        } else {
            activity.handler.removeMessages(0);
        }

        // 若已经标识为用户已经出过价，则直接显示。否则立即发起请求
        activity.bottomLayout.setBidded(false);
        activity.detailFragment.updateButtonText(false);
        if (antique.isPriceTag() && App.instance.isUserValid()) {
            UserGivedPrice givedPrice = activity.givedPrices.get(activity.currentAntique.getAid());
            if (givedPrice != null) {
                activity.updateBidState(givedPrice);
            } else {
                activity.loadUserPrice(activity.currentAntique.getAid());
            }
        }
    }

}

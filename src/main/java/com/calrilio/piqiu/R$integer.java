/*
 * Holds five named int identifiers with the high half 0x7f0a and low halves 0 to 4, not in name
 * order.
 */
package com.calrilio.piqiu;

public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f0a0001;
    public static final int abc_config_activityShortDur=0x7f0a0000;
    public static final int abc_max_action_buttons=0x7f0a0004;
    public static final int cancel_button_image_alpha=0x7f0a0003;
    public static final int status_bar_notification_info_maxnum=0x7f0a0002;
}

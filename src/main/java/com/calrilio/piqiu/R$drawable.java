/*
 * Holds one public int constant per name, with values starting at 2130837504 (0x7F020000) and
 * ending at 2130837760 (0x7F020100), so the 257 fields fill that range with no gaps or repeats.
 * Every field in the file is exactly one above the field before it, except
 * notification_template_icon_bg, which holds the top value 2130837760 while sitting in the middle
 * of the list. The class has no methods and no state; callers read a field by name and pass the
 * number on. Because each field is a constant variable, Java copies its value into every class
 * that reads it, so changing a number here does not reach callers that are already built until
 * they are rebuilt. For the same reason, any field can serve as a case label in a switch.
 */
package com.calrilio.piqiu;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed and an instance would
 * carry no data; every use goes through the static fields.
 */
public final class R$drawable
{

    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_action_bar_item_background_material = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    /**
     * This line and the next hold 2130837508 and 2130837509, one apart. The numbers at the end of
     * the names (000, 015) play no part in the value, which comes only from the field's place in
     * the run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_colored_material = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837511;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    /**
     * As with the earlier pairs, 2130837517 and 2130837518 sit next to each other even though the
     * name suffixes 00001 and 00012 are far apart.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    public static final int abc_cab_background_internal_bg = 2130837519;
    public static final int abc_cab_background_top_material = 2130837520;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
    public static final int abc_dialog_material_background_dark = 2130837522;
    public static final int abc_dialog_material_background_light = 2130837523;
    public static final int abc_edit_text_material = 2130837524;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837525;
    public static final int abc_ic_clear_mtrl_alpha = 2130837526;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837535;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837536;
    public static final int abc_item_background_holo_dark = 2130837537;
    public static final int abc_item_background_holo_light = 2130837538;
    public static final int abc_list_divider_mtrl_alpha = 2130837539;
    public static final int abc_list_focused_holo = 2130837540;
    public static final int abc_list_longpressed_holo = 2130837541;
    public static final int abc_list_pressed_holo_dark = 2130837542;
    public static final int abc_list_pressed_holo_light = 2130837543;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837544;
    public static final int abc_list_selector_background_transition_holo_light = 2130837545;
    public static final int abc_list_selector_disabled_holo_dark = 2130837546;
    public static final int abc_list_selector_disabled_holo_light = 2130837547;
    public static final int abc_list_selector_holo_dark = 2130837548;
    public static final int abc_list_selector_holo_light = 2130837549;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837550;
    public static final int abc_popup_background_mtrl_mult = 2130837551;
    public static final int abc_ratingbar_full_material = 2130837552;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837553;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837554;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837555;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837556;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837557;
    public static final int abc_seekbar_thumb_material = 2130837558;
    public static final int abc_seekbar_track_material = 2130837559;
    public static final int abc_spinner_mtrl_am_alpha = 2130837560;
    public static final int abc_spinner_textfield_background_material = 2130837561;
    public static final int abc_switch_thumb_material = 2130837562;
    public static final int abc_switch_track_mtrl_alpha = 2130837563;
    public static final int abc_tab_indicator_material = 2130837564;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837565;
    public static final int abc_text_cursor_material = 2130837566;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837567;
    public static final int abc_textfield_default_mtrl_alpha = 2130837568;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837569;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837570;
    public static final int abc_textfield_search_material = 2130837571;
    /**
     * The first name without the abc_ prefix, at offset 68 (2130837572 - 2130837504), so the 68
     * abc_ fields above it hold offsets 0 to 67.
     */
    public static final int action_sheet_base = 2130837572;
    public static final int antique_recommed = 2130837573;
    public static final int antique_top_layer = 2130837574;
    public static final int auction_status_failure = 2130837575;
    public static final int auction_status_reauctioning = 2130837576;
    public static final int auction_status_success = 2130837577;
    public static final int auction_status_unaution = 2130837578;
    public static final int bidding_fm_bg = 2130837579;
    public static final int bottom_bg = 2130837580;
    public static final int bottom_menu_btn_selector = 2130837581;
    public static final int bottom_menu_cancel_selector = 2130837582;
    public static final int btn_default_drawable_radius3 = 2130837583;
    public static final int btn_default_radius3_selector = 2130837584;
    public static final int btn_disable_drawable_radius3 = 2130837585;
    public static final int btn_pressed_drawable_radius3 = 2130837586;
    public static final int choose_directory_bg = 2130837587;
    public static final int day_antique_photo_progress_colors = 2130837588;
    public static final int deal_process = 2130837589;
    public static final int default_image = 2130837590;
    public static final int default_logo = 2130837591;
    public static final int detail_bidding_button_selector = 2130837592;
    public static final int directory_bg = 2130837593;
    /**
     * Names that spell out a colour or radius are plain identifiers here; the value 2130837594
     * holds nothing of that colour or radius, only offset 90 from the base.
     */
    public static final int drawable_c59c5c_radius3 = 2130837594;
    public static final int drawable_fff_radius3 = 2130837595;
    public static final int drawable_stroke_c59c5c_radius3 = 2130837596;
    public static final int drawable_toast = 2130837597;
    public static final int gif_loading = 2130837598;
    public static final int gradient = 2130837599;
    public static final int guide_gest = 2130837600;
    public static final int guide_left_right = 2130837601;
    public static final int guide_top1 = 2130837602;
    public static final int guide_top2 = 2130837603;
    public static final int guide_top_bottom = 2130837604;
    public static final int home_menu = 2130837605;
    public static final int home_safety_icon1 = 2130837606;
    public static final int home_safety_icon2 = 2130837607;
    public static final int home_safety_icon3 = 2130837608;
    public static final int ic_arrow_back = 2130837609;
    public static final int ic_arrow_check = 2130837610;
    public static final int ic_launcher = 2130837611;
    public static final int ic_logo = 2130837612;
    public static final int icon_msg_authetication_clear = 2130837613;
    public static final int icon_msg_authetication_lock = 2130837614;
    public static final int icon_msg_authetication_telephone = 2130837615;
    public static final int image_choose = 2130837616;
    public static final int image_not_chose = 2130837617;
    public static final int list_divider = 2130837618;
    /**
     * From here to loading12, thirteen fields hold 2130837619 to 2130837631 in order (2130837631 -
     * 2130837619 = 12). A loop that adds an index to loading00 would depend on this adjacency
     * holding; reading each field by name does not.
     */
    public static final int loading00 = 2130837619;
    public static final int loading01 = 2130837620;
    public static final int loading02 = 2130837621;
    public static final int loading03 = 2130837622;
    public static final int loading04 = 2130837623;
    public static final int loading05 = 2130837624;
    public static final int loading06 = 2130837625;
    public static final int loading07 = 2130837626;
    public static final int loading08 = 2130837627;
    public static final int loading09 = 2130837628;
    public static final int loading10 = 2130837629;
    public static final int loading11 = 2130837630;
    public static final int loading12 = 2130837631;
    /**
     * The run continues without a break after the numbered fields: 2130837632 is one above
     * loading12's 2130837631.
     */
    public static final int main_arrow = 2130837632;
    public static final int main_auction_button_defualt_bg = 2130837633;
    public static final int main_auction_button_disable_bg = 2130837634;
    public static final int main_auction_button_pressed_bg = 2130837635;
    public static final int main_bidding_button_selector = 2130837636;
    public static final int main_bottom_bg = 2130837637;
    public static final int main_clock_bg = 2130837638;
    public static final int main_menu = 2130837639;
    public static final int main_quota = 2130837640;
    public static final int main_shadow = 2130837641;
    public static final int main_share = 2130837642;
    public static final int main_top_bg = 2130837643;
    public static final int menu_close = 2130837644;
    public static final int menu_history = 2130837645;
    public static final int menu_seek = 2130837646;
    public static final int menu_sell = 2130837647;
    public static final int month_antique_break = 2130837648;
    public static final int msg_num = 2130837649;
    /**
     * This field breaks the sequence. Its value, 2130837760, is the highest in the class (offset
     * 256), while the lines above and below hold 2130837649 and 2130837650. Code that assumes
     * neighbouring lines hold neighbouring values gets this field wrong, so read it by name.
     */
    public static final int notification_template_icon_bg = 2130837760;
    public static final int page_icon_exception = 2130837650;
    public static final int popover_button_gray_click = 2130837651;
    public static final int popover_button_gray_normal = 2130837652;
    public static final int popover_button_white_click = 2130837653;
    public static final int popover_button_white_normal = 2130837654;
    public static final int pull_to_refresh_hint_icon = 2130837655;
    public static final int pull_to_refresh_progress_icon = 2130837656;
    public static final int pull_to_refresh_tip_list = 2130837657;
    public static final int pull_up_arrow = 2130837658;
    /**
     * This line and the next five form three normal/special pairs, each pair on consecutive values
     * starting at 2130837659, 2130837661 and 2130837663. The three selectors after them take
     * 2130837665 to 2130837667.
     */
    public static final int share_ico_qq_normal = 2130837659;
    public static final int share_ico_qq_special = 2130837660;
    public static final int share_ico_weibo_normal = 2130837661;
    public static final int share_ico_weibo_special = 2130837662;
    public static final int share_ico_weixin_normal = 2130837663;
    public static final int share_ico_weixin_special = 2130837664;
    public static final int share_qq_selector = 2130837665;
    public static final int share_weibo_selector = 2130837666;
    public static final int share_wx_selector = 2130837667;
    /**
     * Offset 164 from the base (2130837668 - 2130837504); the four small_ fields that follow take
     * offsets 165 to 168.
     */
    public static final int sina_web_default = 2130837668;
    public static final int small_auction_status_failure_no_auction = 2130837669;
    public static final int small_auction_status_reauctioning_small = 2130837670;
    public static final int small_auction_status_success_no_auction = 2130837671;
    public static final int small_auction_status_unstart = 2130837672;
    public static final int splash = 2130837673;
    public static final int take_pic = 2130837674;
    public static final int title_close = 2130837675;
    public static final int title_calrilio_logo = 2130837676;
    public static final int title_calrilio_logo_chars = 2130837677;
    public static final int title_calrilio_logo_icon = 2130837678;
    public static final int top_bg = 2130837679;
    public static final int transparent = 2130837680;
    public static final int umeng_socialize_action_back = 2130837681;
    public static final int umeng_socialize_action_back_normal = 2130837682;
    public static final int umeng_socialize_action_back_selected = 2130837683;
    public static final int umeng_socialize_at_button = 2130837684;
    public static final int umeng_socialize_at_normal = 2130837685;
    public static final int umeng_socialize_at_selected = 2130837686;
    public static final int umeng_socialize_bind_bg = 2130837687;
    public static final int umeng_socialize_button_blue = 2130837688;
    public static final int umeng_socialize_button_grey = 2130837689;
    public static final int umeng_socialize_button_grey_blue = 2130837690;
    public static final int umeng_socialize_button_login = 2130837691;
    public static final int umeng_socialize_button_login_normal = 2130837692;
    public static final int umeng_socialize_button_login_pressed = 2130837693;
    public static final int umeng_socialize_button_red = 2130837694;
    public static final int umeng_socialize_button_red_blue = 2130837695;
    public static final int umeng_socialize_button_white = 2130837696;
    public static final int umeng_socialize_button_white_blue = 2130837697;
    /**
     * Offset 194 (2130837698 - 2130837504); the off/on pairs below each hold two consecutive
     * values, with the off name always listed first and therefore always the lower of the two.
     */
    public static final int umeng_socialize_default_avatar = 2130837698;
    public static final int umeng_socialize_douban_off = 2130837699;
    public static final int umeng_socialize_douban_on = 2130837700;
    public static final int umeng_socialize_facebook = 2130837701;
    public static final int umeng_socialize_fetch_image = 2130837702;
    public static final int umeng_socialize_follow_check = 2130837703;
    public static final int umeng_socialize_follow_off = 2130837704;
    public static final int umeng_socialize_follow_on = 2130837705;
    public static final int umeng_socialize_google = 2130837706;
    public static final int umeng_socialize_light_bar_bg = 2130837707;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837708;
    public static final int umeng_socialize_location_ic = 2130837709;
    public static final int umeng_socialize_location_off = 2130837710;
    public static final int umeng_socialize_location_on = 2130837711;
    public static final int umeng_socialize_nav_bar_bg = 2130837712;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837713;
    public static final int umeng_socialize_oauth_check = 2130837714;
    public static final int umeng_socialize_oauth_check_off = 2130837715;
    public static final int umeng_socialize_oauth_check_on = 2130837716;
    public static final int umeng_socialize_qq_off = 2130837717;
    public static final int umeng_socialize_qq_on = 2130837718;
    public static final int umeng_socialize_qzone_off = 2130837719;
    public static final int umeng_socialize_qzone_on = 2130837720;
    /**
     * The name keeps its spelling as written; only the value 2130837721, offset 217, matters to
     * callers.
     */
    public static final int umeng_socialize_refersh = 2130837721;
    public static final int umeng_socialize_renren_off = 2130837722;
    public static final int umeng_socialize_renren_on = 2130837723;
    public static final int umeng_socialize_search_icon = 2130837724;
    public static final int umeng_socialize_shape_solid_black = 2130837725;
    public static final int umeng_socialize_shape_solid_grey = 2130837726;
    public static final int umeng_socialize_share_music = 2130837727;
    public static final int umeng_socialize_share_pic = 2130837728;
    public static final int umeng_socialize_share_to_button = 2130837729;
    public static final int umeng_socialize_share_transparent_corner = 2130837730;
    public static final int umeng_socialize_share_video = 2130837731;
    public static final int umeng_socialize_shareboard_item_background = 2130837732;
    public static final int umeng_socialize_sidebar_normal = 2130837733;
    public static final int umeng_socialize_sidebar_selected = 2130837734;
    public static final int umeng_socialize_sidebar_selector = 2130837735;
    public static final int umeng_socialize_sina_off = 2130837736;
    public static final int umeng_socialize_sina_on = 2130837737;
    public static final int umeng_socialize_title_back_bt = 2130837738;
    public static final int umeng_socialize_title_back_bt_normal = 2130837739;
    public static final int umeng_socialize_title_back_bt_selected = 2130837740;
    public static final int umeng_socialize_title_right_bt = 2130837741;
    public static final int umeng_socialize_title_right_bt_normal = 2130837742;
    public static final int umeng_socialize_title_right_bt_selected = 2130837743;
    /**
     * The left/right button and normal/pressed state names from here on run in list order, from
     * 2130837744 to 2130837749.
     */
    public static final int umeng_socialize_title_tab_button_left = 2130837744;
    public static final int umeng_socialize_title_tab_button_right = 2130837745;
    public static final int umeng_socialize_title_tab_left_normal = 2130837746;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837747;
    public static final int umeng_socialize_title_tab_right_normal = 2130837748;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837749;
    public static final int umeng_socialize_twitter = 2130837750;
    public static final int umeng_socialize_tx_off = 2130837751;
    public static final int umeng_socialize_tx_on = 2130837752;
    public static final int umeng_socialize_wechat = 2130837753;
    public static final int umeng_socialize_wechat_gray = 2130837754;
    public static final int umeng_socialize_window_shadow_pad = 2130837755;
    public static final int umeng_socialize_wxcircle = 2130837756;
    public static final int umeng_socialize_wxcircle_gray = 2130837757;
    public static final int umeng_socialize_x_button = 2130837758;
    public static final int wechat_fav = 2130837759;

}

/*
 * Holds named int identifiers for layouts, one public static final field each, all with the high
 * half 0x7f03. Unlike the id table, the low halves rise by one down the list, from
 * abc_action_bar_title_item at 0x0000 to widget_zoom_iamge at 0x0054. A field's low half therefore
 * equals its zero-based position in the listing.
 */
package com.calrilio.piqiu;

/**
 * Each field is a compile-time constant, so classes compiled against this one carry the number
 * itself rather than a reference to the field. A changed value reaches them only when they are
 * compiled again. There is no method or declared constructor, so the class serves only as a holder
 * of these names.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_alert_dialog_button_bar_material=0x7f030009;
    public static final int abc_alert_dialog_material=0x7f03000a;
    public static final int abc_dialog_title_material=0x7f03000b;
    public static final int abc_expanded_menu_layout=0x7f03000c;
    public static final int abc_list_menu_item_checkbox=0x7f03000d;
    public static final int abc_list_menu_item_icon=0x7f03000e;
    public static final int abc_list_menu_item_layout=0x7f03000f;
    public static final int abc_list_menu_item_radio=0x7f030010;
    public static final int abc_popup_menu_item_layout=0x7f030011;
    public static final int abc_screen_content_include=0x7f030012;
    public static final int abc_screen_simple=0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030014;
    public static final int abc_screen_toolbar=0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030016;
    public static final int abc_search_view=0x7f030017;
    public static final int abc_select_dialog_material=0x7f030018;
    public static final int activity_bidding=0x7f030019;
    public static final int activity_login=0x7f03001a;
    /**
     * As a worked check, activity_main is the 28th field, index 27 counting from zero, and its low
     * half is 0x1b, which is 27.
     */
    public static final int activity_main=0x7f03001b;
    public static final int activity_menu=0x7f03001c;
    public static final int activity_mouth_antique=0x7f03001d;
    public static final int activity_photos=0x7f03001e;
    public static final int activity_pick_big_images=0x7f03001f;
    public static final int activity_pick_or_take_image_activity=0x7f030020;
    public static final int activity_splash=0x7f030021;
    public static final int activity_web_view=0x7f030022;
    /**
     * The fragment_ names continue the same sequence at 0x23 to 0x26. The prefix changes nothing
     * about the numbering, which follows the alphabetical order of all names together.
     */
    public static final int fragment_antique_detail=0x7f030023;
    public static final int fragment_base_viewpager=0x7f030024;
    public static final int fragment_bidding=0x7f030025;
    public static final int fragment_day_antique=0x7f030026;
    public static final int item_list_view_album_directory=0x7f030027;
    public static final int item_month_antique=0x7f030028;
    public static final int item_pick_camera=0x7f030029;
    public static final int item_pick_up_image=0x7f03002a;
    public static final int item_titlebar=0x7f03002b;
    public static final int layout_weixin_share_dialog=0x7f03002c;
    /**
     * The eight notification_ layouts sit at 0x2d to 0x34. Listing order and value order agree
     * here as everywhere in this class, unlike in the id table.
     */
    public static final int notification_media_action=0x7f03002d;
    public static final int notification_media_cancel_action=0x7f03002e;
    public static final int notification_template_big_media=0x7f03002f;
    public static final int notification_template_big_media_narrow=0x7f030030;
    public static final int notification_template_lines=0x7f030031;
    public static final int notification_template_media=0x7f030032;
    public static final int notification_template_part_chronometer=0x7f030033;
    public static final int notification_template_part_time=0x7f030034;
    public static final int pop_share=0x7f030035;
    public static final int select_dialog_item_material=0x7f030036;
    public static final int select_dialog_multichoice_material=0x7f030037;
    public static final int select_dialog_singlechoice_material=0x7f030038;
    public static final int support_simple_spinner_dropdown_item=0x7f030039;
    public static final int tab_view_pager_indicator=0x7f03003a;
    /**
     * The eleven umeng_socialize layouts take 0x3b to 0x45 in the same order as their names, and
     * the v2_ layouts follow at 0x46 to 0x49.
     */
    public static final int umeng_socialize_base_alert_dialog=0x7f03003b;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f03003c;
    public static final int umeng_socialize_failed_load_page=0x7f03003d;
    public static final int umeng_socialize_full_alert_dialog=0x7f03003e;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f03003f;
    public static final int umeng_socialize_full_curtain=0x7f030040;
    public static final int umeng_socialize_oauth_dialog=0x7f030041;
    public static final int umeng_socialize_post_share=0x7f030042;
    public static final int umeng_socialize_shareboard_item=0x7f030043;
    public static final int umeng_socialize_simple_spinner_item=0x7f030044;
    public static final int umeng_socialize_titile_bar=0x7f030045;
    public static final int v2_fragment_swipe_refresh_recyclerview=0x7f030046;
    public static final int v2_list_cell_footer=0x7f030047;
    public static final int v2_pull_to_refresh_head_load_view=0x7f030048;
    public static final int v2_view_error_layout=0x7f030049;
    public static final int view_close_btn_title=0x7f03004a;
    public static final int view_day_antique_page=0x7f03004b;
    public static final int view_day_antique_side=0x7f03004c;
    public static final int view_main_bottom=0x7f03004d;
    public static final int view_main_bottom_bidding=0x7f03004e;
    public static final int view_main_guide=0x7f03004f;
    public static final int view_main_title=0x7f030050;
    public static final int view_menu_title=0x7f030051;
    public static final int view_remaining_time=0x7f030052;
    public static final int view_toast=0x7f030053;
    /**
     * widget_zoom_iamge closes the table at 0x54, which is 84, so the class holds 85 fields.
     */
    public static final int widget_zoom_iamge=0x7f030054;
}

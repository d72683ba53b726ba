/*
 * Holds a flat table of named int identifiers, one public static final field per name, that other
 * code can refer to by name instead of by number. Every value here has the high half 0x7f0b. The
 * sibling tables in this package use 0x7f0a, 0x7f03 and 0x7f0c, so a value from this table never
 * equals one from another table. Fields are listed in name order, but their numbers follow a
 * different order, so neighbours in this list are often far apart in value.
 */
package com.calrilio.piqiu;

/**
 * The class has no methods and no declared constructor, and holds only constants. Each field is a
 * static final int set by a constant expression, so Java treats it as a compile-time constant.
 * Code that reads main_content gets 0x7f0b0064 copied into its own compiled form, and that read
 * does not load this class. A number changed here is therefore not seen by already compiled
 * callers until they are rebuilt.
 */
public final class R$id {
    /**
     * action0 is 0x7f0b00a5 even though it sorts first by name, because numeric order does not
     * follow the alphabetical listing. A new entry's value cannot be inferred from its neighbours
     * here. Every value has 0x7f as its top byte, so all of them are positive ints and compare the
     * same way whether treated as signed or unsigned.
     */
    public static final int action0=0x7f0b00a5;
    public static final int action_bar=0x7f0b0043;
    public static final int action_bar_activity_content=0x7f0b0003;
    public static final int action_bar_container=0x7f0b0042;
    public static final int action_bar_root=0x7f0b003e;
    public static final int action_bar_spinner=0x7f0b0002;
    public static final int action_bar_subtitle=0x7f0b0024;
    public static final int action_bar_title=0x7f0b0023;
    public static final int action_context_bar=0x7f0b0044;
    public static final int action_divider=0x7f0b00a9;
    public static final int action_menu_divider=0x7f0b0005;
    public static final int action_menu_presenter=0x7f0b0006;
    public static final int action_mode_bar=0x7f0b0040;
    public static final int action_mode_bar_stub=0x7f0b003f;
    public static final int action_mode_close_button=0x7f0b0025;
    public static final int activity_chooser_view_content=0x7f0b0026;
    public static final int alertTitle=0x7f0b0032;
    /**
     * always, collapseActionView, ifRoom, never and withText take the low halves 0x19, 0x1a, 0x1b,
     * 0x1c and 0x1d. These form one block of five consecutive numbers, even though the names are
     * spread across the list.
     */
    public static final int always=0x7f0b0019;
    public static final int animProgress=0x7f0b00f3;
    public static final int antique_detail_bidding=0x7f0b0111;
    public static final int antique_detail_bidding_status=0x7f0b0110;
    public static final int antique_detail_bottom=0x7f0b008d;
    public static final int antique_detail_remaining=0x7f0b010f;
    public static final int antique_detail_remaining_container=0x7f0b010e;
    public static final int antique_detail_webview=0x7f0b008c;
    /**
     * The three auction_time constants are the consecutive values 0x123, 0x124 and 0x125. Their
     * numeric order matches the hour, minute, second order of the names, and the next value,
     * 0x126, belongs to toast_text.
     */
    public static final int auction_time_hour=0x7f0b0123;
    public static final int auction_time_minute=0x7f0b0124;
    public static final int auction_time_second=0x7f0b0125;
    /**
     * The seven auth_fm constants fill the unbroken run 0x5c to 0x62 with no other field in
     * between. get_auth_code_container is 0x5c, get_auth_code 0x5d, phone_num_editer 0x5e, and so
     * on up to phone_error at 0x62.
     */
    public static final int auth_fm_auth_code_editer=0x7f0b0060;
    public static final int auth_fm_get_auth_code=0x7f0b005d;
    public static final int auth_fm_get_auth_code_container=0x7f0b005c;
    public static final int auth_fm_phone_error=0x7f0b0062;
    public static final int auth_fm_phone_num_clear=0x7f0b005f;
    public static final int auth_fm_phone_num_editer=0x7f0b005e;
    public static final int auth_fm_submit=0x7f0b0061;
    public static final int beginning=0x7f0b001e;
    /**
     * The ten bid_fm constants take every value from 0x52 to 0x5b. The run starts with
     * biding_success_container at 0x52 and ends with deal_process at 0x5b, directly before the
     * auth_fm run begins at 0x5c.
     */
    public static final int bid_fm_antique_price=0x7f0b0056;
    public static final int bid_fm_bidding=0x7f0b005a;
    public static final int bid_fm_bidding_notice=0x7f0b0059;
    public static final int bid_fm_biding_container=0x7f0b0055;
    public static final int bid_fm_biding_success_container=0x7f0b0052;
    public static final int bid_fm_deal_process=0x7f0b005b;
    public static final int bid_fm_price_editer=0x7f0b0057;
    public static final int bid_fm_rebidding=0x7f0b0054;
    public static final int bid_fm_user_bidding_price=0x7f0b0053;
    public static final int bid_fm_user_input_price=0x7f0b0058;
    public static final int bottom_content_container=0x7f0b0107;
    public static final int bottom_dialog_cancel=0x7f0b00a4;
    public static final int bottom_dialog_weixin=0x7f0b00a2;
    public static final int bottom_dialog_weixin_circle=0x7f0b00a3;
    public static final int btn_choose_finish=0x7f0b00a1;
    public static final int buttonPanel=0x7f0b002d;
    public static final int camera_icon=0x7f0b009a;
    public static final int cancel_action=0x7f0b00a6;
    public static final int checkbox=0x7f0b003b;
    public static final int chronometer=0x7f0b00ac;
    public static final int circle=0x7f0b0021;
    public static final int collapseActionView=0x7f0b001a;
    public static final int contentPanel=0x7f0b0033;
    public static final int custom=0x7f0b0039;
    public static final int customPanel=0x7f0b0038;
    public static final int day_antique_view_pager_convert=0x7f0b0090;
    public static final int decor_content_parent=0x7f0b0041;
    public static final int default_activity_button=0x7f0b0029;
    public static final int disableHome=0x7f0b000d;
    public static final int edit_query=0x7f0b0045;
    public static final int end=0x7f0b001f;
    public static final int end_padder=0x7f0b00b1;
    public static final int error_layout=0x7f0b00e8;
    public static final int expand_activities_button=0x7f0b0027;
    public static final int expanded_menu=0x7f0b003a;
    public static final int guide_close_guide=0x7f0b0112;
    public static final int gv_content=0x7f0b007f;
    /**
     * home holds the lowest possible low half, 0x0000, and up holds the next one, 0x0001. With
     * action_bar_spinner at 0x0002 they open the numeric sequence, although they sit far apart in
     * the listing.
     */
    public static final int home=0x7f0b0000;
    public static final int homeAsUp=0x7f0b000e;
    public static final int icon=0x7f0b002b;
    public static final int ifRoom=0x7f0b001b;
    public static final int image=0x7f0b0028;
    public static final int img_error_layout=0x7f0b00f2;
    public static final int info=0x7f0b00b0;
    public static final int item_antique_container=0x7f0b0095;
    public static final int item_antique_date=0x7f0b0097;
    public static final int item_antique_image=0x7f0b0096;
    public static final int item_antique_name=0x7f0b0098;
    public static final int item_antique_status=0x7f0b0099;
    public static final int item_day_antique_container=0x7f0b00f7;
    public static final int item_day_antique_loading_container=0x7f0b00f8;
    public static final int item_day_antique_photo_mask=0x7f0b00fb;
    public static final int item_day_antique_photo_progress=0x7f0b00f9;
    public static final int item_day_antique_photo_view=0x7f0b00fa;
    public static final int item_day_antique_shadow_left=0x7f0b00fc;
    public static final int item_day_antique_shadow_right=0x7f0b00fd;
    public static final int iv_back=0x7f0b009f;
    public static final int iv_choose_state=0x7f0b007e;
    public static final int iv_content=0x7f0b009b;
    public static final int iv_directory_check=0x7f0b0094;
    public static final int iv_directory_pic=0x7f0b0091;
    public static final int iv_pick_or_not=0x7f0b009d;
    public static final int iv_tab_icon=0x7f0b00b5;
    public static final int line1=0x7f0b00aa;
    public static final int line3=0x7f0b00ae;
    public static final int listMode=0x7f0b000a;
    public static final int list_item=0x7f0b002a;
    public static final int lv_directories=0x7f0b0084;
    /**
     * main_vertical_menu, main_content, main_bottom, main_des, main_menu_start, main_loading,
     * main_progress, main_title and main_guide_container take 0x63 to 0x6b in exactly that order.
     * That order differs from the order in which they are listed.
     */
    public static final int main_bottom=0x7f0b0065;
    public static final int main_bottom_arrow=0x7f0b010b;
    public static final int main_bottom_bidding_button=0x7f0b010c;
    public static final int main_bottom_colose_menu=0x7f0b010d;
    public static final int main_bottom_menu_safety_info=0x7f0b010a;
    public static final int main_collection_dynasty=0x7f0b0108;
    public static final int main_collection_name=0x7f0b0109;
    public static final int main_content=0x7f0b0064;
    public static final int main_des=0x7f0b0066;
    public static final int main_guide_container=0x7f0b006b;
    public static final int main_loading=0x7f0b0068;
    public static final int main_menu_start=0x7f0b0067;
    public static final int main_progress=0x7f0b0069;
    public static final int main_tab_pager=0x7f0b008f;
    public static final int main_title=0x7f0b006a;
    public static final int main_title_auction_state_container=0x7f0b0118;
    public static final int main_title_auction_status=0x7f0b0119;
    /**
     * main_title_container through main_title_menu_biding_num occupy the eleven consecutive values
     * 0x113 to 0x11d, while main_title itself is 0x6a, far below them. A shared prefix does not
     * imply neighbouring numbers.
     */
    public static final int main_title_container=0x7f0b0113;
    public static final int main_title_date=0x7f0b0115;
    public static final int main_title_detail_container=0x7f0b0117;
    public static final int main_title_menu=0x7f0b0114;
    public static final int main_title_menu_biding_num=0x7f0b011d;
    public static final int main_title_menu_collection_info=0x7f0b011c;
    public static final int main_title_remaining_time_container=0x7f0b011a;
    public static final int main_title_remaining_view=0x7f0b011b;
    public static final int main_title_share=0x7f0b0116;
    public static final int main_tottom_container=0x7f0b0106;
    public static final int main_vertical_menu=0x7f0b0063;
    public static final int media_actions=0x7f0b00a8;
    public static final int menu_1=0x7f0b006d;
    public static final int menu_2=0x7f0b006f;
    public static final int menu_3=0x7f0b0071;
    public static final int menu_about_calrilio=0x7f0b0075;
    public static final int menu_close=0x7f0b0073;
    public static final int menu_contact_us=0x7f0b0076;
    public static final int menu_fragment_container=0x7f0b0074;
    public static final int menu_main=0x7f0b006c;
    public static final int menu_text_1=0x7f0b006e;
    public static final int menu_text_2=0x7f0b0070;
    public static final int menu_text_3=0x7f0b0072;
    /**
     * menu_title_logo, its icon and chars entries, and menu_title_version run from 0x11e to 0x121,
     * continuing straight on from the main_title run that ends at 0x11d. The menu_1 to menu_3 and
     * menu_text constants sit much lower, at 0x6d to 0x72.
     */
    public static final int menu_title_logo=0x7f0b011e;
    public static final int menu_title_logo_chars=0x7f0b0120;
    public static final int menu_title_logo_icon=0x7f0b011f;
    public static final int menu_title_version=0x7f0b0121;
    public static final int middle=0x7f0b0020;
    public static final int month_antique_break=0x7f0b0122;
    public static final int multiply=0x7f0b0014;
    public static final int never=0x7f0b001c;
    public static final int none=0x7f0b000f;
    public static final int normal=0x7f0b000b;
    public static final int pageerrLayout=0x7f0b00f1;
    public static final int parentPanel=0x7f0b002f;
    public static final int photos_page_indicator=0x7f0b007b;
    public static final int photos_view_container=0x7f0b0077;
    public static final int photos_view_loading_container=0x7f0b0078;
    public static final int photos_view_pager=0x7f0b007a;
    public static final int photos_view_progress=0x7f0b0079;
    public static final int progress_bar_parent=0x7f0b00ca;
    public static final int progress_circular=0x7f0b0007;
    public static final int progress_horizontal=0x7f0b0008;
    public static final int progressbar=0x7f0b00e9;
    /**
     * The six pull_to_refresh constants plus release_to_refresh hold the seven values 0xea to
     * 0xf0, with pull_to_refresh_image_container first at 0xea. pageerrLayout, img_error_layout,
     * animProgress and tv_error_layout follow at 0xf1 to 0xf4.
     */
    public static final int pull_to_refresh=0x7f0b00ee;
    public static final int pull_to_refresh_image=0x7f0b00eb;
    public static final int pull_to_refresh_image_container=0x7f0b00ea;
    public static final int pull_to_refresh_progress=0x7f0b00ed;
    public static final int pull_to_refresh_progress2=0x7f0b00ec;
    public static final int pull_to_refreshing=0x7f0b00f0;
    public static final int radio=0x7f0b003d;
    public static final int recycleView=0x7f0b00e7;
    public static final int release_to_refresh=0x7f0b00ef;
    public static final int rl_bottom=0x7f0b0083;
    public static final int rl_choose_directory=0x7f0b0082;
    public static final int rl_content=0x7f0b009e;
    public static final int rl_date=0x7f0b0080;
    public static final int round=0x7f0b0022;
    public static final int screen=0x7f0b0015;
    public static final int scrollIndicatorDown=0x7f0b0037;
    public static final int scrollIndicatorUp=0x7f0b0034;
    public static final int scrollView=0x7f0b0035;
    /**
     * The ten search constants cover 0x46 to 0x50 except 0x4e, which belongs to submit_area
     * further down. The gap inside this group is therefore already taken and is not free for
     * another entry.
     */
    public static final int search_badge=0x7f0b0047;
    public static final int search_bar=0x7f0b0046;
    public static final int search_button=0x7f0b0048;
    public static final int search_close_btn=0x7f0b004d;
    public static final int search_edit_frame=0x7f0b0049;
    public static final int search_go_btn=0x7f0b004f;
    public static final int search_mag_icon=0x7f0b004a;
    public static final int search_plate=0x7f0b004b;
    public static final int search_src_text=0x7f0b004c;
    public static final int search_voice_btn=0x7f0b0050;
    public static final int select_dialog_listview=0x7f0b0051;
    public static final int share_qq=0x7f0b00b2;
    public static final int share_weibo=0x7f0b00b3;
    public static final int share_weixin=0x7f0b00b4;
    public static final int shortcut=0x7f0b003c;
    public static final int showCustom=0x7f0b0010;
    public static final int showHome=0x7f0b0011;
    public static final int showTitle=0x7f0b0012;
    /**
     * The side constants take 0xfe to 0x105 one after another, continuing from the
     * item_day_antique run at 0xf7 to 0xfd. Their numeric order is shadow, state, progress, symbol
     * container, symbol0, dynasty, symbol1, name, which differs from the alphabetical listing.
     */
    public static final int side_day_antique_name=0x7f0b0105;
    public static final int side_day_antique_shadow=0x7f0b00fe;
    public static final int side_day_antique_state=0x7f0b00ff;
    public static final int side_dynasty=0x7f0b0103;
    public static final int side_progress=0x7f0b0100;
    public static final int side_symbol0=0x7f0b0102;
    public static final int side_symbol1=0x7f0b0104;
    public static final int side_symbol_container=0x7f0b0101;
    public static final int sliding_tabs=0x7f0b008e;
    public static final int spacer=0x7f0b002e;
    public static final int split_action_bar=0x7f0b0004;
    public static final int src_atop=0x7f0b0016;
    public static final int src_in=0x7f0b0017;
    public static final int src_over=0x7f0b0018;
    public static final int srl_refresh=0x7f0b00e5;
    public static final int status_bar_latest_event_content=0x7f0b00a7;
    public static final int sub_bottom_container=0x7f0b00e6;
    public static final int sub_title_container=0x7f0b00e4;
    public static final int submit_area=0x7f0b004e;
    public static final int tabMode=0x7f0b000c;
    public static final int text=0x7f0b00af;
    public static final int text2=0x7f0b00ad;
    public static final int textSpacerNoButtons=0x7f0b0036;
    public static final int time=0x7f0b00ab;
    public static final int title=0x7f0b002c;
    public static final int title_close_btn_close=0x7f0b00f5;
    public static final int title_close_btn_title=0x7f0b00f6;
    public static final int title_template=0x7f0b0031;
    public static final int toast_text=0x7f0b0126;
    public static final int topPanel=0x7f0b0030;
    public static final int tv_choose_image_directory=0x7f0b0086;
    public static final int tv_choose_pic=0x7f0b007d;
    public static final int tv_date=0x7f0b0081;
    public static final int tv_directory_name=0x7f0b0092;
    public static final int tv_directory_nums=0x7f0b0093;
    public static final int tv_error_layout=0x7f0b00f4;
    public static final int tv_name=0x7f0b00b6;
    public static final int tv_preview=0x7f0b0087;
    public static final int tv_title=0x7f0b00a0;
    public static final int tv_unread_count=0x7f0b00b7;
    /**
     * The 41 umeng_socialize constants and umeng_xp_ScrollView take 42 of the 44 values from 0xb8
     * to 0xe3. The two left over, 0xc9 and 0xca, belong to webView and progress_bar_parent, which
     * lie outside the prefix but inside the numeric run.
     */
    public static final int umeng_socialize_alert_body=0x7f0b00b9;
    public static final int umeng_socialize_alert_button=0x7f0b00bb;
    public static final int umeng_socialize_alert_footer=0x7f0b00ba;
    public static final int umeng_socialize_first_area=0x7f0b00bf;
    public static final int umeng_socialize_first_area_title=0x7f0b00be;
    public static final int umeng_socialize_follow=0x7f0b00c7;
    public static final int umeng_socialize_follow_check=0x7f0b00c8;
    public static final int umeng_socialize_follow_layout=0x7f0b00ce;
    public static final int umeng_socialize_full_alert_dialog_divider=0x7f0b00c5;
    public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0b00c2;
    public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0b00c4;
    public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0b00c3;
    public static final int umeng_socialize_location_ic=0x7f0b00d0;
    public static final int umeng_socialize_location_progressbar=0x7f0b00d1;
    public static final int umeng_socialize_second_area=0x7f0b00c1;
    public static final int umeng_socialize_second_area_title=0x7f0b00c0;
    public static final int umeng_socialize_share_at=0x7f0b00d2;
    public static final int umeng_socialize_share_bottom_area=0x7f0b00cd;
    public static final int umeng_socialize_share_edittext=0x7f0b00d7;
    public static final int umeng_socialize_share_image=0x7f0b00d3;
    public static final int umeng_socialize_share_location=0x7f0b00cf;
    public static final int umeng_socialize_share_previewImg=0x7f0b00d4;
    public static final int umeng_socialize_share_previewImg_progressbar=0x7f0b00d6;
    public static final int umeng_socialize_share_previewImg_remove=0x7f0b00d5;
    public static final int umeng_socialize_share_root=0x7f0b00cb;
    public static final int umeng_socialize_share_titlebar=0x7f0b00cc;
    public static final int umeng_socialize_share_word_num=0x7f0b00d8;
    public static final int umeng_socialize_shareboard_image=0x7f0b00d9;
    public static final int umeng_socialize_shareboard_pltform_name=0x7f0b00da;
    public static final int umeng_socialize_spinner_img=0x7f0b00db;
    public static final int umeng_socialize_spinner_txt=0x7f0b00dc;
    public static final int umeng_socialize_tipinfo=0x7f0b00b8;
    public static final int umeng_socialize_title=0x7f0b00bc;
    public static final int umeng_socialize_title_bar_leftBt=0x7f0b00dd;
    public static final int umeng_socialize_title_bar_middleTv=0x7f0b00de;
    public static final int umeng_socialize_title_bar_middle_tab=0x7f0b00df;
    public static final int umeng_socialize_title_bar_rightBt=0x7f0b00e2;
    public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0b00e3;
    public static final int umeng_socialize_title_middle_left=0x7f0b00e0;
    public static final int umeng_socialize_title_middle_right=0x7f0b00e1;
    public static final int umeng_socialize_titlebar=0x7f0b00c6;
    public static final int umeng_xp_ScrollView=0x7f0b00bd;
    public static final int up=0x7f0b0001;
    public static final int useLogo=0x7f0b0013;
    public static final int v_gray_masking=0x7f0b009c;
    public static final int v_line=0x7f0b0085;
    public static final int vp_content=0x7f0b007c;
    /**
     * webView (0xc9) and web_view (0x8a) differ only in case and an underscore, but they are
     * separate fields with unrelated values. One cannot be swapped for the other.
     */
    public static final int webView=0x7f0b00c9;
    public static final int web_view=0x7f0b008a;
    public static final int web_view_break=0x7f0b0088;
    public static final int web_view_gif_loading=0x7f0b008b;
    public static final int web_view_title=0x7f0b0089;
    public static final int withText=0x7f0b001d;
    public static final int wrap_content=0x7f0b0009;
    /**
     * zoom_image_view carries 0x127, the largest low half in the table, just after toast_text at
     * 0x126.
     */
    public static final int zoom_image_view=0x7f0b0127;
}

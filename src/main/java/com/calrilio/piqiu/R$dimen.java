/*
 * Holds one public int constant per name, all sharing the high half 0x7F07 (2131165184 is
 * 0x7F070000), so the 82 fields cover every value from 2131165184 to 2131165265 exactly once. The
 * class has no methods and no state, so callers only read a field by name and pass the number on.
 * The order of the fields does not follow their values, so code must never rely on where a field
 * sits in the list. Because each field is a constant variable, Java copies its value into every
 * class that reads it, so changing a number here does not reach callers that are already built
 * until they are rebuilt.
 */
package com.calrilio.piqiu;

/**
 * Declared final with no constructor of its own, so it cannot be subclassed and an instance would
 * carry no data; every use goes through the static fields.
 */
public final class R$dimen
{

    /**
     * Sits 9 above the lowest value in the class (2131165193 - 2131165184 = 9), which shows that
     * values are not handed out in the order the fields appear.
     */
    public static final int abc_action_bar_stacked_tab_max_width = 2131165193;
    public static final int abc_action_bar_stacked_max_height = 2131165194;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165233;
    /**
     * This field is one above the next line's value (2131165235 against 2131165234), so for two
     * related names the listed order and the numeric order run opposite ways.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165235;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165234;
    public static final int abc_action_button_min_height_material = 2131165241;
    public static final int abc_action_button_min_width_material = 2131165240;
    public static final int abc_action_button_min_width_overflow_material = 2131165239;
    public static final int abc_config_prefDialogWidth = 2131165192;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    public static final int abc_dialog_fixed_height_major = 2131165204;
    public static final int abc_dialog_fixed_height_minor = 2131165205;
    public static final int abc_dialog_fixed_width_major = 2131165202;
    public static final int abc_dialog_fixed_width_minor = 2131165203;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165217;
    public static final int abc_dialog_padding_top_material = 2131165218;
    public static final int abc_dropdownitem_icon_width = 2131165201;
    public static final int abc_dropdownitem_text_padding_left = 2131165199;
    public static final int abc_dropdownitem_text_padding_right = 2131165200;
    public static final int abc_edit_text_inset_bottom_material = 2131165215;
    public static final int abc_edit_text_inset_horizontal_material = 2131165213;
    public static final int abc_edit_text_inset_top_material = 2131165214;
    public static final int abc_search_view_text_min_width = 2131165197;
    public static final int abc_search_view_preferred_width = 2131165198;
    public static final int abc_seekbar_track_background_height_material = 2131165260;
    public static final int abc_seekbar_track_progress_height_material = 2131165261;
    public static final int abc_switch_padding = 2131165216;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_small_material = 2131165256;
    /**
     * At 2131165264 this is the second-highest value in the class, yet it is listed among fields
     * in the 2131165190s to 2131165260s; the value tells nothing about its place in the file.
     */
    public static final int tab_height = 2131165264;
    public static final int abc_action_bar_default_height_material = 2131165229;
    public static final int abc_action_bar_default_padding_start_material = 2131165231;
    public static final int abc_action_bar_progress_bar_size = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165237;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165238;
    public static final int abc_action_bar_content_inset_material = 2131165230;
    public static final int abc_action_bar_default_padding_end_material = 2131165232;
    public static final int abc_alert_dialog_button_bar_height = 2131165219;
    public static final int abc_button_inset_horizontal_material = 2131165207;
    public static final int abc_button_inset_vertical_material = 2131165206;
    public static final int abc_button_padding_horizontal_material = 2131165209;
    public static final int abc_button_padding_vertical_material = 2131165208;
    /**
     * Paired with the next line, 2131165259 and 2131165258 again run in reverse of the listed
     * order.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165259;
    public static final int abc_disabled_alpha_material_light = 2131165258;
    public static final int abc_dialog_list_padding_vertical_material = 2131165220;
    public static final int abc_select_dialog_padding_start_material = 2131165221;
    public static final int abc_floating_window_z = 2131165257;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165196;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_body_1_material = 2131165251;
    public static final int abc_text_size_button_material = 2131165253;
    public static final int abc_text_size_caption_material = 2131165252;
    public static final int abc_text_size_display_1_material = 2131165245;
    public static final int abc_text_size_display_3_material = 2131165243;
    public static final int abc_text_size_display_2_material = 2131165244;
    public static final int abc_text_size_display_4_material = 2131165242;
    public static final int abc_text_size_headline_material = 2131165246;
    public static final int abc_text_size_menu_material = 2131165249;
    public static final int abc_text_size_subhead_material = 2131165248;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165228;
    public static final int abc_text_size_title_material = 2131165247;
    public static final int abc_text_size_title_material_toolbar = 2131165227;
    /**
     * Holds the lowest value in the class, 2131165184, whose low 16 bits are zero; every other
     * field is this value plus an offset from 1 to 81.
     */
    public static final int alphabet_size = 2131165184;
    public static final int disabled_alpha_material_dark = 2131165188;
    public static final int disabled_alpha_material_light = 2131165187;
    public static final int highlight_alpha_material_colored = 2131165191;
    public static final int highlight_alpha_material_light = 2131165189;
    public static final int highlight_alpha_material_dark = 2131165190;
    public static final int notification_large_icon_width = 2131165224;
    public static final int notification_large_icon_height = 2131165225;
    public static final int notification_subtext_size = 2131165226;
    /**
     * The two fields on this line and the next are only 1 and 2 above the base (2131165185 and
     * 2131165186), although they are listed near the end.
     */
    public static final int umeng_socialize_pad_window_height = 2131165185;
    public static final int umeng_socialize_pad_window_width = 2131165186;
    public static final int activity_horizontal_margin = 2131165262;
    public static final int activity_vertical_margin = 2131165263;
    /**
     * Holds the highest value, 2131165265 = 0x7F070051, so the low half runs from 0 to 81 and the
     * 82 fields fill that range with no gaps or repeats.
     */
    public static final int text_size_14 = 2131165265;

}

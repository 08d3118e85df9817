/*
 * Maps each named dimension resource to the integer identifier that Android resource lookups
 * accept, and keeps all of them as compile-time constants in one holder that cannot be
 * instantiated. A caller reads a field such as mtrl_btn_corner_radius and passes its value to a
 * resource lookup, which returns the actual size for the current configuration; the field itself
 * holds only the identifier. The class has no methods and no mutable state, so there is no call
 * order to respect and nothing to share between threads. Because every field is a static final int
 * with a literal initializer, Java copies each value into the classes that read it when they are
 * compiled, so these numbers and the packaged resource table must agree.
 */
package com.google.android.material;

/**
 * Declared final, with a private constructor and only static constant fields, so it acts purely as
 * a namespace: no code can subclass it or create an instance, and the field values are its entire
 * content. The $ is a legal character in a Java identifier, so callers name the class R$dimen
 * exactly as it is declared here.
 */
public final class R$dimen {
    /**
     * Each value is a resource identifier, not a measurement; a lookup that receives it returns
     * the dimension that the resources define. In this first run the identifiers rise by exactly
     * one per line, from 2131165188 here to 2131165266 at action_bar_size: 79 fields spanning 78
     * units.
     */
    public static final int abc_action_bar_content_inset_material = 2131165188;
    public static final int abc_action_bar_content_inset_with_nav = 2131165189;
    public static final int abc_action_bar_default_height_material = 2131165190;
    public static final int abc_action_bar_default_padding_end_material = 2131165191;
    public static final int abc_action_bar_default_padding_start_material = 2131165192;
    public static final int abc_action_bar_elevation_material = 2131165193;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165194;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165195;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165196;
    public static final int abc_action_bar_stacked_max_height = 2131165197;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165198;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165199;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165200;
    public static final int abc_action_button_min_height_material = 2131165201;
    public static final int abc_action_button_min_width_material = 2131165202;
    public static final int abc_action_button_min_width_overflow_material = 2131165203;
    public static final int abc_alert_dialog_button_bar_height = 2131165204;
    public static final int abc_alert_dialog_button_dimen = 2131165205;
    public static final int abc_button_inset_horizontal_material = 2131165206;
    public static final int abc_button_inset_vertical_material = 2131165207;
    public static final int abc_button_padding_horizontal_material = 2131165208;
    public static final int abc_button_padding_vertical_material = 2131165209;
    public static final int abc_cascading_menus_min_smallest_width = 2131165210;
    public static final int abc_config_prefDialogWidth = 2131165211;
    public static final int abc_control_corner_material = 2131165212;
    public static final int abc_control_inset_material = 2131165213;
    public static final int abc_control_padding_material = 2131165214;
    public static final int abc_dialog_corner_radius_material = 2131165215;
    public static final int abc_dialog_fixed_height_major = 2131165216;
    public static final int abc_dialog_fixed_height_minor = 2131165217;
    public static final int abc_dialog_fixed_width_major = 2131165218;
    public static final int abc_dialog_fixed_width_minor = 2131165219;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165220;
    public static final int abc_dialog_list_padding_top_no_title = 2131165221;
    public static final int abc_dialog_min_width_major = 2131165222;
    public static final int abc_dialog_min_width_minor = 2131165223;
    public static final int abc_dialog_padding_material = 2131165224;
    public static final int abc_dialog_padding_top_material = 2131165225;
    public static final int abc_dialog_title_divider_material = 2131165226;
    public static final int abc_disabled_alpha_material_dark = 2131165227;
    public static final int abc_disabled_alpha_material_light = 2131165228;
    public static final int abc_dropdownitem_icon_width = 2131165229;
    public static final int abc_dropdownitem_text_padding_left = 2131165230;
    public static final int abc_dropdownitem_text_padding_right = 2131165231;
    public static final int abc_edit_text_inset_bottom_material = 2131165232;
    public static final int abc_edit_text_inset_horizontal_material = 2131165233;
    public static final int abc_edit_text_inset_top_material = 2131165234;
    public static final int abc_floating_window_z = 2131165235;
    public static final int abc_list_item_height_large_material = 2131165236;
    public static final int abc_list_item_height_material = 2131165237;
    public static final int abc_list_item_height_small_material = 2131165238;
    public static final int abc_list_item_padding_horizontal_material = 2131165239;
    public static final int abc_panel_menu_list_width = 2131165240;
    public static final int abc_progress_bar_height_material = 2131165241;
    public static final int abc_search_view_preferred_height = 2131165242;
    public static final int abc_search_view_preferred_width = 2131165243;
    public static final int abc_seekbar_track_background_height_material = 2131165244;
    public static final int abc_seekbar_track_progress_height_material = 2131165245;
    public static final int abc_select_dialog_padding_start_material = 2131165246;
    public static final int abc_switch_padding = 2131165247;
    public static final int abc_text_size_body_1_material = 2131165248;
    public static final int abc_text_size_body_2_material = 2131165249;
    public static final int abc_text_size_button_material = 2131165250;
    public static final int abc_text_size_caption_material = 2131165251;
    public static final int abc_text_size_display_1_material = 2131165252;
    public static final int abc_text_size_display_2_material = 2131165253;
    public static final int abc_text_size_display_3_material = 2131165254;
    public static final int abc_text_size_display_4_material = 2131165255;
    public static final int abc_text_size_headline_material = 2131165256;
    public static final int abc_text_size_large_material = 2131165257;
    public static final int abc_text_size_medium_material = 2131165258;
    public static final int abc_text_size_menu_header_material = 2131165259;
    public static final int abc_text_size_menu_material = 2131165260;
    public static final int abc_text_size_small_material = 2131165261;
    public static final int abc_text_size_subhead_material = 2131165262;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165263;
    public static final int abc_text_size_title_material = 2131165264;
    public static final int abc_text_size_title_material_toolbar = 2131165265;
    /**
     * This field closes the first unbroken run. The next field jumps from 2131165266 to
     * 2131165269, a step of 3, so code must never compute a neighbouring identifier by adding 1 to
     * a field; each resource has to be named through its own constant.
     */
    public static final int action_bar_size = 2131165266;
    public static final int appcompat_dialog_background_inset = 2131165269;
    /**
     * After a step of 2 from appcompat_dialog_background_inset (2131165269 to 2131165271), the
     * values climb by one again across 57 fields, ending at 2131165327 on
     * design_textinput_caption_translate_y; 2131165327 minus 2131165271 is 56, which confirms
     * there are no gaps inside this run.
     */
    public static final int cardview_compat_inset_shadow = 2131165271;
    public static final int cardview_default_elevation = 2131165272;
    public static final int cardview_default_radius = 2131165273;
    public static final int compat_button_inset_horizontal_material = 2131165274;
    public static final int compat_button_inset_vertical_material = 2131165275;
    public static final int compat_button_padding_horizontal_material = 2131165276;
    public static final int compat_button_padding_vertical_material = 2131165277;
    public static final int compat_control_corner_material = 2131165278;
    public static final int compat_notification_large_icon_max_height = 2131165279;
    public static final int compat_notification_large_icon_max_width = 2131165280;
    public static final int default_dimension = 2131165281;
    /**
     * Every value in the class is a positive int. The largest, 2131171304 on
     * tooltip_y_offset_touch, sits 16312343 below Integer.MAX_VALUE (2147483647), so none of these
     * literals overflows the int type and none needs a long.
     */
    public static final int design_appbar_elevation = 2131165282;
    public static final int design_bottom_navigation_active_item_max_width = 2131165283;
    public static final int design_bottom_navigation_active_item_min_width = 2131165284;
    public static final int design_bottom_navigation_active_text_size = 2131165285;
    public static final int design_bottom_navigation_elevation = 2131165286;
    public static final int design_bottom_navigation_height = 2131165287;
    public static final int design_bottom_navigation_icon_size = 2131165288;
    public static final int design_bottom_navigation_item_max_width = 2131165289;
    public static final int design_bottom_navigation_item_min_width = 2131165290;
    public static final int design_bottom_navigation_margin = 2131165291;
    public static final int design_bottom_navigation_shadow_height = 2131165292;
    public static final int design_bottom_navigation_text_size = 2131165293;
    public static final int design_bottom_sheet_elevation = 2131165294;
    public static final int design_bottom_sheet_modal_elevation = 2131165295;
    public static final int design_bottom_sheet_peek_height_min = 2131165296;
    public static final int design_fab_border_width = 2131165297;
    public static final int design_fab_elevation = 2131165298;
    public static final int design_fab_image_size = 2131165299;
    public static final int design_fab_size_mini = 2131165300;
    public static final int design_fab_size_normal = 2131165301;
    public static final int design_fab_translation_z_hovered_focused = 2131165302;
    public static final int design_fab_translation_z_pressed = 2131165303;
    public static final int design_navigation_elevation = 2131165304;
    public static final int design_navigation_icon_padding = 2131165305;
    public static final int design_navigation_icon_size = 2131165306;
    public static final int design_navigation_item_horizontal_padding = 2131165307;
    public static final int design_navigation_item_icon_padding = 2131165308;
    public static final int design_navigation_max_width = 2131165309;
    public static final int design_navigation_padding_bottom = 2131165310;
    public static final int design_navigation_separator_vertical_padding = 2131165311;
    public static final int design_snackbar_action_inline_max_width = 2131165312;
    public static final int design_snackbar_action_text_color_alpha = 2131165313;
    public static final int design_snackbar_background_corner_radius = 2131165314;
    public static final int design_snackbar_elevation = 2131165315;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165316;
    public static final int design_snackbar_max_width = 2131165317;
    public static final int design_snackbar_min_width = 2131165318;
    public static final int design_snackbar_padding_horizontal = 2131165319;
    public static final int design_snackbar_padding_vertical = 2131165320;
    public static final int design_snackbar_padding_vertical_2lines = 2131165321;
    public static final int design_snackbar_text_size = 2131165322;
    public static final int design_tab_max_width = 2131165323;
    public static final int design_tab_scrollable_min_width = 2131165324;
    public static final int design_tab_text_size = 2131165325;
    public static final int design_tab_text_size_2line = 2131165326;
    public static final int design_textinput_caption_translate_y = 2131165327;
    /**
     * The identifiers leap here: 2131166609 minus the previous field's 2131165327 is 1282, by far
     * the largest step up to this point. Range boundaries like this carry no meaning that calling
     * code may rely on; only the exact value of each field matters.
     */
    public static final int disabled_alpha_material_dark = 2131166609;
    public static final int disabled_alpha_material_light = 2131166610;
    /**
     * The three fastscroll fields run 2131167022, 2131167023 and 2131167024, starting 412 above
     * disabled_alpha_material_light at 2131166610.
     */
    public static final int fastscroll_default_thickness = 2131167022;
    public static final int fastscroll_margin = 2131167023;
    public static final int fastscroll_minimum_range = 2131167024;
    /**
     * The next jump is 2004 (2131169028 minus 2131167024). From this field through
     * item_touch_helper_swipe_escape_velocity, ten fields run consecutively up to 2131169037.
     */
    public static final int highlight_alpha_material_colored = 2131169028;
    public static final int highlight_alpha_material_dark = 2131169029;
    public static final int highlight_alpha_material_light = 2131169030;
    public static final int hint_alpha_material_dark = 2131169031;
    public static final int hint_alpha_material_light = 2131169032;
    public static final int hint_pressed_alpha_material_dark = 2131169033;
    public static final int hint_pressed_alpha_material_light = 2131169034;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131169035;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131169036;
    public static final int item_touch_helper_swipe_escape_velocity = 2131169037;
    /**
     * A step of 8 separates 2131169037 from 2131169045. Across all 326 fields each value is
     * strictly greater than the one declared just before it, so no two names share an identifier,
     * and a switch statement that uses several of these constants as case labels cannot hit a
     * duplicate-label compile error.
     */
    public static final int material_emphasis_disabled = 2131169045;
    public static final int material_emphasis_high_type = 2131169046;
    public static final int material_emphasis_medium = 2131169047;
    public static final int material_text_view_test_line_height = 2131169048;
    public static final int material_text_view_test_line_height_override = 2131169049;
    /**
     * From this field through notification_top_pad_large_text the run is unbroken: 160 fields from
     * 2131169050 to 2131169209, which differ by 159, so the values step by exactly one throughout.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131169050;
    public static final int mtrl_alert_dialog_background_inset_end = 2131169051;
    public static final int mtrl_alert_dialog_background_inset_start = 2131169052;
    public static final int mtrl_alert_dialog_background_inset_top = 2131169053;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131169054;
    public static final int mtrl_badge_horizontal_edge_offset = 2131169055;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131169056;
    public static final int mtrl_badge_radius = 2131169057;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131169058;
    public static final int mtrl_badge_text_size = 2131169059;
    public static final int mtrl_badge_with_text_radius = 2131169060;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131169061;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131169062;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131169063;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131169064;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131169065;
    public static final int mtrl_bottomappbar_height = 2131169066;
    public static final int mtrl_btn_corner_radius = 2131169067;
    public static final int mtrl_btn_dialog_btn_min_width = 2131169068;
    public static final int mtrl_btn_disabled_elevation = 2131169069;
    public static final int mtrl_btn_disabled_z = 2131169070;
    public static final int mtrl_btn_elevation = 2131169071;
    public static final int mtrl_btn_focused_z = 2131169072;
    public static final int mtrl_btn_hovered_z = 2131169073;
    public static final int mtrl_btn_icon_btn_padding_left = 2131169074;
    public static final int mtrl_btn_icon_padding = 2131169075;
    public static final int mtrl_btn_inset = 2131169076;
    public static final int mtrl_btn_letter_spacing = 2131169077;
    public static final int mtrl_btn_padding_bottom = 2131169078;
    public static final int mtrl_btn_padding_left = 2131169079;
    public static final int mtrl_btn_padding_right = 2131169080;
    public static final int mtrl_btn_padding_top = 2131169081;
    public static final int mtrl_btn_pressed_z = 2131169082;
    public static final int mtrl_btn_stroke_size = 2131169083;
    public static final int mtrl_btn_text_btn_icon_padding = 2131169084;
    public static final int mtrl_btn_text_btn_padding_left = 2131169085;
    public static final int mtrl_btn_text_btn_padding_right = 2131169086;
    public static final int mtrl_btn_text_size = 2131169087;
    public static final int mtrl_btn_z = 2131169088;
    /**
     * These are constant variables, so a class compiled against this file embeds 2131169089
     * directly instead of reading the field at run time. If the resource table is regenerated with
     * different numbers, every class that uses these constants has to be recompiled, or it will
     * keep asking for the old identifier and get a different resource or none at all.
     */
    public static final int mtrl_calendar_action_height = 2131169089;
    public static final int mtrl_calendar_action_padding = 2131169090;
    public static final int mtrl_calendar_bottom_padding = 2131169091;
    public static final int mtrl_calendar_content_padding = 2131169092;
    public static final int mtrl_calendar_day_corner = 2131169093;
    public static final int mtrl_calendar_day_height = 2131169094;
    public static final int mtrl_calendar_day_horizontal_padding = 2131169095;
    public static final int mtrl_calendar_day_today_stroke = 2131169096;
    public static final int mtrl_calendar_day_vertical_padding = 2131169097;
    public static final int mtrl_calendar_day_width = 2131169098;
    public static final int mtrl_calendar_days_of_week_height = 2131169099;
    public static final int mtrl_calendar_dialog_background_inset = 2131169100;
    public static final int mtrl_calendar_header_content_padding = 2131169101;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131169102;
    public static final int mtrl_calendar_header_divider_thickness = 2131169103;
    public static final int mtrl_calendar_header_height = 2131169104;
    public static final int mtrl_calendar_header_height_fullscreen = 2131169105;
    public static final int mtrl_calendar_header_selection_line_height = 2131169106;
    public static final int mtrl_calendar_header_text_padding = 2131169107;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131169108;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131169109;
    public static final int mtrl_calendar_landscape_header_width = 2131169110;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131169111;
    public static final int mtrl_calendar_month_horizontal_padding = 2131169112;
    public static final int mtrl_calendar_month_vertical_padding = 2131169113;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131169114;
    public static final int mtrl_calendar_navigation_height = 2131169115;
    public static final int mtrl_calendar_navigation_top_padding = 2131169116;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131169117;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131169118;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131169119;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131169120;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131169121;
    public static final int mtrl_calendar_text_input_padding_top = 2131169122;
    public static final int mtrl_calendar_title_baseline_to_top = 2131169123;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131169124;
    public static final int mtrl_calendar_year_corner = 2131169125;
    public static final int mtrl_calendar_year_height = 2131169126;
    public static final int mtrl_calendar_year_horizontal_padding = 2131169127;
    public static final int mtrl_calendar_year_vertical_padding = 2131169128;
    public static final int mtrl_calendar_year_width = 2131169129;
    public static final int mtrl_card_checked_icon_margin = 2131169130;
    public static final int mtrl_card_checked_icon_size = 2131169131;
    public static final int mtrl_card_corner_radius = 2131169132;
    public static final int mtrl_card_dragged_z = 2131169133;
    public static final int mtrl_card_elevation = 2131169134;
    public static final int mtrl_card_spacing = 2131169135;
    public static final int mtrl_chip_pressed_translation_z = 2131169136;
    public static final int mtrl_chip_text_size = 2131169137;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131169138;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131169139;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131169140;
    public static final int mtrl_extended_fab_bottom_padding = 2131169141;
    public static final int mtrl_extended_fab_corner_radius = 2131169142;
    public static final int mtrl_extended_fab_disabled_elevation = 2131169143;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131169144;
    public static final int mtrl_extended_fab_elevation = 2131169145;
    public static final int mtrl_extended_fab_end_padding = 2131169146;
    public static final int mtrl_extended_fab_end_padding_icon = 2131169147;
    public static final int mtrl_extended_fab_icon_size = 2131169148;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131169149;
    public static final int mtrl_extended_fab_min_height = 2131169150;
    public static final int mtrl_extended_fab_min_width = 2131169151;
    public static final int mtrl_extended_fab_start_padding = 2131169152;
    public static final int mtrl_extended_fab_start_padding_icon = 2131169153;
    public static final int mtrl_extended_fab_top_padding = 2131169154;
    public static final int mtrl_extended_fab_translation_z_base = 2131169155;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131169156;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131169157;
    /**
     * Each field is public, so any class can read it, and final, so no class can reassign it. An
     * accidental write such as R$dimen.mtrl_fab_elevation = 0 fails at compile time instead of
     * silently changing which resource other code looks up.
     */
    public static final int mtrl_fab_elevation = 2131169158;
    public static final int mtrl_fab_min_touch_target = 2131169159;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131169160;
    public static final int mtrl_fab_translation_z_pressed = 2131169161;
    public static final int mtrl_high_ripple_default_alpha = 2131169162;
    public static final int mtrl_high_ripple_focused_alpha = 2131169163;
    public static final int mtrl_high_ripple_hovered_alpha = 2131169164;
    public static final int mtrl_high_ripple_pressed_alpha = 2131169165;
    public static final int mtrl_large_touch_target = 2131169166;
    public static final int mtrl_low_ripple_default_alpha = 2131169167;
    public static final int mtrl_low_ripple_focused_alpha = 2131169168;
    public static final int mtrl_low_ripple_hovered_alpha = 2131169169;
    public static final int mtrl_low_ripple_pressed_alpha = 2131169170;
    public static final int mtrl_min_touch_target_size = 2131169171;
    public static final int mtrl_navigation_elevation = 2131169172;
    public static final int mtrl_navigation_item_horizontal_padding = 2131169173;
    public static final int mtrl_navigation_item_icon_padding = 2131169174;
    public static final int mtrl_navigation_item_icon_size = 2131169175;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131169176;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131169177;
    public static final int mtrl_shape_corner_size_large_component = 2131169178;
    public static final int mtrl_shape_corner_size_medium_component = 2131169179;
    public static final int mtrl_shape_corner_size_small_component = 2131169180;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131169181;
    public static final int mtrl_snackbar_background_corner_radius = 2131169182;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131169183;
    public static final int mtrl_snackbar_margin = 2131169184;
    public static final int mtrl_switch_thumb_elevation = 2131169185;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131169186;
    public static final int mtrl_textinput_box_corner_radius_small = 2131169187;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131169188;
    public static final int mtrl_textinput_box_stroke_width_default = 2131169189;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131169190;
    public static final int mtrl_textinput_end_icon_margin_start = 2131169191;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131169192;
    public static final int mtrl_textinput_start_icon_margin_end = 2131169193;
    public static final int mtrl_toolbar_default_height = 2131169194;
    /**
     * Only the identifier is stored here. When a resource lookup receives an identifier that the
     * loaded resources do not define, Android's Resources methods throw
     * Resources.NotFoundException, so each value here must match an entry in the resource table
     * packaged with the app.
     */
    public static final int notification_action_icon_size = 2131169195;
    public static final int notification_action_text_size = 2131169196;
    public static final int notification_big_circle_margin = 2131169197;
    public static final int notification_content_margin_start = 2131169198;
    public static final int notification_large_icon_height = 2131169199;
    public static final int notification_large_icon_width = 2131169200;
    public static final int notification_main_column_padding_top = 2131169201;
    public static final int notification_media_narrow_margin = 2131169202;
    public static final int notification_right_icon_size = 2131169203;
    public static final int notification_right_side_padding_top = 2131169204;
    public static final int notification_small_icon_background_padding = 2131169205;
    public static final int notification_small_icon_size_as_large = 2131169206;
    public static final int notification_subtext_size = 2131169207;
    public static final int notification_top_pad = 2131169208;
    public static final int notification_top_pad_large_text = 2131169209;
    /**
     * This value is 2077 above notification_top_pad_large_text (2131171286 minus 2131169209). It
     * is declared exactly like every other field, and nothing in this class treats it differently.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131171286;
    /**
     * The last run rises by one from 2131171297 to 2131171304 across eight tooltip fields, 11
     * above the previous field. From the first field to the last, the class spans 6116 units
     * (2131171304 minus 2131165188) yet declares only 326 fields, so the values are sparse and no
     * field can be reached by indexing from another.
     */
    public static final int tooltip_corner_radius = 2131171297;
    public static final int tooltip_horizontal_padding = 2131171298;
    public static final int tooltip_margin = 2131171299;
    public static final int tooltip_precise_anchor_extra_offset = 2131171300;
    public static final int tooltip_precise_anchor_threshold = 2131171301;
    public static final int tooltip_vertical_padding = 2131171302;
    public static final int tooltip_y_offset_non_touch = 2131171303;
    public static final int tooltip_y_offset_touch = 2131171304;

    /**
     * Private and empty so that no code outside the class can create an instance. Every member is
     * static, so an instance would hold nothing. Because no other constructor exists and the class
     * is final, no subclass can expose one either.
     */
    private R$dimen() {
    }
}

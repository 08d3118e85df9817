/*
 * Holds a fixed table of named int constants, one per drawable name, and nothing else: no method
 * reads or changes them, and callers only copy a value out by name. Every value is a distinct int,
 * and the values rise in the same alphabetical order as the field names, with gaps between some
 * neighbours. Each field is static, final and set from a literal, so Java treats it as a
 * compile-time constant and inlines it into any class that reads it. Editing a value here
 * therefore reaches those classes only after they are recompiled too.
 */
package com.dalribex.join;

/**
 * The class is final and its only constructor is private, so no subclass and no outside instance
 * can exist; the fields are reached through the class name alone.
 */
public final class R$drawable {
    /**
     * The six names starting a_ combine radius_button and round_button with the suffixes
     * bg_select, bg_unselect and selector, and their values run without a break from 2131230726 to
     * 2131230731. The b_, c_ and d_ groups further down reuse the same six suffixes in the same
     * order.
     */
    public static final int a_radius_button_bg_select = 2131230726;
    public static final int a_radius_button_bg_unselect = 2131230727;
    public static final int a_radius_button_selector = 2131230728;
    public static final int a_round_button_bg_select = 2131230729;
    public static final int a_round_button_bg_unselect = 2131230730;
    public static final int a_round_button_selector = 2131230731;
    /**
     * The abc_ names continue the unbroken run one step per field up to 2131230817 at
     * abc_vector_test; for example abc_ab_share_pack_mtrl_alpha is 2131230726 + 6 = 2131230732,
     * directly after a_round_button_selector.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
    public static final int abc_action_bar_item_background_material = 2131230733;
    public static final int abc_btn_borderless_material = 2131230734;
    public static final int abc_btn_check_material = 2131230735;
    public static final int abc_btn_check_material_anim = 2131230736;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230738;
    public static final int abc_btn_colored_material = 2131230739;
    public static final int abc_btn_default_mtrl_shape = 2131230740;
    public static final int abc_btn_radio_material = 2131230741;
    public static final int abc_btn_radio_material_anim = 2131230742;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230746;
    public static final int abc_cab_background_internal_bg = 2131230747;
    public static final int abc_cab_background_top_material = 2131230748;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230749;
    public static final int abc_control_background_material = 2131230750;
    public static final int abc_dialog_material_background = 2131230751;
    public static final int abc_edit_text_material = 2131230752;
    public static final int abc_ic_ab_back_material = 2131230753;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230754;
    public static final int abc_ic_clear_material = 2131230755;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230756;
    public static final int abc_ic_go_search_api_material = 2131230757;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_overflow_material = 2131230760;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230763;
    public static final int abc_ic_search_api_material = 2131230764;
    public static final int abc_ic_star_black_16dp = 2131230765;
    public static final int abc_ic_star_black_36dp = 2131230766;
    public static final int abc_ic_star_black_48dp = 2131230767;
    public static final int abc_ic_star_half_black_16dp = 2131230768;
    public static final int abc_ic_star_half_black_36dp = 2131230769;
    public static final int abc_ic_star_half_black_48dp = 2131230770;
    public static final int abc_ic_voice_search_api_material = 2131230771;
    public static final int abc_item_background_holo_dark = 2131230772;
    public static final int abc_item_background_holo_light = 2131230773;
    public static final int abc_list_divider_material = 2131230774;
    public static final int abc_list_divider_mtrl_alpha = 2131230775;
    public static final int abc_list_focused_holo = 2131230776;
    public static final int abc_list_longpressed_holo = 2131230777;
    public static final int abc_list_pressed_holo_dark = 2131230778;
    public static final int abc_list_pressed_holo_light = 2131230779;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230780;
    public static final int abc_list_selector_background_transition_holo_light = 2131230781;
    public static final int abc_list_selector_disabled_holo_dark = 2131230782;
    public static final int abc_list_selector_disabled_holo_light = 2131230783;
    public static final int abc_list_selector_holo_dark = 2131230784;
    public static final int abc_list_selector_holo_light = 2131230785;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230786;
    public static final int abc_popup_background_mtrl_mult = 2131230787;
    public static final int abc_ratingbar_indicator_material = 2131230788;
    public static final int abc_ratingbar_material = 2131230789;
    public static final int abc_ratingbar_small_material = 2131230790;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230793;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230794;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230795;
    public static final int abc_seekbar_thumb_material = 2131230796;
    public static final int abc_seekbar_tick_mark_material = 2131230797;
    public static final int abc_seekbar_track_material = 2131230798;
    public static final int abc_spinner_mtrl_am_alpha = 2131230799;
    public static final int abc_spinner_textfield_background_material = 2131230800;
    public static final int abc_switch_thumb_material = 2131230801;
    public static final int abc_switch_track_mtrl_alpha = 2131230802;
    public static final int abc_tab_indicator_material = 2131230803;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230804;
    public static final int abc_text_cursor_material = 2131230805;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230806;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230807;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230808;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230809;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230810;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * The run breaks here: avd_hide_password jumps from 2131230817 to 2131230841, a step of 24, so
     * a value cannot be worked out from a field's place in the list and must be read from its own
     * declaration.
     */
    public static final int avd_hide_password = 2131230841;
    public static final int avd_show_password = 2131230842;
    /**
     * The b_ group repeats the six a_ suffixes in the same order, with values 2131230843 through
     * 2131230848.
     */
    public static final int b_radius_button_bg_select = 2131230843;
    public static final int b_radius_button_bg_unselect = 2131230844;
    public static final int b_radius_button_selector = 2131230845;
    public static final int b_round_button_bg_select = 2131230846;
    public static final int b_round_button_bg_unselect = 2131230847;
    public static final int b_round_button_selector = 2131230848;
    /**
     * bottom_shadow at 2131230883 sits 35 above b_round_button_selector, and the btn_ fields after
     * it resume a consecutive run from 2131230887 to 2131230894.
     */
    public static final int bottom_shadow = 2131230883;
    public static final int btn_checkbox_checked_mtrl = 2131230887;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;
    public static final int btn_checkbox_unchecked_mtrl = 2131230889;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;
    public static final int btn_radio_off_mtrl = 2131230891;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
    public static final int btn_radio_on_mtrl = 2131230893;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
    /**
     * Unlike the a_ and b_ groups, the c_ group opens with two extra names, spelled as they stand,
     * at 2131230897 and 2131230898, before its six button names follow at 2131230899 to
     * 2131230904.
     */
    public static final int c_bg_radius_white_storke = 2131230897;
    public static final int c_bg_radius_white_storke_seclector = 2131230898;
    public static final int c_radius_button_bg_select = 2131230899;
    public static final int c_radius_button_bg_unselect = 2131230900;
    public static final int c_radius_button_selector = 2131230901;
    public static final int c_round_button_bg_select = 2131230902;
    public static final int c_round_button_bg_unselect = 2131230903;
    public static final int c_round_button_selector = 2131230904;
    /**
     * The d_ group has the same six suffixes again, at 2131230921 to 2131230926, starting 17 above
     * the last c_ value.
     */
    public static final int d_radius_button_bg_select = 2131230921;
    public static final int d_radius_button_bg_unselect = 2131230922;
    public static final int d_radius_button_selector = 2131230923;
    public static final int d_round_button_bg_select = 2131230924;
    public static final int d_round_button_bg_unselect = 2131230925;
    public static final int d_round_button_selector = 2131230926;
    /**
     * The design_ names run consecutively from 2131230929 to 2131230934.
     */
    public static final int design_bottom_navigation_item_background = 2131230929;
    public static final int design_fab_background = 2131230930;
    public static final int design_ic_visibility = 2131230931;
    public static final int design_ic_visibility_off = 2131230932;
    public static final int design_password_eye = 2131230933;
    public static final int design_snackbar_background = 2131230934;
    /**
     * Among the ic_ names the values skip several integers, for instance from 2131231073 to
     * 2131231077 between ic_clear_black_24dp and ic_edit_black_24dp, so neighbouring fields here
     * do not always differ by one.
     */
    public static final int ic_arrow_down_24dp = 2131231071;
    public static final int ic_calendar_black_24dp = 2131231072;
    public static final int ic_clear_black_24dp = 2131231073;
    public static final int ic_edit_black_24dp = 2131231077;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231079;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231080;
    public static final int ic_menu_arrow_down_black_24dp = 2131231084;
    public static final int ic_menu_arrow_up_black_24dp = 2131231085;
    public static final int ic_mtrl_checked_circle = 2131231086;
    public static final int ic_mtrl_chip_checked_black = 2131231087;
    public static final int ic_mtrl_chip_checked_circle = 2131231088;
    public static final int ic_mtrl_chip_close_circle = 2131231089;
    /**
     * join_renewal_limit_select_bg and loading_anim stand alone, at 2131231170 and 2131231267,
     * with no consecutive neighbour on either side.
     */
    public static final int join_renewal_limit_select_bg = 2131231170;
    public static final int loading_anim = 2131231267;
    /**
     * The mtrl_ names and navigation_empty_icon form one unbroken run from 2131231289 to
     * 2131231298.
     */
    public static final int mtrl_dialog_background = 2131231289;
    public static final int mtrl_dropdown_arrow = 2131231290;
    public static final int mtrl_ic_arrow_drop_down = 2131231291;
    public static final int mtrl_ic_arrow_drop_up = 2131231292;
    public static final int mtrl_ic_cancel = 2131231293;
    public static final int mtrl_ic_error = 2131231294;
    public static final int mtrl_popupmenu_background = 2131231295;
    public static final int mtrl_popupmenu_background_dark = 2131231296;
    public static final int mtrl_tabs_default_indicator = 2131231297;
    public static final int navigation_empty_icon = 2131231298;
    /**
     * The notification_ and notify_ names form another unbroken run of twelve values, 2131231309
     * to 2131231320.
     */
    public static final int notification_action_background = 2131231309;
    public static final int notification_bg = 2131231310;
    public static final int notification_bg_low = 2131231311;
    public static final int notification_bg_low_normal = 2131231312;
    public static final int notification_bg_low_pressed = 2131231313;
    public static final int notification_bg_normal = 2131231314;
    public static final int notification_bg_normal_pressed = 2131231315;
    public static final int notification_icon_background = 2131231316;
    public static final int notification_template_icon_bg = 2131231317;
    public static final int notification_template_icon_low_bg = 2131231318;
    public static final int notification_tile_bg = 2131231319;
    public static final int notify_panel_notification_icon_bg = 2131231320;
    /**
     * From here to the end the values are spread widely, for example 2131231474 at radius_white
     * and 2131231860 at round_cannot_click_background, a gap of 386; only the two tooltip_frame_
     * fields are consecutive.
     */
    public static final int preference_list_divider_material = 2131231432;
    public static final int radius_cannot_click_background = 2131231450;
    public static final int radius_white = 2131231474;
    public static final int round_cannot_click_background = 2131231860;
    public static final int round_transparent_stroke_line = 2131231879;
    public static final int test_custom_background = 2131231935;
    public static final int toast_bg = 2131231939;
    /**
     * The two tooltip_frame_ fields hold the largest values in the table, 2131231941 and
     * 2131231942, closing the rising order that began at 2131230726.
     */
    public static final int tooltip_frame_dark = 2131231941;
    public static final int tooltip_frame_light = 2131231942;

    /**
     * The body is empty and no code shown calls this constructor; being private, it also
     * suppresses the public no-argument constructor Java would otherwise add.
     */
    private R$drawable() {
    }
}

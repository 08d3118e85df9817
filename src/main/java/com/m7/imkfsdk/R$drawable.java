/*
 * Maps drawable resource names to int identifiers, one public static final field per name, inside
 * a final class that cannot be instantiated. Most fields get their value where they are declared.
 * A smaller set are blank finals that the static initializer assigns once, when the class is
 * initialized. The values grow with the names in character order, but the sequence has gaps, so
 * code should use each identifier by its field name and never compute one from another.
 */
package com.m7.imkfsdk;

/**
 * Marked final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated. All access goes through its static fields.
 */
public final class R$drawable {
    /**
     * Fields with a constant initializer like this one are compile-time constants. The compiler
     * copies the literal into every class that reads them, so changing a value here does not reach
     * callers until they are recompiled. Reading such a field also does not trigger this class's
     * static initializer.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230732;
    public static final int abc_action_bar_item_background_material = 2131230733;
    public static final int abc_btn_borderless_material = 2131230734;
    public static final int abc_btn_check_material = 2131230735;
    /**
     * The values skip 2131230736 between the previous field (2131230735) and this one. No field
     * here holds it, so nothing may assume the identifiers are contiguous or take one as a
     * neighbour plus one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230738;
    public static final int abc_btn_colored_material = 2131230739;
    public static final int abc_btn_default_mtrl_shape = 2131230740;
    public static final int abc_btn_radio_material = 2131230741;
    /**
     * Another gap in the sequence: 2131230742 falls between the previous field (2131230741) and
     * this one, and no name here is bound to it.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230744;
    /**
     * The two suffixed names here follow each other directly, at 2131230745 and 2131230746. The
     * step of one comes from their order in the sorted name list, not from their numeric suffixes.
     */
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
    /**
     * These entries follow the same rule. Each name gets the next value after the previous name in
     * sort order, unless the sequence jumps.
     */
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
    /**
     * Last of the contiguous run with this prefix, at 2131230817. The next field sorted by name is
     * back_icon, whose value is assigned in the static block.
     */
    public static final int abc_vector_test = 2131230817;
    /**
     * Blank final with no initializer. The Java rules for definite assignment require exactly one
     * assignment in the static initializer below, and that assignment gives it 2131230852. Because
     * it is not a compile-time constant, callers read it at run time, and it cannot serve as a
     * switch case label or an annotation value.
     */
    public static final int back_icon;
    /**
     * The sequence jumps from back_icon (2131230852) to 2131230866 here. Values set in the static
     * block still fit into the sorted order alongside the constant ones.
     */
    public static final int bg_circle_fe6b6b = 2131230866;
    public static final int bg_flow_item = 2131230868;
    /**
     * Distinct from kf_chat_unreadcount (2131231188) further down. The two names are not
     * interchangeable even though one contains the other.
     */
    public static final int chat_unreadcount = 2131230908;
    public static final int dialog_background = 2131230939;
    /**
     * The emoji names sort as strings, not as numbers. emoji_kf_1 is 2131230960, emoji_kf_10
     * through emoji_kf_19 take 2131230961 to 2131230970, and only then comes emoji_kf_2 at
     * 2131230971.
     */
    public static final int emoji_kf_1 = 2131230960;
    public static final int emoji_kf_10 = 2131230961;
    public static final int emoji_kf_11 = 2131230962;
    public static final int emoji_kf_12 = 2131230963;
    public static final int emoji_kf_13 = 2131230964;
    public static final int emoji_kf_14 = 2131230965;
    public static final int emoji_kf_15 = 2131230966;
    public static final int emoji_kf_16 = 2131230967;
    public static final int emoji_kf_17 = 2131230968;
    public static final int emoji_kf_18 = 2131230969;
    public static final int emoji_kf_19 = 2131230970;
    /**
     * Here the string sort places emoji_kf_2 right after emoji_kf_19, which is why its value is
     * 2131230971 and not 2131230961.
     */
    public static final int emoji_kf_2 = 2131230971;
    public static final int emoji_kf_20 = 2131230972;
    public static final int emoji_kf_21 = 2131230973;
    public static final int emoji_kf_22 = 2131230974;
    public static final int emoji_kf_23 = 2131230975;
    public static final int emoji_kf_24 = 2131230976;
    public static final int emoji_kf_25 = 2131230977;
    public static final int emoji_kf_26 = 2131230978;
    public static final int emoji_kf_27 = 2131230979;
    public static final int emoji_kf_28 = 2131230980;
    public static final int emoji_kf_29 = 2131230981;
    public static final int emoji_kf_3 = 2131230982;
    public static final int emoji_kf_30 = 2131230983;
    public static final int emoji_kf_31 = 2131230984;
    public static final int emoji_kf_32 = 2131230985;
    public static final int emoji_kf_33 = 2131230986;
    public static final int emoji_kf_34 = 2131230987;
    public static final int emoji_kf_35 = 2131230988;
    public static final int emoji_kf_36 = 2131230989;
    public static final int emoji_kf_37 = 2131230990;
    public static final int emoji_kf_38 = 2131230991;
    public static final int emoji_kf_39 = 2131230992;
    public static final int emoji_kf_4 = 2131230993;
    public static final int emoji_kf_40 = 2131230994;
    public static final int emoji_kf_5 = 2131230995;
    public static final int emoji_kf_6 = 2131230996;
    public static final int emoji_kf_7 = 2131230997;
    public static final int emoji_kf_8 = 2131230998;
    /**
     * The emoji run ends with emoji_kf_9 at 2131230999. Picking an emoji by adding a number to
     * emoji_kf_1 would pick the wrong one, because the sort is by string.
     */
    public static final int emoji_kf_9 = 2131230999;
    /**
     * Assigned 2131231119 in the static block. The jump from 2131230999 to here means identifiers
     * between them belong to no field of this class.
     */
    public static final int icon_kf_header;
    public static final int icon_me_header;
    /**
     * Distinct from kf_image_download_fail_icon (2131231229). Each name resolves to its own
     * identifier.
     */
    public static final int image_download_fail_icon;
    /**
     * Back to constant initializers after the blank finals before it. Whether a field is blank or
     * constant has no link to its position in the sorted order.
     */
    public static final int investigate_general_select_icon = 2131231161;
    public static final int investigate_general_unselect_icon = 2131231162;
    public static final int investigate_not_satisfaction_select_icon = 2131231163;
    public static final int investigate_not_satisfaction_unselect_icon = 2131231164;
    public static final int investigate_satisfaction_select_icon = 2131231165;
    public static final int investigate_satisfaction_unselect_icon = 2131231166;
    public static final int kf_ask_like_icon_liked = 2131231171;
    /**
     * The run from kf_bg_my_label_selected through kf_btn_recorder_press is filled by the static
     * block with consecutive values 2131231172 to 2131231175. They interleave with constant fields
     * such as kf_ask_like_icon_liked (2131231171).
     */
    public static final int kf_bg_my_label_selected;
    public static final int kf_bg_my_label_unselected;
    public static final int kf_btn_recorder_normal;
    public static final int kf_btn_recorder_press;
    /**
     * Declared before kf_calling_linear, yet its value 2131231177 is one higher than that field's
     * 2131231176. The values follow the character order of the names ("cal" before "can"), not the
     * order of declaration in this class.
     */
    public static final int kf_cancel;
    public static final int kf_calling_linear = 2131231176;
    public static final int kf_chat_camera = 2131231178;
    public static final int kf_chat_camera_f = 2131231179;
    public static final int kf_chat_camera_t = 2131231180;
    public static final int kf_chat_failure_msgs;
    public static final int kf_chat_file_download = 2131231182;
    public static final int kf_chat_file_icon = 2131231183;
    public static final int kf_chat_file_icon_from = 2131231184;
    public static final int kf_chat_press_speak_btn = 2131231185;
    public static final int kf_chat_send_btn_selector = 2131231186;
    public static final int kf_chat_tips_bg = 2131231187;
    public static final int kf_chat_unreadcount = 2131231188;
    /**
     * kf_chatfrom_bg_normal (2131231189) and the f1 to f3 fields below (2131231191 to 2131231193)
     * get their values in the static block. They sit around the constant kf_chatfrom_voice_playing
     * at 2131231190.
     */
    public static final int kf_chatfrom_bg_normal;
    public static final int kf_chatfrom_voice_playing = 2131231190;
    public static final int kf_chatfrom_voice_playing_f1;
    public static final int kf_chatfrom_voice_playing_f2;
    public static final int kf_chatfrom_voice_playing_f3;
    public static final int kf_chatting_setmode_keyboard_btn = 2131231194;
    public static final int kf_chatting_setmode_keyboard_btn_normal = 2131231195;
    public static final int kf_chatting_setmode_keyboard_btn_pressed = 2131231196;
    public static final int kf_chatto_bg_normal;
    /**
     * kf_chatto_bg_normal (2131231197, set in the static block) comes directly before this
     * constant 2131231198. A trailing digit sorts after the bare name, so the suffixed name takes
     * the higher value.
     */
    public static final int kf_chatto_bg_normal2 = 2131231198;
    public static final int kf_chatto_voice_playing = 2131231199;
    public static final int kf_chatto_voice_playing_f1;
    public static final int kf_chatto_voice_playing_f2;
    public static final int kf_chatto_voice_playing_f3;
    public static final int kf_coner_bg = 2131231203;
    /**
     * kf_d1 and kf_d2 are blank finals set to 2131231204 and 2131231205. Their names are not
     * explained by anything here, so treat them only as the identifiers they hold.
     */
    public static final int kf_d1;
    public static final int kf_d2;
    public static final int kf_dialog_loading_bg = 2131231206;
    public static final int kf_dialog_voice_bg = 2131231207;
    public static final int kf_face_del_ico_dafeult = 2131231208;
    public static final int kf_face_del_ico_pressed = 2131231209;
    /**
     * Set to 2131231210 in the static block. The underscore in the two "ico_" names sorts before
     * the "n" of "icon", so this field follows them.
     */
    public static final int kf_face_del_icon;
    public static final int kf_general_selector;
    public static final int kf_head_default_local = 2131231212;
    public static final int kf_head_default_robot;
    public static final int kf_ic_arrow_left = 2131231214;
    public static final int kf_ic_cycle = 2131231215;
    public static final int kf_ic_get_app_grey600_36dp = 2131231216;
    public static final int kf_ic_launcher;
    public static final int kf_icon_chat_emoji_checked = 2131231218;
    public static final int kf_icon_chat_emoji_normal = 2131231219;
    public static final int kf_icon_chat_file = 2131231220;
    public static final int kf_icon_chat_investigate;
    public static final int kf_icon_chat_mobile;
    public static final int kf_icon_chat_photo = 2131231223;
    public static final int kf_icon_chat_pic;
    public static final int kf_icon_chat_vedio = 2131231225;
    public static final int kf_icon_chat_voice = 2131231226;
    public static final int kf_icon_chattype_add = 2131231227;
    public static final int kf_icon_main_button = 2131231228;
    public static final int kf_image_download_fail_icon;
    public static final int kf_input_bar_bg_active = 2131231230;
    public static final int kf_input_bar_bg_normal = 2131231231;
    public static final int kf_investigate_cancel_btn = 2131231232;
    public static final int kf_investigate_edittext = 2131231233;
    public static final int kf_investigate_ok_btn = 2131231234;
    public static final int kf_investigate_select = 2131231235;
    public static final int kf_investigate_unselect = 2131231236;
    public static final int kf_item_viewpager = 2131231237;
    public static final int kf_main_background = 2131231238;
    public static final int kf_not_satisfaction_selector;
    public static final int kf_offlinedialog_et_bg = 2131231240;
    public static final int kf_pic_thumb_bg;
    public static final int kf_radiobutton_selector = 2131231242;
    public static final int kf_recorder;
    public static final int kf_robot_useful_blue;
    public static final int kf_robot_useful_grey;
    public static final int kf_robot_useless_blue;
    public static final int kf_robot_useless_grey;
    public static final int kf_satisfaction_selector;
    public static final int kf_selector_firstmine_text_color = 2131231249;
    public static final int kf_selector_select_my_labels = 2131231250;
    /**
     * kf_v1 to kf_v7 take 2131231251 to 2131231257 in numeric order, because each has a
     * single-digit suffix and string order matches numeric order there.
     */
    public static final int kf_v1 = 2131231251;
    public static final int kf_v2 = 2131231252;
    public static final int kf_v3 = 2131231253;
    public static final int kf_v4 = 2131231254;
    public static final int kf_v5 = 2131231255;
    public static final int kf_v6 = 2131231256;
    public static final int kf_v7 = 2131231257;
    /**
     * The kf_v_anim names sort after kf_v7 because a digit character comes before an underscore.
     * The three pairs then run from 2131231258 to 2131231263, and each "_left" variant sits one
     * above its base name.
     */
    public static final int kf_v_anim1 = 2131231258;
    public static final int kf_v_anim1_left = 2131231259;
    public static final int kf_v_anim2 = 2131231260;
    public static final int kf_v_anim2_left = 2131231261;
    public static final int kf_v_anim3 = 2131231262;
    public static final int kf_v_anim3_left = 2131231263;
    /**
     * Set to 2131231264 in the static block, directly after kf_v_anim3_left (2131231263), since
     * "_" sorts before "o".
     */
    public static final int kf_voice_to_short;
    /**
     * The jump from 2131231264 to 2131231267 shows another gap in the identifiers.
     */
    public static final int loading_anim = 2131231267;
    public static final int loading_icon = 2131231268;
    /**
     * The notification run holds twelve consecutive values, 2131231309 to 2131231320, all set by
     * constant initializers.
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
     * Blank final set to 2131231354, separate from kf_pic_thumb_bg (2131231241). The two are
     * different identifiers.
     */
    public static final int pic_thumb_bg;
    /**
     * The radius-named fields jump from 2131231452 to 2131231454 and then to 2131231474. Values
     * between them belong to no field of this class.
     */
    public static final int radius_dddddd_shape = 2131231452;
    public static final int radius_f2f2f2 = 2131231454;
    public static final int radius_white = 2131231474;
    public static final int radius_white_shape = 2131231475;
    /**
     * The send-named fields run consecutively from 2131231902 to 2131231905, and setting follows
     * at 2131231906.
     */
    public static final int send_normal = 2131231902;
    public static final int send_select = 2131231903;
    public static final int send_selector = 2131231904;
    public static final int send_video_selector = 2131231905;
    public static final int setting = 2131231906;
    /**
     * Blank final set to 2131231911 in the static block. It sits just before the constant
     * shape_round_e73828 (2131231912) and the blank shape_round_translation (2131231913).
     */
    public static final int shape_radius_e73828;
    public static final int shape_round_e73828 = 2131231912;
    public static final int shape_round_translation;
    /**
     * The value jumps from 2131231913 to 2131231938 here, and the tooltip fields follow at
     * 2131231941 and 2131231942.
     */
    public static final int title_bar_back = 2131231938;
    public static final int tooltip_frame_dark = 2131231941;
    public static final int tooltip_frame_light = 2131231942;
    /**
     * Set to 2131232257 in the static block, one below the constant white_shape_radius2
     * (2131232258), which is the last and highest identifier here.
     */
    public static final int white_shape_radius;
    public static final int white_shape_radius2 = 2131232258;

    static {
        // Runs once during class initialization, before any outside code can read these blank
        // finals. Every blank final above must be assigned exactly once here. A missing or
        // duplicate assignment is a compile error, and changing a value here reaches callers
        // without recompiling them.
        back_icon = 2131230852;
        icon_kf_header = 2131231119;
        icon_me_header = 2131231120;
        image_download_fail_icon = 2131231158;
        kf_bg_my_label_selected = 2131231172;
        kf_bg_my_label_unselected = 2131231173;
        kf_btn_recorder_normal = 2131231174;
        kf_btn_recorder_press = 2131231175;
        kf_cancel = 2131231177;
        kf_chat_failure_msgs = 2131231181;
        kf_chatfrom_bg_normal = 2131231189;
        kf_chatfrom_voice_playing_f1 = 2131231191;
        kf_chatfrom_voice_playing_f2 = 2131231192;
        kf_chatfrom_voice_playing_f3 = 2131231193;
        kf_chatto_bg_normal = 2131231197;
        kf_chatto_voice_playing_f1 = 2131231200;
        kf_chatto_voice_playing_f2 = 2131231201;
        kf_chatto_voice_playing_f3 = 2131231202;
        // Assignments follow the same sorted-name order as the declarations, so each value here
        // stays one of the holes left between the constant fields.
        kf_d1 = 2131231204;
        kf_d2 = 2131231205;
        kf_face_del_icon = 2131231210;
        kf_general_selector = 2131231211;
        kf_head_default_robot = 2131231213;
        kf_ic_launcher = 2131231217;
        kf_icon_chat_investigate = 2131231221;
        kf_icon_chat_mobile = 2131231222;
        kf_icon_chat_pic = 2131231224;
        kf_image_download_fail_icon = 2131231229;
        kf_not_satisfaction_selector = 2131231239;
        kf_pic_thumb_bg = 2131231241;
        kf_recorder = 2131231243;
        kf_robot_useful_blue = 2131231244;
        kf_robot_useful_grey = 2131231245;
        kf_robot_useless_blue = 2131231246;
        kf_robot_useless_grey = 2131231247;
        kf_satisfaction_selector = 2131231248;
        kf_voice_to_short = 2131231264;
        // Assigns 2131231354. This value falls in the gap between
        // notify_panel_notification_icon_bg (2131231320) and radius_dddddd_shape (2131231452).
        pic_thumb_bg = 2131231354;
        shape_radius_e73828 = 2131231911;
        shape_round_translation = 2131231913;
        // Last assignment in the static block. After this line every field of the class holds its
        // final value.
        white_shape_radius = 2131232257;
    }

    /**
     * The only constructor, and it is private. Since nothing in the class calls it, no instance is
     * ever created.
     */
    private R$drawable() {
    }
}

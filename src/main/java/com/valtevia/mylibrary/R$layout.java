/*
 * Holds one int constant per layout name in a single final class that cannot be instantiated or
 * subclassed, so callers only ever read its static fields. Every value shares the high half
 * 0x7f0d, and the values rise strictly from the first field to the last. That makes each value
 * unique and lets a value be mapped back to exactly one name. Because each field is a static final
 * int with a constant initializer, Java copies its value into any class that reads it at compile
 * time, so changing a number here reaches such callers only after they are recompiled.
 */
package com.valtevia.mylibrary;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * name is literally R$layout. Code that refers to it must spell the name that way, because a
 * reference written as R.layout does not name this class.
 */
public final class R$layout {
    /**
     * Smallest value in the class: its low half is 0x0000, and every later field sits above it, so
     * it is the floor of the 0x7f0d0000 to 0x7f0d03bc span covered here.
     */
    public static final int a_layout_pic_select = 0x7f0d0000;
    /**
     * From here to abc_tooltip, 28 fields take 0x0001 through 0x001c with no gap. A new value
     * placed among these names must come from outside that span, since all 28 slots in it are
     * already held and a repeat would break the uniqueness the ascending order gives.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0001;
    public static final int abc_action_bar_up_container = 0x7f0d0002;
    public static final int abc_action_menu_item_layout = 0x7f0d0003;
    public static final int abc_action_menu_layout = 0x7f0d0004;
    public static final int abc_action_mode_bar = 0x7f0d0005;
    public static final int abc_action_mode_close_item_material = 0x7f0d0006;
    public static final int abc_activity_chooser_view = 0x7f0d0007;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d0008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0009;
    public static final int abc_alert_dialog_material = 0x7f0d000a;
    public static final int abc_alert_dialog_title_material = 0x7f0d000b;
    public static final int abc_cascading_menu_item_layout = 0x7f0d000c;
    public static final int abc_dialog_title_material = 0x7f0d000d;
    public static final int abc_expanded_menu_layout = 0x7f0d000e;
    public static final int abc_list_menu_item_checkbox = 0x7f0d000f;
    public static final int abc_list_menu_item_icon = 0x7f0d0010;
    public static final int abc_list_menu_item_layout = 0x7f0d0011;
    public static final int abc_list_menu_item_radio = 0x7f0d0012;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d0013;
    public static final int abc_popup_menu_item_layout = 0x7f0d0014;
    public static final int abc_screen_content_include = 0x7f0d0015;
    public static final int abc_screen_simple = 0x7f0d0016;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0017;
    public static final int abc_screen_toolbar = 0x7f0d0018;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0019;
    public static final int abc_search_view = 0x7f0d001a;
    public static final int abc_select_dialog_material = 0x7f0d001b;
    public static final int abc_tooltip = 0x7f0d001c;
    /**
     * The low half jumps from 0x001c (28) on the line above to 0x0054 (84) here, so no field of
     * this class holds the 55 values 29 through 83. The three activity_image_ fields then take 84,
     * 85 and 86 in a row.
     */
    public static final int activity_image_crop = 0x7f0d0054;
    public static final int activity_image_grid = 0x7f0d0055;
    public static final int activity_image_preview = 0x7f0d0056;
    /**
     * Another jump, from 0x0056 (86) to 0x00b5 (181), leaves 94 values in between held by no field
     * here. A search of these fields for a value such as 0x7f0d0060 therefore matches no name.
     */
    public static final int adapter_camera_item = 0x7f0d00b5;
    public static final int adapter_folder_list_item = 0x7f0d00b6;
    public static final int adapter_image_list_item = 0x7f0d00b7;
    /**
     * Values now advance in small, uneven steps: 0x00b7 to 0x00be skips 6, and 0x00be to 0x00c2
     * skips 3. Further down, 0x00c8, 0x00ca and 0x00cd are skipped one at a time, so names that
     * sit next to each other need not have values one apart.
     */
    public static final int care_item = 0x7f0d00be;
    public static final int chooseaddressitem_layout = 0x7f0d00c2;
    public static final int choosecity_layout = 0x7f0d00c3;
    public static final int choosenearby_layout = 0x7f0d00c4;
    public static final int chooseprovinces_layout = 0x7f0d00c5;
    public static final int comment_dialog_layout = 0x7f0d00c6;
    public static final int comment_item_layout = 0x7f0d00c7;
    public static final int comment_reply_item_layout = 0x7f0d00c9;
    public static final int confirm_dialog = 0x7f0d00cb;
    public static final int conversationlist = 0x7f0d00cc;
    public static final int custom_dialog = 0x7f0d00ce;
    public static final int customise_itemtwo_layout = 0x7f0d00cf;
    public static final int customiseitem_layout = 0x7f0d00d0;
    public static final int customize_layout = 0x7f0d00d1;
    /**
     * The fifteen design_ fields run without a gap from 0x00d2 (210) to 0x00e0 (224); 224 minus
     * 210 plus 1 gives the count of 15.
     */
    public static final int design_bottom_navigation_item = 0x7f0d00d2;
    public static final int design_bottom_sheet_dialog = 0x7f0d00d3;
    public static final int design_layout_snackbar = 0x7f0d00d4;
    public static final int design_layout_snackbar_include = 0x7f0d00d5;
    public static final int design_layout_tab_icon = 0x7f0d00d6;
    public static final int design_layout_tab_text = 0x7f0d00d7;
    public static final int design_menu_item_action_area = 0x7f0d00d8;
    public static final int design_navigation_item = 0x7f0d00d9;
    public static final int design_navigation_item_header = 0x7f0d00da;
    public static final int design_navigation_item_separator = 0x7f0d00db;
    public static final int design_navigation_item_subheader = 0x7f0d00dc;
    public static final int design_navigation_menu = 0x7f0d00dd;
    public static final int design_navigation_menu_item = 0x7f0d00de;
    public static final int design_text_input_end_icon = 0x7f0d00df;
    public static final int design_text_input_start_icon = 0x7f0d00e0;
    /**
     * A lone entry between two wide gaps: 0x00e0 (224) to 0x0111 (273) leaves 48 values
     * unassigned, and 0x0111 to 0x0142 (322) leaves another 48.
     */
    public static final int dialog_loading = 0x7f0d0111;
    public static final int edituserinfo_layout = 0x7f0d0142;
    public static final int ediynickname_layout = 0x7f0d0143;
    /**
     * The six exo_ fields take 0x0144 through 0x0149 in a row, directly after the two fields at
     * 0x0142 and 0x0143, giving an unbroken run of ten from 0x0142 to 0x014b.
     */
    public static final int exo_list_divider = 0x7f0d0144;
    public static final int exo_playback_control_view = 0x7f0d0145;
    public static final int exo_player_control_view = 0x7f0d0146;
    public static final int exo_player_view = 0x7f0d0147;
    public static final int exo_simple_player_view = 0x7f0d0148;
    public static final int exo_track_selection_dialog = 0x7f0d0149;
    public static final int expand_button = 0x7f0d014a;
    public static final int experience_layout = 0x7f0d014b;
    /**
     * The jump from 0x014b (331) to 0x0171 (369) leaves 37 values between. Right after, 0x0173 is
     * skipped, and then 0x0176 and 0x0177, so the next few fields do not follow their neighbours
     * by one.
     */
    public static final int friend_layout = 0x7f0d0171;
    public static final int friendlist_layout = 0x7f0d0172;
    public static final int glorious_recyclerview_layout_load_more = 0x7f0d0174;
    public static final int gv_filter_image = 0x7f0d0175;
    public static final int hoycity_item = 0x7f0d0178;
    public static final int im_rong_layout = 0x7f0d0179;
    /**
     * 0x017a (378) is followed by 0x0186 (390) on the next line, skipping 11 values. The two
     * information_ fields then take 0x0188 and 0x0189, after 0x0187 is skipped.
     */
    public static final int include_alertheader = 0x7f0d017a;
    public static final int include_top_bar = 0x7f0d0186;
    public static final int information_itemlayout = 0x7f0d0188;
    public static final int information_layout = 0x7f0d0189;
    public static final int item_alertbutton = 0x7f0d0191;
    /**
     * item_alertbutton at 0x0191 (401) and this field at 0x01b5 (437) are 36 apart. No field holds
     * any of the 35 values between them, even though the two lines are adjacent in the listing.
     */
    public static final int item_fest_entrance = 0x7f0d01b5;
    /**
     * This is the widest gap in the class: from 0x01b5 (437) on the line above to 0x0225 (549)
     * here, 111 values carry no field. The five layout_alertview fields then run from 0x0225 to
     * 0x0229 without a break.
     */
    public static final int layout_alertview = 0x7f0d0225;
    public static final int layout_alertview_actionsheet = 0x7f0d0226;
    public static final int layout_alertview_alert = 0x7f0d0227;
    public static final int layout_alertview_alert_horizontal = 0x7f0d0228;
    public static final int layout_alertview_alert_vertical = 0x7f0d0229;
    /**
     * Two values, 0x022a and 0x022b, are skipped before this field. Another 32 (0x022d through
     * 0x024c) are skipped before the six layout_tab fields, which fill 0x024d through 0x0252.
     */
    public static final int layout_bottom_common = 0x7f0d022c;
    public static final int layout_tab = 0x7f0d024d;
    public static final int layout_tab_bottom = 0x7f0d024e;
    public static final int layout_tab_left = 0x7f0d024f;
    public static final int layout_tab_right = 0x7f0d0250;
    public static final int layout_tab_segment = 0x7f0d0251;
    public static final int layout_tab_top = 0x7f0d0252;
    /**
     * 0x0252 (594) to 0x0264 (612) skips 17 values. From here the fields run unbroken through
     * mtrl_picker_text_input_date_range at 0x0288, 37 values in all.
     */
    public static final int mebothlibrary_dialog_loading = 0x7f0d0264;
    public static final int mecare_layout = 0x7f0d0265;
    public static final int mecollect_item_layout = 0x7f0d0266;
    public static final int mecollect_layout = 0x7f0d0267;
    public static final int mepublish_layout = 0x7f0d0268;
    public static final int mepublishnewslist_layout = 0x7f0d0269;
    public static final int mine_layout = 0x7f0d026a;
    public static final int minefollow_layout = 0x7f0d026b;
    public static final int moudle_activity_main = 0x7f0d026c;
    /**
     * The 28 mtrl_ fields fill 0x026d through 0x0288 in a row. Their calendar, layout and picker
     * names appear in that order, and the values rise along it, so the value alone tells which of
     * the three sub-groups a field is in.
     */
    public static final int mtrl_alert_dialog = 0x7f0d026d;
    public static final int mtrl_alert_dialog_actions = 0x7f0d026e;
    public static final int mtrl_alert_dialog_title = 0x7f0d026f;
    public static final int mtrl_alert_select_dialog_item = 0x7f0d0270;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d0271;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d0272;
    public static final int mtrl_calendar_day = 0x7f0d0273;
    public static final int mtrl_calendar_day_of_week = 0x7f0d0274;
    public static final int mtrl_calendar_days_of_week = 0x7f0d0275;
    public static final int mtrl_calendar_horizontal = 0x7f0d0276;
    public static final int mtrl_calendar_month = 0x7f0d0277;
    public static final int mtrl_calendar_month_labeled = 0x7f0d0278;
    public static final int mtrl_calendar_month_navigation = 0x7f0d0279;
    public static final int mtrl_calendar_months = 0x7f0d027a;
    public static final int mtrl_calendar_vertical = 0x7f0d027b;
    public static final int mtrl_calendar_year = 0x7f0d027c;
    public static final int mtrl_layout_snackbar = 0x7f0d027d;
    public static final int mtrl_layout_snackbar_include = 0x7f0d027e;
    public static final int mtrl_picker_actions = 0x7f0d027f;
    public static final int mtrl_picker_dialog = 0x7f0d0280;
    public static final int mtrl_picker_fullscreen = 0x7f0d0281;
    public static final int mtrl_picker_header_dialog = 0x7f0d0282;
    public static final int mtrl_picker_header_fullscreen = 0x7f0d0283;
    public static final int mtrl_picker_header_selection_text = 0x7f0d0284;
    public static final int mtrl_picker_header_title_text = 0x7f0d0285;
    public static final int mtrl_picker_header_toggle = 0x7f0d0286;
    public static final int mtrl_picker_text_input_date = 0x7f0d0287;
    public static final int mtrl_picker_text_input_date_range = 0x7f0d0288;
    /**
     * 0x0289 is skipped between the last mtrl_ field and this one. From here a run of 37 values
     * lasts to nowitem_layout at 0x02ae, covering every name from newcollect_layout down to it.
     */
    public static final int newcollect_layout = 0x7f0d028a;
    public static final int newdetails_layout = 0x7f0d028b;
    public static final int newestfooter = 0x7f0d028c;
    public static final int newestheader = 0x7f0d028d;
    public static final int newmain_layout = 0x7f0d028e;
    public static final int newmine_layout = 0x7f0d028f;
    public static final int newminefollow_item_layout = 0x7f0d0290;
    public static final int newsfeature_item = 0x7f0d0291;
    public static final int newsfeature_layout = 0x7f0d0292;
    public static final int newsfeatureheader = 0x7f0d0293;
    public static final int newsimage_layout = 0x7f0d0294;
    public static final int newsotheruser_layout = 0x7f0d0295;
    public static final int newspublish_item = 0x7f0d0296;
    public static final int newspublish_layout = 0x7f0d0297;
    public static final int newspublishheader = 0x7f0d0298;
    public static final int newstext_layout = 0x7f0d0299;
    public static final int newsvideo_layout = 0x7f0d029a;
    /**
     * Fifteen notification_ fields take 0x029b through 0x02a9 in a row, and
     * notification_template_part_time at 0x02a9 is directly followed by now_layout at 0x02aa.
     */
    public static final int notification_action = 0x7f0d029b;
    public static final int notification_action_tombstone = 0x7f0d029c;
    public static final int notification_media_action = 0x7f0d029d;
    public static final int notification_media_cancel_action = 0x7f0d029e;
    public static final int notification_template_big_media = 0x7f0d029f;
    public static final int notification_template_big_media_custom = 0x7f0d02a0;
    public static final int notification_template_big_media_narrow = 0x7f0d02a1;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d02a2;
    public static final int notification_template_custom_big = 0x7f0d02a3;
    public static final int notification_template_icon_group = 0x7f0d02a4;
    public static final int notification_template_lines_media = 0x7f0d02a5;
    public static final int notification_template_media = 0x7f0d02a6;
    public static final int notification_template_media_custom = 0x7f0d02a7;
    public static final int notification_template_part_chronometer = 0x7f0d02a8;
    public static final int notification_template_part_time = 0x7f0d02a9;
    public static final int now_layout = 0x7f0d02aa;
    public static final int nowdetails_layout = 0x7f0d02ab;
    public static final int nowestfooter = 0x7f0d02ac;
    public static final int nowestheader = 0x7f0d02ad;
    public static final int nowitem_layout = 0x7f0d02ae;
    /**
     * Single skipped values cluster here: 0x02af before this field, 0x02b1 before the two pager_
     * fields, and 0x02b4 before the picture_ run.
     */
    public static final int otheruser_layout = 0x7f0d02b0;
    public static final int pager_navigator_layout = 0x7f0d02b2;
    public static final int pager_navigator_layout_no_scroll = 0x7f0d02b3;
    /**
     * The 24 picture_ fields fill 0x02b5 (693) through 0x02cc (716) without a gap; 716 minus 693
     * plus 1 is 24.
     */
    public static final int picture_activity_external_preview = 0x7f0d02b5;
    public static final int picture_activity_video_play = 0x7f0d02b6;
    public static final int picture_album_folder_item = 0x7f0d02b7;
    public static final int picture_alert_dialog = 0x7f0d02b8;
    public static final int picture_audio_dialog = 0x7f0d02b9;
    public static final int picture_camera_view = 0x7f0d02ba;
    public static final int picture_custom_camera = 0x7f0d02bb;
    public static final int picture_dialog_camera_selected = 0x7f0d02bc;
    public static final int picture_empty = 0x7f0d02bd;
    public static final int picture_image_grid_item = 0x7f0d02be;
    public static final int picture_image_preview = 0x7f0d02bf;
    public static final int picture_item_camera = 0x7f0d02c0;
    public static final int picture_play_audio = 0x7f0d02c1;
    public static final int picture_preview = 0x7f0d02c2;
    public static final int picture_preview_title_bar = 0x7f0d02c3;
    public static final int picture_selector = 0x7f0d02c4;
    public static final int picture_title_bar = 0x7f0d02c5;
    public static final int picture_wechat_preview_gallery = 0x7f0d02c6;
    public static final int picture_wechat_style_preview = 0x7f0d02c7;
    public static final int picture_wechat_style_preview_title_bar = 0x7f0d02c8;
    public static final int picture_wechat_style_selector = 0x7f0d02c9;
    public static final int picture_wechat_style_title_bar = 0x7f0d02ca;
    public static final int picture_wind_base_dialog = 0x7f0d02cb;
    public static final int picture_window_folder = 0x7f0d02cc;
    /**
     * 0x02cd and 0x02ce are skipped before this field, and 0x02d0 after it, so pop_folder stands
     * alone between two short gaps.
     */
    public static final int pop_folder = 0x7f0d02cf;
    /**
     * The longest unbroken run in the class starts here. Every value from 0x02d1 (721) through
     * 0x0376 (886) belongs to a field, 166 in all, ending at support_simple_spinner_dropdown_item.
     */
    public static final int preference = 0x7f0d02d1;
    public static final int preference_category = 0x7f0d02d2;
    public static final int preference_category_material = 0x7f0d02d3;
    public static final int preference_dialog_edittext = 0x7f0d02d4;
    public static final int preference_dropdown = 0x7f0d02d5;
    public static final int preference_dropdown_material = 0x7f0d02d6;
    public static final int preference_information = 0x7f0d02d7;
    public static final int preference_information_material = 0x7f0d02d8;
    public static final int preference_list_fragment = 0x7f0d02d9;
    public static final int preference_material = 0x7f0d02da;
    public static final int preference_recyclerview = 0x7f0d02db;
    public static final int preference_widget_checkbox = 0x7f0d02dc;
    public static final int preference_widget_seekbar = 0x7f0d02dd;
    public static final int preference_widget_seekbar_material = 0x7f0d02de;
    public static final int preference_widget_switch = 0x7f0d02df;
    public static final int preference_widget_switch_compat = 0x7f0d02e0;
    public static final int provinces_item = 0x7f0d02e1;
    public static final int public_header = 0x7f0d02e2;
    public static final int publish_layout = 0x7f0d02e3;
    public static final int quickly_layout = 0x7f0d02e4;
    /**
     * The 126 rc_ fields, 0x02e5 (741) through 0x0362 (866), make up nearly a third of the 400
     * fields here. Their values are consecutive, so their order in the listing matches their order
     * by value.
     */
    public static final int rc_ac_albums = 0x7f0d02e5;
    public static final int rc_ac_camera = 0x7f0d02e6;
    public static final int rc_ac_file_download = 0x7f0d02e7;
    public static final int rc_ac_file_list = 0x7f0d02e8;
    public static final int rc_ac_file_manager = 0x7f0d02e9;
    public static final int rc_ac_file_preview_content = 0x7f0d02ea;
    public static final int rc_ac_picture_pager = 0x7f0d02eb;
    public static final int rc_ac_webview = 0x7f0d02ec;
    public static final int rc_activity_forward_select = 0x7f0d02ed;
    public static final int rc_base_activity_layout = 0x7f0d02ee;
    public static final int rc_camera = 0x7f0d02ef;
    public static final int rc_combine_webview = 0x7f0d02f0;
    public static final int rc_conversation_notification_container = 0x7f0d02f1;
    public static final int rc_cs_alert_human_evaluation = 0x7f0d02f2;
    public static final int rc_cs_alert_robot_evaluation = 0x7f0d02f3;
    public static final int rc_cs_alert_warning = 0x7f0d02f4;
    public static final int rc_cs_evaluate = 0x7f0d02f5;
    public static final int rc_cs_item_single_choice = 0x7f0d02f6;
    public static final int rc_cs_leave_message = 0x7f0d02f7;
    public static final int rc_cs_single_choice_layout = 0x7f0d02f8;
    public static final int rc_dialog_bottom = 0x7f0d02f9;
    public static final int rc_dialog_fire_hint = 0x7f0d02fa;
    public static final int rc_dialog_popup_options = 0x7f0d02fb;
    public static final int rc_dialog_popup_options_item = 0x7f0d02fc;
    public static final int rc_dialog_popup_prompt = 0x7f0d02fd;
    public static final int rc_dialog_popup_prompt_warning = 0x7f0d02fe;
    public static final int rc_dialog_video_image = 0x7f0d02ff;
    public static final int rc_ext_actions_container = 0x7f0d0300;
    public static final int rc_ext_emoji_grid_view = 0x7f0d0301;
    public static final int rc_ext_emoji_item = 0x7f0d0302;
    public static final int rc_ext_emoji_pager = 0x7f0d0303;
    public static final int rc_ext_emoticon_tab_container = 0x7f0d0304;
    public static final int rc_ext_emoticon_tab_item = 0x7f0d0305;
    public static final int rc_ext_extension_bar = 0x7f0d0306;
    public static final int rc_ext_indicator = 0x7f0d0307;
    public static final int rc_ext_input_edit_text = 0x7f0d0308;
    public static final int rc_ext_menu_container = 0x7f0d0309;
    public static final int rc_ext_phrases_list_item = 0x7f0d030a;
    public static final int rc_ext_phrases_pager = 0x7f0d030b;
    public static final int rc_ext_plugin_grid_view = 0x7f0d030c;
    public static final int rc_ext_plugin_item = 0x7f0d030d;
    public static final int rc_ext_plugin_pager = 0x7f0d030e;
    public static final int rc_ext_root_menu_item = 0x7f0d030f;
    public static final int rc_ext_sub_menu_container = 0x7f0d0310;
    public static final int rc_ext_sub_menu_item = 0x7f0d0311;
    public static final int rc_ext_voice_input = 0x7f0d0312;
    public static final int rc_fr_conversation = 0x7f0d0313;
    public static final int rc_fr_conversation_member_list = 0x7f0d0314;
    public static final int rc_fr_conversationlist = 0x7f0d0315;
    public static final int rc_fr_dialog_alter = 0x7f0d0316;
    public static final int rc_fr_file_list = 0x7f0d0317;
    public static final int rc_fr_image = 0x7f0d0318;
    public static final int rc_fr_messagelist = 0x7f0d0319;
    public static final int rc_fr_photo = 0x7f0d031a;
    public static final int rc_fr_public_service_inf = 0x7f0d031b;
    public static final int rc_fr_public_service_search = 0x7f0d031c;
    public static final int rc_fr_public_service_sub_list = 0x7f0d031d;
    public static final int rc_fragment_base_setting = 0x7f0d031e;
    public static final int rc_gif_preview = 0x7f0d031f;
    public static final int rc_icon_rt_location_marker = 0x7f0d0320;
    public static final int rc_input_pager_layout = 0x7f0d0321;
    public static final int rc_item_app_service_conversation = 0x7f0d0322;
    public static final int rc_item_base_conversation = 0x7f0d0323;
    public static final int rc_item_combine_message = 0x7f0d0324;
    public static final int rc_item_conversation = 0x7f0d0325;
    public static final int rc_item_conversation_member = 0x7f0d0326;
    public static final int rc_item_destruct_text_message = 0x7f0d0327;
    public static final int rc_item_discussion_conversation = 0x7f0d0328;
    public static final int rc_item_discussion_notification_message = 0x7f0d0329;
    public static final int rc_item_file_message = 0x7f0d032a;
    public static final int rc_item_gif_message = 0x7f0d032b;
    public static final int rc_item_group_conversation = 0x7f0d032c;
    public static final int rc_item_group_information_notification_message = 0x7f0d032d;
    public static final int rc_item_hq_voice_message = 0x7f0d032e;
    public static final int rc_item_image_message = 0x7f0d032f;
    public static final int rc_item_information_notification_message = 0x7f0d0330;
    public static final int rc_item_location_message = 0x7f0d0331;
    public static final int rc_item_message = 0x7f0d0332;
    public static final int rc_item_new_message_divider = 0x7f0d0333;
    public static final int rc_item_preview_fragment = 0x7f0d0334;
    public static final int rc_item_progress = 0x7f0d0335;
    public static final int rc_item_public_service_conversation = 0x7f0d0336;
    public static final int rc_item_public_service_input_menu = 0x7f0d0337;
    public static final int rc_item_public_service_input_menu_item = 0x7f0d0338;
    public static final int rc_item_public_service_input_menus = 0x7f0d0339;
    public static final int rc_item_public_service_list = 0x7f0d033a;
    public static final int rc_item_public_service_message = 0x7f0d033b;
    public static final int rc_item_public_service_multi_rich_content_message = 0x7f0d033c;
    public static final int rc_item_public_service_rich_content_message = 0x7f0d033d;
    public static final int rc_item_public_service_search = 0x7f0d033e;
    public static final int rc_item_rich_content_message = 0x7f0d033f;
    public static final int rc_item_sight_message = 0x7f0d0340;
    public static final int rc_item_system_conversation = 0x7f0d0341;
    public static final int rc_item_text_message = 0x7f0d0342;
    public static final int rc_item_text_message_evaluate = 0x7f0d0343;
    public static final int rc_item_voice_message = 0x7f0d0344;
    public static final int rc_layout_network_unavailable = 0x7f0d0345;
    public static final int rc_listitem_forward_select_member = 0x7f0d0346;
    public static final int rc_location_marker_info_window = 0x7f0d0347;
    public static final int rc_location_preview_activity = 0x7f0d0348;
    public static final int rc_location_preview_activity_2d = 0x7f0d0349;
    public static final int rc_location_real_time_activity = 0x7f0d034a;
    public static final int rc_location_real_time_activity_2d = 0x7f0d034b;
    public static final int rc_location_search_activity = 0x7f0d034c;
    public static final int rc_location_search_item = 0x7f0d034d;
    public static final int rc_location_search_title_bar = 0x7f0d034e;
    public static final int rc_map_nearby_info_item = 0x7f0d034f;
    public static final int rc_mention_list_item = 0x7f0d0350;
    public static final int rc_mention_members = 0x7f0d0351;
    public static final int rc_notification_realtime_location = 0x7f0d0352;
    public static final int rc_pic_popup_window = 0x7f0d0353;
    public static final int rc_picprev_activity = 0x7f0d0354;
    public static final int rc_picsel_activity = 0x7f0d0355;
    public static final int rc_picsel_catalog_listview = 0x7f0d0356;
    public static final int rc_picsel_grid_camera = 0x7f0d0357;
    public static final int rc_picsel_grid_item = 0x7f0d0358;
    public static final int rc_picsel_preview = 0x7f0d0359;
    public static final int rc_plugin_location_activity = 0x7f0d035a;
    public static final int rc_plugin_location_activity_2d = 0x7f0d035b;
    public static final int rc_refresh_list_view = 0x7f0d035c;
    public static final int rc_share_location_message = 0x7f0d035d;
    public static final int rc_wi_block = 0x7f0d035e;
    public static final int rc_wi_block_popup = 0x7f0d035f;
    public static final int rc_wi_file_list_adapter = 0x7f0d0360;
    public static final int rc_wi_notice = 0x7f0d0361;
    public static final int rc_wi_vo_popup = 0x7f0d0362;
    /**
     * recommend_headerempty_layout takes 0x0363, one past rc_wi_vo_popup at 0x0362. The run that
     * began at preference therefore continues without a break through the recommend and rongim
     * names.
     */
    public static final int recommend_headerempty_layout = 0x7f0d0363;
    public static final int recommend_item = 0x7f0d0364;
    public static final int recommend_layout = 0x7f0d0365;
    public static final int recommenditem = 0x7f0d0366;
    public static final int recommenditem_fourlayout = 0x7f0d0367;
    public static final int recommenditem_headerviewlayout = 0x7f0d0368;
    public static final int recommenditem_onelayout = 0x7f0d0369;
    public static final int recommenditem_threelayout = 0x7f0d036a;
    public static final int recommenditem_twolayout = 0x7f0d036b;
    public static final int recommenditem_zerolayout = 0x7f0d036c;
    public static final int rongim_layout = 0x7f0d036d;
    public static final int select_dialog_item_material = 0x7f0d036e;
    public static final int select_dialog_multichoice_material = 0x7f0d036f;
    public static final int select_dialog_singlechoice_material = 0x7f0d0370;
    public static final int shared_layout = 0x7f0d0371;
    public static final int shareditem_layout = 0x7f0d0372;
    public static final int smart_recycleview = 0x7f0d0373;
    public static final int srl_classics_footer = 0x7f0d0374;
    public static final int srl_classics_header = 0x7f0d0375;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d0376;
    /**
     * After 0x0376 the next field sits at 0x0379, so two values are skipped. Inside the test_
     * group 0x037b is also skipped, which is why the seven test_ fields span eight values, 0x0379
     * through 0x0380.
     */
    public static final int test_action_chip = 0x7f0d0379;
    public static final int test_design_checkbox = 0x7f0d037a;
    public static final int test_reflow_chipgroup = 0x7f0d037c;
    public static final int test_toolbar = 0x7f0d037d;
    public static final int test_toolbar_custom_background = 0x7f0d037e;
    public static final int test_toolbar_elevation = 0x7f0d037f;
    public static final int test_toolbar_surface = 0x7f0d0380;
    /**
     * The five text_view_ fields take 0x0381 through 0x0385 in a row, directly after
     * test_toolbar_surface at 0x0380.
     */
    public static final int text_view_with_line_height_from_appearance = 0x7f0d0381;
    public static final int text_view_with_line_height_from_layout = 0x7f0d0382;
    public static final int text_view_with_line_height_from_style = 0x7f0d0383;
    public static final int text_view_with_theme_line_height = 0x7f0d0384;
    public static final int text_view_without_line_height = 0x7f0d0385;
    /**
     * 0x0386 is skipped before toast. After it comes a gap of 31 values, 0x0388 through 0x03a6,
     * before the ucrop_ fields.
     */
    public static final int toast = 0x7f0d0387;
    /**
     * Seven ucrop_ fields fill 0x03a7 through 0x03ad, and then 0x03ae and 0x03af are skipped
     * before usercarcity_layout.
     */
    public static final int ucrop_activity_photobox = 0x7f0d03a7;
    public static final int ucrop_aspect_ratio = 0x7f0d03a8;
    public static final int ucrop_controls = 0x7f0d03a9;
    public static final int ucrop_layout_rotate_wheel = 0x7f0d03aa;
    public static final int ucrop_layout_scale_wheel = 0x7f0d03ab;
    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0d03ac;
    public static final int ucrop_view = 0x7f0d03ad;
    /**
     * From here the values run unbroken to the last field: 0x03b0 through 0x03bc holds 13 fields.
     */
    public static final int usercarcity_layout = 0x7f0d03b0;
    public static final int usernews_item = 0x7f0d03b1;
    public static final int userpublish_item = 0x7f0d03b2;
    /**
     * The eight video_ fields take 0x03b3 through 0x03ba, with the two view_ fields right after
     * them.
     */
    public static final int video_brightness = 0x7f0d03b3;
    public static final int video_layout_ad = 0x7f0d03b4;
    public static final int video_layout_custom = 0x7f0d03b5;
    public static final int video_layout_normal = 0x7f0d03b6;
    public static final int video_layout_sample_ad = 0x7f0d03b7;
    public static final int video_layout_standard = 0x7f0d03b8;
    public static final int video_progress_dialog = 0x7f0d03b9;
    public static final int video_volume_dialog = 0x7f0d03ba;
    public static final int view_bottom_shadow = 0x7f0d03bb;
    /**
     * Largest value in the class, 0x7f0d03bc (956 in the low half). With 400 fields spread over
     * the 957 values from 0 to 956, 557 values in that span belong to no field.
     */
    public static final int view_footer = 0x7f0d03bc;

    /**
     * The private constructor, together with the final modifier on the class, means no instance or
     * subclass can be made outside this class. Everything here is read through the static fields,
     * which need no object.
     */
    private R$layout() {}
}

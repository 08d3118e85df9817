/*
 * Holds a fixed set of int constants, one per named color entry, and nothing else: no methods, no
 * state that changes, and no instance can be made from outside the class. Each field is a static
 * final int given a literal value, so it is a compile-time constant that Java copies straight into
 * every class that reads it. Within this file the values rise from each field to the next, all
 * share the upper half 0x7f06, and they run from 0x7f060000 to 0x7f060299 with several numbers
 * left unused between neighbours.
 */
package com.valtevia.mylibrary;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated from
 * outside, and all access goes through the static fields. Because every field is a constant
 * variable, code elsewhere that reads one keeps the number in its own class file; changing a value
 * here has no effect on such code until it is recompiled too.
 */
public final class R$color {
  /**
   * The lowest value in the file, 0x7f060000, is 2131099648 in decimal. Since the top hex digit
   * pair is 0x7f, the sign bit is clear and every value here is positive and fits an int without
   * overflow; none of them is 0 or negative.
   */
  public static final int a_button_normal_background = 0x7f060000;

  public static final int a_button_normal_text_color = 0x7f060001;

  public static final int a_button_select_background = 0x7f060002;

  /**
   * The value jumps from 0x7f060002 on the previous field to 0x7f060004 here, so no field in this
   * class holds 0x7f060003. Code must not walk a numeric range of these ids expecting one field
   * per number.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060006;

  public static final int abc_btn_colored_text_material = 0x7f060007;

  public static final int abc_color_highlight_material = 0x7f060008;

  public static final int abc_hint_foreground_material_dark = 0x7f060009;

  public static final int abc_hint_foreground_material_light = 0x7f06000a;

  public static final int abc_input_method_navigation_guard = 0x7f06000b;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;

  public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;

  public static final int abc_primary_text_material_dark = 0x7f06000e;

  public static final int abc_primary_text_material_light = 0x7f06000f;

  public static final int abc_search_url_text = 0x7f060010;

  public static final int abc_search_url_text_normal = 0x7f060011;

  public static final int abc_search_url_text_pressed = 0x7f060012;

  public static final int abc_search_url_text_selected = 0x7f060013;

  public static final int abc_secondary_text_material_dark = 0x7f060014;

  public static final int abc_secondary_text_material_light = 0x7f060015;

  public static final int abc_tint_btn_checkable = 0x7f060016;

  public static final int abc_tint_default = 0x7f060017;

  public static final int abc_tint_edittext = 0x7f060018;

  public static final int abc_tint_seek_thumb = 0x7f060019;

  public static final int abc_tint_spinner = 0x7f06001a;

  public static final int abc_tint_switch_track = 0x7f06001b;

  public static final int accent_material_dark = 0x7f06001c;

  public static final int accent_material_light = 0x7f06001d;

  /**
   * This and the next field hold 0x7f06001e and 0x7f06001f, consecutive ids for a matching
   * end/start pair; they are still two separate constants and neither is derived from the other.
   */
  public static final int adopt_button_end_color = 0x7f06001e;

  public static final int adopt_button_start_color = 0x7f06001f;

  /**
   * Skips from 0x7f06001f to 0x7f060022, leaving 0x7f060020 and 0x7f060021 unused in this class.
   */
  public static final int app_color_f6 = 0x7f060022;

  /**
   * A wider jump, from 0x7f060022 to 0x7f060030: the difference is 0xe, so thirteen numbers in
   * between have no field here.
   */
  public static final int b_button_click_background = 0x7f060030;

  public static final int b_button_normal_background = 0x7f060031;

  public static final int b_button_text_color = 0x7f060032;

  public static final int background_color = 0x7f060033;

  /**
   * Follows background_color at 0x7f060033 with 0x7f060035, skipping 0x7f060034.
   */
  public static final int background_floating_material_dark = 0x7f060035;

  public static final int background_floating_material_light = 0x7f060036;

  public static final int background_material_dark = 0x7f060037;

  public static final int background_material_light = 0x7f060038;

  /**
   * Names beginning bgColor_ sort ahead of bg_ because the character code of 'C' (0x43) is below
   * that of '_' (0x5F), which is why these fields come first and carry lower ids than the bg_
   * group below.
   */
  public static final int bgColor_actionsheet_cancel_nor = 0x7f060039;

  public static final int bgColor_alert_button_press = 0x7f06003a;

  public static final int bgColor_alertview_alert = 0x7f06003b;

  public static final int bgColor_alertview_alert_start = 0x7f06003c;

  public static final int bgColor_divier = 0x7f06003d;

  public static final int bgColor_overlay = 0x7f06003e;

  /**
   * The bg_ fields from here on take consecutive ids from 0x7f06003f up to bg_ffffff at
   * 0x7f06008d, with no gaps inside the group.
   */
  public static final int bg_000000 = 0x7f06003f;

  public static final int bg_007AFF = 0x7f060040;

  public static final int bg_00CA9D = 0x7f060041;

  public static final int bg_030303 = 0x7f060042;

  public static final int bg_050f20 = 0x7f060043;

  public static final int bg_091D15 = 0x7f060044;

  public static final int bg_111111 = 0x7f060045;

  public static final int bg_171719 = 0x7f060046;

  public static final int bg_191b28 = 0x7f060047;

  public static final int bg_1a1a1d = 0x7f060048;

  public static final int bg_1cbee0 = 0x7f060049;

  public static final int bg_1d1f26 = 0x7f06004a;

  public static final int bg_1e212b = 0x7f06004b;

  public static final int bg_1f2025 = 0x7f06004c;

  /**
   * This field and the next differ only in letter case, yet Java treats them as two identifiers
   * with two values: bg_232F52 is 0x7f06004d and bg_232f52 is 0x7f06004e. An upper-case name sorts
   * first because 'F' (0x46) is below 'f' (0x66). A lookup by field name, for example through
   * Class.getField, must match the case exactly to get the intended one.
   */
  public static final int bg_232F52 = 0x7f06004d;

  public static final int bg_232f52 = 0x7f06004e;

  public static final int bg_2364e2 = 0x7f06004f;

  public static final int bg_242424 = 0x7f060050;

  public static final int bg_262626 = 0x7f060051;

  public static final int bg_272a39 = 0x7f060052;

  public static final int bg_28354c = 0x7f060053;

  public static final int bg_289c00 = 0x7f060054;

  public static final int bg_2d2d32 = 0x7f060055;

  public static final int bg_333333 = 0x7f060056;

  public static final int bg_33b5e5 = 0x7f060057;

  public static final int bg_363c54 = 0x7f060058;

  public static final int bg_424249 = 0x7f060059;

  /**
   * Upper-case names such as this one fall between the digit-led lower-case names, since digits
   * sort before letters; bg_427BED (0x7f06005a) follows bg_424249 (0x7f060059) because '7' comes
   * after '2'.
   */
  public static final int bg_427BED = 0x7f06005a;

  public static final int bg_454548 = 0x7f06005b;

  public static final int bg_464646 = 0x7f06005c;

  public static final int bg_4d000000 = 0x7f06005d;

  public static final int bg_4ef8fe = 0x7f06005e;

  public static final int bg_54545b = 0x7f06005f;

  public static final int bg_66000000 = 0x7f060060;

  public static final int bg_666666 = 0x7f060061;

  public static final int bg_66ffffff = 0x7f060062;

  public static final int bg_757575 = 0x7f060063;

  public static final int bg_77151f = 0x7f060064;

  public static final int bg_7d7d7d = 0x7f060065;

  public static final int bg_80000000 = 0x7f060066;

  public static final int bg_80ffffff = 0x7f060067;

  public static final int bg_826428 = 0x7f060068;

  public static final int bg_8F8E94 = 0x7f060069;

  public static final int bg_909090 = 0x7f06006a;

  public static final int bg_979797 = 0x7f06006b;

  public static final int bg_999999 = 0x7f06006c;

  public static final int bg_9a9a9a = 0x7f06006d;

  /**
   * The names starting with an upper-case letter, from bg_E73828 (0x7f06006e) to bg_FEECE9
   * (0x7f060074), all come before the lower-case-letter names that start at bg_bcbcbc
   * (0x7f060075), in character-code order.
   */
  public static final int bg_E73828 = 0x7f06006e;

  public static final int bg_F0EDF1 = 0x7f06006f;

  /**
   * bg_F6F6F6 (0x7f060070) and bg_f6f6f6 further down (0x7f060083) are distinct fields differing
   * only in case; a third, color_f6f6f6, holds yet another id, 0x7f0600e7.
   */
  public static final int bg_F6F6F6 = 0x7f060070;

  public static final int bg_F8F8F8 = 0x7f060071;

  public static final int bg_FE5757 = 0x7f060072;

  public static final int bg_FED130 = 0x7f060073;

  public static final int bg_FEECE9 = 0x7f060074;

  public static final int bg_bcbcbc = 0x7f060075;

  public static final int bg_bebebe = 0x7f060076;

  public static final int bg_c7c7c7 = 0x7f060077;

  public static final int bg_ca0000 = 0x7f060078;

  public static final int bg_cacec4 = 0x7f060079;

  public static final int bg_ccbababa = 0x7f06007a;

  public static final int bg_d99f9e = 0x7f06007b;

  public static final int bg_dddddd = 0x7f06007c;

  public static final int bg_e3e3e3 = 0x7f06007d;

  public static final int bg_e5e5e5 = 0x7f06007e;

  public static final int bg_eeeeee = 0x7f06007f;

  public static final int bg_f1f1f3 = 0x7f060080;

  public static final int bg_f2f2f2 = 0x7f060081;

  public static final int bg_f2f2f7 = 0x7f060082;

  public static final int bg_f6f6f6 = 0x7f060083;

  public static final int bg_f6f7f8 = 0x7f060084;

  public static final int bg_f9f9f9 = 0x7f060085;

  public static final int bg_fb3a06 = 0x7f060086;

  public static final int bg_fe7f00 = 0x7f060087;

  public static final int bg_ff0000 = 0x7f060088;

  public static final int bg_ff3000 = 0x7f060089;

  public static final int bg_ff5051 = 0x7f06008a;

  public static final int bg_ff5a5a = 0x7f06008b;

  public static final int bg_ffc83a = 0x7f06008c;

  /**
   * Ends the unbroken bg_ run at 0x7f06008d; the fields after it keep counting up by one until
   * checkbox_themeable_attribute_color.
   */
  public static final int bg_ffffff = 0x7f06008d;

  public static final int bg_time_no = 0x7f06008e;

  public static final int bg_time_yes = 0x7f06008f;

  public static final int bike_background_centercolor = 0x7f060090;

  public static final int bike_background_endcolor = 0x7f060091;

  public static final int bike_background_startcolor = 0x7f060092;

  /**
   * black_color holds 0x7f060093, while picture_color_black holds 0x7f0601ae and ucrop_color_black
   * holds 0x7f06027a; similar names here never imply a shared value.
   */
  public static final int black_color = 0x7f060093;

  public static final int bottom_container_bg = 0x7f060094;

  public static final int bright_foreground_disabled_material_dark = 0x7f060095;

  public static final int bright_foreground_disabled_material_light = 0x7f060096;

  public static final int bright_foreground_inverse_material_dark = 0x7f060097;

  public static final int bright_foreground_inverse_material_light = 0x7f060098;

  public static final int bright_foreground_material_dark = 0x7f060099;

  public static final int bright_foreground_material_light = 0x7f06009a;

  public static final int button_cannot_click_background = 0x7f06009b;

  public static final int button_cannot_click_text_color = 0x7f06009c;

  public static final int button_material_dark = 0x7f06009d;

  public static final int button_material_light = 0x7f06009e;

  public static final int button_text_color = 0x7f06009f;

  public static final int c_button_normal_background = 0x7f0600a0;

  public static final int c_button_select_background = 0x7f0600a1;

  public static final int c_button_stroke_color = 0x7f0600a2;

  public static final int c_button_text_color = 0x7f0600a3;

  public static final int cardview_dark_background = 0x7f0600a4;

  public static final int cardview_light_background = 0x7f0600a5;

  public static final int cardview_shadow_end_color = 0x7f0600a6;

  public static final int cardview_shadow_start_color = 0x7f0600a7;

  /**
   * Jumps from 0x7f0600a7 to 0x7f0600a9, leaving 0x7f0600a8 without a field.
   */
  public static final int checkbox_themeable_attribute_color = 0x7f0600a9;

  public static final int circle_point = 0x7f0600aa;

  /**
   * colorAccent, colorPrimary and colorPrimaryDark sort before color_0076ff because 'A' and 'P'
   * both have lower codes than '_'.
   */
  public static final int colorAccent = 0x7f0600ab;

  public static final int colorPrimary = 0x7f0600ac;

  public static final int colorPrimaryDark = 0x7f0600ad;

  public static final int color_0076ff = 0x7f0600ae;

  public static final int color_02AF8B = 0x7f0600af;

  public static final int color_090f1a = 0x7f0600b0;

  public static final int color_1AFF5B39 = 0x7f0600b1;

  public static final int color_1CDE9C = 0x7f0600b2;

  /**
   * Moves from 0x7f0600b2 to 0x7f0600b4, so 0x7f0600b3 has no field in this class.
   */
  public static final int color_1b1c21 = 0x7f0600b4;

  public static final int color_2288FF_85 = 0x7f0600b5;

  public static final int color_22FF5B39 = 0x7f0600b6;

  public static final int color_231916 = 0x7f0600b7;

  public static final int color_24BD86 = 0x7f0600b8;

  public static final int color_26C319 = 0x7f0600b9;

  public static final int color_2C2F3A = 0x7f0600ba;

  public static final int color_2c9d23 = 0x7f0600bb;

  /**
   * color_333333 is 0x7f0600bc while bg_333333 is 0x7f060056; fields sharing a suffix across the
   * color_ and bg_ groups are separate constants, and picking one by its value instead of its name
   * will select the wrong entry.
   */
  public static final int color_333333 = 0x7f0600bc;

  public static final int color_383A3E = 0x7f0600bd;

  public static final int color_4EBFCD = 0x7f0600be;

  public static final int color_523a24 = 0x7f0600bf;

  public static final int color_5bb757 = 0x7f0600c0;

  public static final int color_64b9f5 = 0x7f0600c1;

  /**
   * Same rule as above: color_666666 is 0x7f0600c2 but bg_666666 is 0x7f060061.
   */
  public static final int color_666666 = 0x7f0600c2;

  public static final int color_697885 = 0x7f0600c3;

  public static final int color_78B473_10 = 0x7f0600c4;

  public static final int color_7D848B = 0x7f0600c5;

  /**
   * Skips 0x7f0600c6, going straight from 0x7f0600c5 to 0x7f0600c7.
   */
  public static final int color_999999 = 0x7f0600c7;

  public static final int color_B6DEF9_40 = 0x7f0600c8;

  public static final int color_C7C7C7_40 = 0x7f0600c9;

  public static final int color_DD302B = 0x7f0600ca;

  public static final int color_E73238 = 0x7f0600cb;

  /**
   * color_E73828 (0x7f0600cc) and bg_E73828 (0x7f06006e) share a suffix but not a value.
   */
  public static final int color_E73828 = 0x7f0600cc;

  public static final int color_F46756 = 0x7f0600cd;

  public static final int color_FD392D = 0x7f0600ce;

  public static final int color_FED033_40 = 0x7f0600cf;

  public static final int color_FF3939 = 0x7f0600d0;

  public static final int color_FF5B39 = 0x7f0600d1;

  public static final int color_FF8686_30 = 0x7f0600d2;

  public static final int color_FFAD52_30 = 0x7f0600d3;

  public static final int color_FFCB1D = 0x7f0600d4;

  public static final int color_FFCE70 = 0x7f0600d5;

  public static final int color_FFD176 = 0x7f0600d6;

  public static final int color_FFEED7 = 0x7f0600d7;

  /**
   * Jumps from 0x7f0600d7 to 0x7f0600db, leaving three numbers, 0x7f0600d8 to 0x7f0600da, unused
   * here.
   */
  public static final int color_black_70 = 0x7f0600db;

  public static final int color_cc2C2F3A = 0x7f0600dc;

  public static final int color_cccccc = 0x7f0600dd;

  /**
   * From this point the color_ ids move in steps of two more than once: 0x7f0600dd to 0x7f0600df,
   * then 0x7f0600e1, then 0x7f0600e3.
   */
  public static final int color_e2e2e2 = 0x7f0600df;

  public static final int color_e8e8e8 = 0x7f0600e1;

  public static final int color_eeeeee = 0x7f0600e3;

  public static final int color_eff1f6 = 0x7f0600e4;

  /**
   * Skips from 0x7f0600e4 to 0x7f0600e7, so 0x7f0600e5 and 0x7f0600e6 have no field.
   */
  public static final int color_f6f6f6 = 0x7f0600e7;

  public static final int color_f6f8fb = 0x7f0600e8;

  /**
   * Follows 0x7f0600e8 with 0x7f0600ea, leaving 0x7f0600e9 unused.
   */
  public static final int color_ff4a3b = 0x7f0600ea;

  public static final int color_ff5e5e = 0x7f0600eb;

  public static final int color_ffdb35 = 0x7f0600ec;

  public static final int color_list_item_hover = 0x7f0600ed;

  public static final int color_text_first_color_80 = 0x7f0600ee;

  public static final int color_white_57 = 0x7f0600ef;

  public static final int color_white_60 = 0x7f0600f0;

  public static final int color_white_70 = 0x7f0600f1;

  public static final int color_white_90 = 0x7f0600f2;

  public static final int community_main_color = 0x7f0600f3;

  public static final int d_button_normal_background = 0x7f0600f4;

  public static final int d_button_select_background = 0x7f0600f5;

  public static final int d_button_text_color = 0x7f0600f6;

  public static final int design_bottom_navigation_shadow_color = 0x7f0600f7;

  public static final int design_box_stroke_color = 0x7f0600f8;

  public static final int design_dark_default_color_background = 0x7f0600f9;

  public static final int design_dark_default_color_error = 0x7f0600fa;

  public static final int design_dark_default_color_on_background = 0x7f0600fb;

  public static final int design_dark_default_color_on_error = 0x7f0600fc;

  public static final int design_dark_default_color_on_primary = 0x7f0600fd;

  public static final int design_dark_default_color_on_secondary = 0x7f0600fe;

  public static final int design_dark_default_color_on_surface = 0x7f0600ff;

  public static final int design_dark_default_color_primary = 0x7f060100;

  public static final int design_dark_default_color_primary_dark = 0x7f060101;

  public static final int design_dark_default_color_primary_variant = 0x7f060102;

  public static final int design_dark_default_color_secondary = 0x7f060103;

  public static final int design_dark_default_color_secondary_variant = 0x7f060104;

  public static final int design_dark_default_color_surface = 0x7f060105;

  public static final int design_default_color_background = 0x7f060106;

  public static final int design_default_color_error = 0x7f060107;

  public static final int design_default_color_on_background = 0x7f060108;

  public static final int design_default_color_on_error = 0x7f060109;

  public static final int design_default_color_on_primary = 0x7f06010a;

  public static final int design_default_color_on_secondary = 0x7f06010b;

  public static final int design_default_color_on_surface = 0x7f06010c;

  public static final int design_default_color_primary = 0x7f06010d;

  public static final int design_default_color_primary_dark = 0x7f06010e;

  public static final int design_default_color_primary_variant = 0x7f06010f;

  public static final int design_default_color_secondary = 0x7f060110;

  public static final int design_default_color_secondary_variant = 0x7f060111;

  public static final int design_default_color_surface = 0x7f060112;

  public static final int design_error = 0x7f060113;

  public static final int design_fab_shadow_end_color = 0x7f060114;

  public static final int design_fab_shadow_mid_color = 0x7f060115;

  public static final int design_fab_shadow_start_color = 0x7f060116;

  public static final int design_fab_stroke_end_inner_color = 0x7f060117;

  public static final int design_fab_stroke_end_outer_color = 0x7f060118;

  public static final int design_fab_stroke_top_inner_color = 0x7f060119;

  public static final int design_fab_stroke_top_outer_color = 0x7f06011a;

  public static final int design_icon_tint = 0x7f06011b;

  public static final int design_snackbar_background_color = 0x7f06011c;

  public static final int dialog_background = 0x7f06011d;

  public static final int dim_foreground_disabled_material_dark = 0x7f06011e;

  public static final int dim_foreground_disabled_material_light = 0x7f06011f;

  public static final int dim_foreground_material_dark = 0x7f060120;

  public static final int dim_foreground_material_light = 0x7f060121;

  /**
   * The largest gap in the middle of the file: 0x7f060121 to 0x7f06012c is a difference of 0xb, so
   * ten numbers in between have no field here.
   */
  public static final int error_color_material_dark = 0x7f06012c;

  public static final int error_color_material_light = 0x7f06012d;

  public static final int exo_edit_mode_background_color = 0x7f06012e;

  public static final int exo_error_message_background_color = 0x7f06012f;

  public static final int first_to_white_color = 0x7f060130;

  public static final int focus_text_color = 0x7f060131;

  public static final int foreground_material_dark = 0x7f060132;

  public static final int foreground_material_light = 0x7f060133;

  /**
   * Skips 0x7f060134 after foreground_material_light at 0x7f060133.
   */
  public static final int highlighted_text_material_dark = 0x7f060135;

  public static final int highlighted_text_material_light = 0x7f060136;

  public static final int ic_back_press = 0x7f060137;

  /**
   * Skips 0x7f060138 after ic_back_press at 0x7f060137.
   */
  public static final int ip_camera_pre = 0x7f060139;

  public static final int ip_color_accent = 0x7f06013a;

  public static final int ip_color_press = 0x7f06013b;

  public static final int ip_color_primary = 0x7f06013c;

  public static final int ip_color_primary_dark = 0x7f06013d;

  public static final int ip_color_primary_trans = 0x7f06013e;

  public static final int ip_text_primary_inverted = 0x7f06013f;

  public static final int ip_text_secondary_inverted = 0x7f060140;

  /**
   * Jumps from 0x7f060140 to 0x7f060145, leaving four numbers without a field.
   */
  public static final int lib_pub_color_hint = 0x7f060145;

  public static final int lib_pub_color_main = 0x7f060146;

  /**
   * lib_pub_color_white (0x7f060147), picture_color_white (0x7f0601c1), ucrop_color_white
   * (0x7f06028a) and white_color (0x7f060296) are four different ids despite the shared word in
   * their names.
   */
  public static final int lib_pub_color_white = 0x7f060147;

  /**
   * Skips 0x7f060148; the next field, line_color_two, is 0x7f06014a, and then 0x7f06014b is
   * skipped as well before main_appointment_discount_background_end_color.
   */
  public static final int line_color = 0x7f060149;

  public static final int line_color_two = 0x7f06014a;

  public static final int main_appointment_discount_background_end_color = 0x7f06014c;

  public static final int main_appointment_discount_background_start_color = 0x7f06014d;

  /**
   * main_color (0x7f06014e) sorts before main_color_15 and the other suffixed forms because a
   * shorter name that is a prefix of a longer one comes first; each suffixed field still has its
   * own id.
   */
  public static final int main_color = 0x7f06014e;

  public static final int main_color_15 = 0x7f06014f;

  public static final int main_color_24 = 0x7f060150;

  public static final int main_color_30 = 0x7f060151;

  /**
   * Jumps from 0x7f060151 to 0x7f060154, leaving 0x7f060152 and 0x7f060153 unused.
   */
  public static final int material_blue_grey_800 = 0x7f060154;

  public static final int material_blue_grey_900 = 0x7f060155;

  public static final int material_blue_grey_950 = 0x7f060156;

  public static final int material_deep_teal_200 = 0x7f060157;

  public static final int material_deep_teal_500 = 0x7f060158;

  public static final int material_grey_100 = 0x7f060159;

  public static final int material_grey_300 = 0x7f06015a;

  public static final int material_grey_50 = 0x7f06015b;

  public static final int material_grey_600 = 0x7f06015c;

  public static final int material_grey_800 = 0x7f06015d;

  public static final int material_grey_850 = 0x7f06015e;

  public static final int material_grey_900 = 0x7f06015f;

  public static final int material_on_background_disabled = 0x7f060160;

  public static final int material_on_background_emphasis_high_type = 0x7f060161;

  public static final int material_on_background_emphasis_medium = 0x7f060162;

  public static final int material_on_primary_disabled = 0x7f060163;

  public static final int material_on_primary_emphasis_high_type = 0x7f060164;

  public static final int material_on_primary_emphasis_medium = 0x7f060165;

  public static final int material_on_surface_disabled = 0x7f060166;

  public static final int material_on_surface_emphasis_high_type = 0x7f060167;

  public static final int material_on_surface_emphasis_medium = 0x7f060168;

  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060169;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f06016a;

  public static final int mtrl_bottom_nav_item_tint = 0x7f06016b;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f06016c;

  public static final int mtrl_btn_bg_color_selector = 0x7f06016d;

  public static final int mtrl_btn_ripple_color = 0x7f06016e;

  public static final int mtrl_btn_stroke_color_selector = 0x7f06016f;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f060170;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f060171;

  public static final int mtrl_btn_text_color_disabled = 0x7f060172;

  public static final int mtrl_btn_text_color_selector = 0x7f060173;

  public static final int mtrl_btn_transparent_bg_color = 0x7f060174;

  public static final int mtrl_calendar_item_stroke_color = 0x7f060175;

  public static final int mtrl_calendar_selected_range = 0x7f060176;

  public static final int mtrl_card_view_foreground = 0x7f060177;

  public static final int mtrl_card_view_ripple = 0x7f060178;

  public static final int mtrl_chip_background_color = 0x7f060179;

  public static final int mtrl_chip_close_icon_tint = 0x7f06017a;

  public static final int mtrl_chip_ripple_color = 0x7f06017b;

  public static final int mtrl_chip_surface_color = 0x7f06017c;

  public static final int mtrl_chip_text_color = 0x7f06017d;

  public static final int mtrl_choice_chip_background_color = 0x7f06017e;

  public static final int mtrl_choice_chip_ripple_color = 0x7f06017f;

  public static final int mtrl_choice_chip_text_color = 0x7f060180;

  public static final int mtrl_error = 0x7f060181;

  public static final int mtrl_extended_fab_bg_color_selector = 0x7f060182;

  public static final int mtrl_extended_fab_ripple_color = 0x7f060183;

  public static final int mtrl_extended_fab_text_color_selector = 0x7f060184;

  public static final int mtrl_fab_ripple_color = 0x7f060185;

  public static final int mtrl_filled_background_color = 0x7f060186;

  public static final int mtrl_filled_icon_tint = 0x7f060187;

  public static final int mtrl_filled_stroke_color = 0x7f060188;

  public static final int mtrl_indicator_text_color = 0x7f060189;

  public static final int mtrl_navigation_item_background_color = 0x7f06018a;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06018b;

  public static final int mtrl_navigation_item_text_color = 0x7f06018c;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06018d;

  public static final int mtrl_outlined_icon_tint = 0x7f06018e;

  public static final int mtrl_outlined_stroke_color = 0x7f06018f;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060190;

  public static final int mtrl_scrim_color = 0x7f060191;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060192;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060193;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060194;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060195;

  public static final int mtrl_tabs_ripple_color = 0x7f060196;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060197;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060198;

  public static final int mtrl_textinput_disabled_color = 0x7f060199;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06019a;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06019b;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06019c;

  public static final int notification_action_color_filter = 0x7f06019d;

  public static final int notification_icon_bg_color = 0x7f06019e;

  public static final int notification_material_background_media_default_color = 0x7f06019f;

  /**
   * Skips 0x7f0601a0, moving from 0x7f06019f to 0x7f0601a1.
   */
  public static final int picture_color_20 = 0x7f0601a1;

  public static final int picture_color_20c064 = 0x7f0601a2;

  public static final int picture_color_394a3e = 0x7f0601a3;

  public static final int picture_color_4d = 0x7f0601a4;

  public static final int picture_color_4e4d4e = 0x7f0601a5;

  public static final int picture_color_53575e = 0x7f0601a6;

  public static final int picture_color_70 = 0x7f0601a7;

  public static final int picture_color_80 = 0x7f0601a8;

  public static final int picture_color_9b = 0x7f0601a9;

  /**
   * picture_color_a83 (0x7f0601aa) precedes picture_color_aab2bd (0x7f0601ab) because, after the
   * shared 'a', the digit '8' has a lower code than the letter 'a'.
   */
  public static final int picture_color_a83 = 0x7f0601aa;

  public static final int picture_color_aab2bd = 0x7f0601ab;

  public static final int picture_color_ba3 = 0x7f0601ac;

  public static final int picture_color_bfe85d = 0x7f0601ad;

  public static final int picture_color_black = 0x7f0601ae;

  public static final int picture_color_blue = 0x7f0601af;

  /**
   * picture_color_e (0x7f0601b0) sorts ahead of picture_color_e0ff6100, picture_color_eb and
   * picture_color_ec because it is a prefix of each of them.
   */
  public static final int picture_color_e = 0x7f0601b0;

  public static final int picture_color_e0ff6100 = 0x7f0601b1;

  public static final int picture_color_eb = 0x7f0601b2;

  public static final int picture_color_ec = 0x7f0601b3;

  public static final int picture_color_f0 = 0x7f0601b4;

  public static final int picture_color_f2 = 0x7f0601b5;

  public static final int picture_color_fa = 0x7f0601b6;

  public static final int picture_color_fa632d = 0x7f0601b7;

  public static final int picture_color_ffd042 = 0x7f0601b8;

  public static final int picture_color_ffe85d = 0x7f0601b9;

  public static final int picture_color_grey = 0x7f0601ba;

  public static final int picture_color_grey_3e = 0x7f0601bb;

  public static final int picture_color_half_grey = 0x7f0601bc;

  public static final int picture_color_light_grey = 0x7f0601bd;

  /**
   * picture_color_transparent holds 0x7f0601be, unrelated to the plain transparent field at
   * 0x7f060241.
   */
  public static final int picture_color_transparent = 0x7f0601be;

  public static final int picture_color_transparent_e0db = 0x7f0601bf;

  public static final int picture_color_transparent_white = 0x7f0601c0;

  public static final int picture_color_white = 0x7f0601c1;

  public static final int picture_list_text_color = 0x7f0601c2;

  public static final int picture_preview_text_color = 0x7f0601c3;

  /**
   * Skips 0x7f0601c4 after picture_preview_text_color at 0x7f0601c3.
   */
  public static final int preference_fallback_accent_color = 0x7f0601c5;

  public static final int price_0_dialog_button_background = 0x7f0601c6;

  public static final int primary_dark_material_dark = 0x7f0601c7;

  public static final int primary_dark_material_light = 0x7f0601c8;

  public static final int primary_material_dark = 0x7f0601c9;

  public static final int primary_material_light = 0x7f0601ca;

  public static final int primary_text_default_material_dark = 0x7f0601cb;

  public static final int primary_text_default_material_light = 0x7f0601cc;

  public static final int primary_text_disabled_material_dark = 0x7f0601cd;

  public static final int primary_text_disabled_material_light = 0x7f0601ce;

  public static final int progress_connect_background = 0x7f0601cf;

  public static final int progress_volume = 0x7f0601d0;

  public static final int qmui_config_color_separator = 0x7f0601d1;

  /**
   * rc_EmoticonTab_bg_select_color comes before rc_ad_file_list_no_select_file_text_state because
   * upper-case 'E' has a lower code than lower-case 'a'.
   */
  public static final int rc_EmoticonTab_bg_select_color = 0x7f0601d2;

  public static final int rc_ad_file_list_no_select_file_text_state = 0x7f0601d3;

  public static final int rc_ad_file_list_select_file_text_state = 0x7f0601d4;

  public static final int rc_btn_file_list_send = 0x7f0601d5;

  public static final int rc_common_phrases_bg_color = 0x7f0601d6;

  public static final int rc_common_phrases_divider_color = 0x7f0601d7;

  public static final int rc_common_phrases_list_item_color = 0x7f0601d8;

  public static final int rc_common_phrases_stroke_color = 0x7f0601d9;

  public static final int rc_common_phrases_title_color = 0x7f0601da;

  public static final int rc_conversation_list_divider_color = 0x7f0601db;

  public static final int rc_conversation_top_bg = 0x7f0601dc;

  public static final int rc_destruct_voice_color = 0x7f0601dd;

  public static final int rc_divider_color = 0x7f0601de;

  public static final int rc_divider_line = 0x7f0601df;

  public static final int rc_draft_color = 0x7f0601e0;

  public static final int rc_emoji_grid_item_bg = 0x7f0601e1;

  public static final int rc_ext_root_menu_item_text_color = 0x7f0601e2;

  public static final int rc_ext_sub_menu_item_text_color = 0x7f0601e3;

  public static final int rc_extension_normal = 0x7f0601e4;

  public static final int rc_input_bg = 0x7f0601e5;

  public static final int rc_input_gap_color = 0x7f0601e6;

  public static final int rc_location_text = 0x7f0601e7;

  public static final int rc_main_theme = 0x7f0601e8;

  public static final int rc_map_list_divider_color = 0x7f0601e9;

  public static final int rc_map_list_text_color = 0x7f0601ea;

  public static final int rc_map_list_text_grey_color = 0x7f0601eb;

  public static final int rc_map_search_highlight_color = 0x7f0601ec;

  public static final int rc_map_send_enabled = 0x7f0601ed;

  public static final int rc_map_send_not_enabled = 0x7f0601ee;

  public static final int rc_mentioned_color = 0x7f0601ef;

  public static final int rc_message_user_name = 0x7f0601f0;

  public static final int rc_new_message_divider_text_color = 0x7f0601f1;

  public static final int rc_normal_bg = 0x7f0601f2;

  public static final int rc_notice_normal = 0x7f0601f3;

  public static final int rc_notice_text = 0x7f0601f4;

  public static final int rc_notice_warning = 0x7f0601f5;

  public static final int rc_notification_bg = 0x7f0601f6;

  public static final int rc_picprev_toolbar_transparent = 0x7f0601f7;

  public static final int rc_picsel_catalog_shadow = 0x7f0601f8;

  public static final int rc_picsel_grid_mask = 0x7f0601f9;

  public static final int rc_picsel_grid_mask_pressed = 0x7f0601fa;

  public static final int rc_picsel_toolbar = 0x7f0601fb;

  public static final int rc_picsel_toolbar_send_disable = 0x7f0601fc;

  public static final int rc_picsel_toolbar_send_normal = 0x7f0601fd;

  public static final int rc_picsel_toolbar_send_pressed = 0x7f0601fe;

  public static final int rc_picsel_toolbar_send_text_disable = 0x7f0601ff;

  public static final int rc_picsel_toolbar_send_text_normal = 0x7f060200;

  public static final int rc_picsel_toolbar_transparent = 0x7f060201;

  public static final int rc_plugins_bg = 0x7f060202;

  public static final int rc_popup_dialog_list_divider_color = 0x7f060203;

  public static final int rc_popup_dialog_prompt_cancel_color = 0x7f060204;

  public static final int rc_popup_dialog_prompt_clear_color = 0x7f060205;

  public static final int rc_popup_dialog_prompt_ok_color = 0x7f060206;

  public static final int rc_popup_dialog_text_color = 0x7f060207;

  public static final int rc_read_receipt_status = 0x7f060208;

  public static final int rc_rich_content = 0x7f060209;

  public static final int rc_rich_title = 0x7f06020a;

  public static final int rc_text_color_primary = 0x7f06020b;

  public static final int rc_text_color_primary_inverse = 0x7f06020c;

  public static final int rc_text_color_secondary = 0x7f06020d;

  public static final int rc_text_color_tertiary = 0x7f06020e;

  public static final int rc_text_voice = 0x7f06020f;

  public static final int rc_voice_cancel = 0x7f060210;

  public static final int rc_voice_color = 0x7f060211;

  public static final int rc_voice_color_left = 0x7f060212;

  public static final int rc_voice_color_right = 0x7f060213;

  public static final int rc_voip_check_disable = 0x7f060214;

  public static final int rc_voip_check_enable = 0x7f060215;

  public static final int rc_web_progress_bar = 0x7f060216;

  /**
   * red (0x7f060217) follows every rc_ field because 'c' sorts before 'e' at the second character.
   */
  public static final int red = 0x7f060217;

  public static final int ripple_material_dark = 0x7f060218;

  public static final int ripple_material_light = 0x7f060219;

  public static final int sacn_border_color = 0x7f06021b;

  public static final int second_color = 0x7f06021c;

  /**
   * second_color and second_other_color precede secondary_text_default_material_dark since '_'
   * (0x5F) sorts below 'a' (0x61) at the seventh character.
   */
  public static final int second_other_color = 0x7f06021d;

  public static final int secondary_text_default_material_dark = 0x7f06021e;

  public static final int secondary_text_default_material_light = 0x7f06021f;

  public static final int secondary_text_disabled_material_dark = 0x7f060220;

  public static final int secondary_text_disabled_material_light = 0x7f060221;

  /**
   * Jumps from 0x7f060221 to 0x7f060225, leaving three numbers unused.
   */
  public static final int style_color = 0x7f060225;

  public static final int switch_thumb_disabled_material_dark = 0x7f060226;

  public static final int switch_thumb_disabled_material_light = 0x7f060227;

  public static final int switch_thumb_material_dark = 0x7f060228;

  public static final int switch_thumb_material_light = 0x7f060229;

  public static final int switch_thumb_normal_material_dark = 0x7f06022a;

  public static final int switch_thumb_normal_material_light = 0x7f06022b;

  public static final int test_mtrl_calendar_day = 0x7f06022c;

  public static final int test_mtrl_calendar_day_selected = 0x7f06022d;

  /**
   * The textColor_ fields come before text_first_color, again because 'C' sorts below '_'.
   */
  public static final int textColor_actionsheet_msg = 0x7f06022e;

  public static final int textColor_actionsheet_title = 0x7f06022f;

  public static final int textColor_alert_button_cancel = 0x7f060230;

  public static final int textColor_alert_button_destructive = 0x7f060231;

  public static final int textColor_alert_button_others = 0x7f060232;

  public static final int textColor_alert_msg = 0x7f060233;

  public static final int textColor_alert_title = 0x7f060234;

  public static final int text_first_color = 0x7f060235;

  public static final int text_first_color_75 = 0x7f060236;

  public static final int text_second_color = 0x7f060237;

  public static final int text_second_color_50 = 0x7f060238;

  public static final int text_third_color = 0x7f060239;

  public static final int text_tip_color = 0x7f06023a;

  /**
   * Skips 0x7f06023b, going from 0x7f06023a to 0x7f06023c.
   */
  public static final int title_background_color = 0x7f06023c;

  public static final int title_color = 0x7f06023d;

  public static final int tooltip_background_dark = 0x7f06023e;

  public static final int tooltip_background_light = 0x7f06023f;

  /**
   * Skips 0x7f060240 after tooltip_background_light at 0x7f06023f.
   */
  public static final int transparent = 0x7f060241;

  public static final int transparent_40 = 0x7f060242;

  public static final int transparent_70 = 0x7f060243;

  /**
   * The largest jump in the file, from transparent_70 at 0x7f060243 to 0x7f060277: the difference
   * is 0x34, so 51 numbers in between have no field in this class.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f060277;

  public static final int ucrop_color_active_controls_color = 0x7f060278;

  /**
   * ucrop_color_ba3 (0x7f060279) and picture_color_ba3 (0x7f0601ac) share a suffix but are
   * separate ids; the same holds for ucrop_color_ec (0x7f060282) and picture_color_ec
   * (0x7f0601b3).
   */
  public static final int ucrop_color_ba3 = 0x7f060279;

  public static final int ucrop_color_black = 0x7f06027a;

  public static final int ucrop_color_blaze_orange = 0x7f06027b;

  public static final int ucrop_color_crop_background = 0x7f06027c;

  public static final int ucrop_color_default_crop_frame = 0x7f06027d;

  public static final int ucrop_color_default_crop_grid = 0x7f06027e;

  public static final int ucrop_color_default_dimmed = 0x7f06027f;

  public static final int ucrop_color_default_logo = 0x7f060280;

  public static final int ucrop_color_ebony_clay = 0x7f060281;

  public static final int ucrop_color_ec = 0x7f060282;

  public static final int ucrop_color_heather = 0x7f060283;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f060284;

  public static final int ucrop_color_inactive_controls_color = 0x7f060285;

  public static final int ucrop_color_progress_wheel_line = 0x7f060286;

  public static final int ucrop_color_statusbar = 0x7f060287;

  public static final int ucrop_color_toolbar = 0x7f060288;

  public static final int ucrop_color_toolbar_widget = 0x7f060289;

  public static final int ucrop_color_white = 0x7f06028a;

  public static final int ucrop_color_widget = 0x7f06028b;

  public static final int ucrop_color_widget_active = 0x7f06028c;

  public static final int ucrop_color_widget_background = 0x7f06028d;

  public static final int ucrop_color_widget_rotate_angle = 0x7f06028e;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f06028f;

  public static final int ucrop_color_widget_text = 0x7f060290;

  public static final int ucrop_scale_text_view_selector = 0x7f060291;

  public static final int user_center_top_item_name_color = 0x7f060292;

  public static final int view_line = 0x7f060293;

  /**
   * Skips 0x7f060294 between view_line at 0x7f060293 and this field at 0x7f060295.
   */
  public static final int white_2a_color = 0x7f060295;

  public static final int white_color = 0x7f060296;

  public static final int white_color_20 = 0x7f060297;

  public static final int white_color_50 = 0x7f060298;

  /**
   * The highest value here, 0x7f060299, is 2131100313 in decimal, still well under
   * Integer.MAX_VALUE, so no value in the class overflows an int.
   */
  public static final int white_shadow_color = 0x7f060299;

  /**
   * Nothing in the class calls this constructor, so no instance is ever created here; being
   * private, it also blocks instantiation from other classes.
   */
  private R$color() {}
}

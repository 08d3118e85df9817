/*
 * Declares a fixed table of named int constants, one per dimension entry, and nothing else: there
 * are no methods, no static initializer and no mutable state. Names are grouped by prefix and
 * listed in plain character order, and the literal values rise from the first field to the last,
 * in consecutive runs broken by occasional jumps. Each field is a static final int set from a
 * literal, so javac copies the number into every class that reads it, and a changed literal
 * reaches those classes only when they are recompiled too. The private constructor keeps the class
 * from being instantiated, so the fields are only read statically.
 */
package com.velnono.network;

/**
 * The class is top level and its name contains a dollar sign, so code refers to it as R$dimen
 * exactly as written, inside com.velnono.network, not as a member named dimen of some other class.
 * Because it is final it cannot be extended, so no subclass can hide these fields behind the same
 * names. Every literal below shares the high part 0x7f07, so only the low 16 bits tell two fields
 * apart.
 */
public final class R$dimen {
    /**
     * This first field holds the lowest literal in the class, 0x7f070004, and each later line
     * holds a larger one, so comparing two of these constants with < shows which is declared
     * first. All values are distinct and each is a constant expression, so any of them can appear
     * together as case labels in one switch. The compiler checks neither this order nor this
     * uniqueness; a repeated value would only show up as a duplicate-label error in such a switch.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    /**
     * Order here comes from characters, not meaning: abc_action_button_min_width_material
     * (0x7f070012) precedes this field (0x7f070013) because, after the shared text "min_width_",
     * 'm' sorts before 'o'.
     */
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    public static final int abc_config_prefDialogWidth = 0x7f07001b;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    /**
     * abc_disabled_alpha_material_dark (0x7f07002b) and disabled_alpha_material_dark further down
     * (0x7f070591) differ only by the abc_ prefix, yet they hold different numbers. The two _light
     * fields differ the same way (0x7f07002c and 0x7f070592). Code that swaps one name for the
     * other still compiles but passes a different value.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    public static final int abc_dropdownitem_icon_width = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_height_large_material = 0x7f070034;
    public static final int abc_list_item_height_material = 0x7f070035;
    public static final int abc_list_item_height_small_material = 0x7f070036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
    public static final int abc_panel_menu_list_width = 0x7f070038;
    public static final int abc_progress_bar_height_material = 0x7f070039;
    public static final int abc_search_view_preferred_height = 0x7f07003a;
    public static final int abc_search_view_preferred_width = 0x7f07003b;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
    public static final int abc_switch_padding = 0x7f07003f;
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
    public static final int abc_text_size_title_material = 0x7f070050;
    public static final int abc_text_size_title_material_toolbar = 0x7f070051;
    /**
     * action_bar_size follows the whole abc_ run because "ab" sorts before "ac", and appcompat_
     * follows it because 'c' comes before 'p'. Its value, 0x7f070052, is one above the last abc_
     * field at 0x7f070051.
     */
    public static final int action_bar_size = 0x7f070052;
    /**
     * The rising run breaks here: action_bar_size is 0x7f070052 and this field is 0x7f070055,
     * three higher, and cardview_compat_inset_shadow is 0x7f070057, two higher again. So no
     * field's value can be worked out from its neighbour by adding one; each literal has to be
     * read as written.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070055;
    public static final int cardview_compat_inset_shadow = 0x7f070057;
    public static final int cardview_default_elevation = 0x7f070058;
    public static final int cardview_default_radius = 0x7f070059;
    public static final int compat_button_inset_horizontal_material = 0x7f07005a;
    public static final int compat_button_inset_vertical_material = 0x7f07005b;
    public static final int compat_button_padding_horizontal_material = 0x7f07005c;
    public static final int compat_button_padding_vertical_material = 0x7f07005d;
    public static final int compat_control_corner_material = 0x7f07005e;
    public static final int compat_notification_large_icon_max_height = 0x7f07005f;
    public static final int compat_notification_large_icon_max_width = 0x7f070060;
    /**
     * default_dimension sits alone between the compat_ and design_ runs only by character order:
     * after the shared "de", 'f' sorts before 's'. Its literal 0x7f070061 follows directly on
     * compat_notification_large_icon_max_width at 0x7f070060.
     */
    public static final int default_dimension = 0x7f070061;
    public static final int design_appbar_elevation = 0x7f070062;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070063;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070064;
    public static final int design_bottom_navigation_active_text_size = 0x7f070065;
    public static final int design_bottom_navigation_elevation = 0x7f070066;
    public static final int design_bottom_navigation_height = 0x7f070067;
    public static final int design_bottom_navigation_icon_size = 0x7f070068;
    public static final int design_bottom_navigation_item_max_width = 0x7f070069;
    public static final int design_bottom_navigation_item_min_width = 0x7f07006a;
    public static final int design_bottom_navigation_margin = 0x7f07006b;
    public static final int design_bottom_navigation_shadow_height = 0x7f07006c;
    public static final int design_bottom_navigation_text_size = 0x7f07006d;
    public static final int design_bottom_sheet_elevation = 0x7f07006e;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07006f;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070070;
    /**
     * The seven design_fab_ fields hold consecutive values from 0x7f070071 to 0x7f070077. Within
     * them, design_fab_translation_z_hovered_focused (0x7f070076) comes before
     * design_fab_translation_z_pressed because 'h' precedes 'p'.
     */
    public static final int design_fab_border_width = 0x7f070071;
    public static final int design_fab_elevation = 0x7f070072;
    public static final int design_fab_image_size = 0x7f070073;
    public static final int design_fab_size_mini = 0x7f070074;
    public static final int design_fab_size_normal = 0x7f070075;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070076;
    public static final int design_fab_translation_z_pressed = 0x7f070077;
    public static final int design_navigation_elevation = 0x7f070078;
    public static final int design_navigation_icon_padding = 0x7f070079;
    public static final int design_navigation_icon_size = 0x7f07007a;
    public static final int design_navigation_item_horizontal_padding = 0x7f07007b;
    public static final int design_navigation_item_icon_padding = 0x7f07007c;
    public static final int design_navigation_max_width = 0x7f07007d;
    public static final int design_navigation_padding_bottom = 0x7f07007e;
    public static final int design_navigation_separator_vertical_padding = 0x7f07007f;
    public static final int design_snackbar_action_inline_max_width = 0x7f070080;
    /**
     * This field is a plain int like every other one here, whatever its name suggests. The class
     * supplies only the number 0x7f070081, with no unit or scale attached.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f070081;
    public static final int design_snackbar_background_corner_radius = 0x7f070082;
    public static final int design_snackbar_elevation = 0x7f070083;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070084;
    public static final int design_snackbar_max_width = 0x7f070085;
    public static final int design_snackbar_min_width = 0x7f070086;
    public static final int design_snackbar_padding_horizontal = 0x7f070087;
    public static final int design_snackbar_padding_vertical = 0x7f070088;
    /**
     * design_snackbar_padding_vertical_2lines comes after design_snackbar_padding_vertical because
     * a name that is a prefix of another sorts first. The two values are consecutive, 0x7f070088
     * and 0x7f070089.
     */
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070089;
    public static final int design_snackbar_text_size = 0x7f07008a;
    public static final int design_tab_max_width = 0x7f07008b;
    public static final int design_tab_scrollable_min_width = 0x7f07008c;
    public static final int design_tab_text_size = 0x7f07008d;
    public static final int design_tab_text_size_2line = 0x7f07008e;
    public static final int design_textinput_caption_translate_y = 0x7f07008f;
    /**
     * The values jump here: the previous field is 0x7f07008f and this one is 0x7f070591, a
     * difference of 0x502, or 1282. From this field through dp_9_5 the values run with no break.
     */
    public static final int disabled_alpha_material_dark = 0x7f070591;
    public static final int disabled_alpha_material_light = 0x7f070592;
    /**
     * The dp_ run has 402 fields, from dp_0 at 0x7f070593 to dp_9_5 at 0x7f070724. Since 0x724 −
     * 0x593 + 1 = 0x192 = 402, matching one value per line, each step inside the run is exactly
     * one. The number in a name does not scale the literal: dp_0 and dp_0_5 are adjacent values,
     * just as dp_10 and dp_100 are.
     */
    public static final int dp_0 = 0x7f070593;
    public static final int dp_0_5 = 0x7f070594;
    public static final int dp_1 = 0x7f070595;
    /**
     * dp_10 comes right after dp_1 and right before dp_100 because names compare character by
     * character, and "dp_10" is a prefix of "dp_100". Their literals, 0x7f070596 and 0x7f070597,
     * are one apart even though the names carry 10 and 100.
     */
    public static final int dp_10 = 0x7f070596;
    public static final int dp_100 = 0x7f070597;
    public static final int dp_101 = 0x7f070598;
    public static final int dp_102 = 0x7f070599;
    public static final int dp_103 = 0x7f07059a;
    public static final int dp_104 = 0x7f07059b;
    public static final int dp_105 = 0x7f07059c;
    public static final int dp_106 = 0x7f07059d;
    public static final int dp_107 = 0x7f07059e;
    public static final int dp_108 = 0x7f07059f;
    public static final int dp_109 = 0x7f0705a0;
    /**
     * dp_10_5 comes after dp_109, not after dp_10, because the underscore (code 0x5F) sorts above
     * every digit (0x30 to 0x39). Its literal 0x7f0705a1 is therefore the one after dp_109's
     * 0x7f0705a0. The same rule puts each _5 name at the end of its group of ten.
     */
    public static final int dp_10_5 = 0x7f0705a1;
    public static final int dp_11 = 0x7f0705a2;
    public static final int dp_110 = 0x7f0705a3;
    public static final int dp_111 = 0x7f0705a4;
    public static final int dp_112 = 0x7f0705a5;
    public static final int dp_113 = 0x7f0705a6;
    public static final int dp_114 = 0x7f0705a7;
    public static final int dp_115 = 0x7f0705a8;
    public static final int dp_116 = 0x7f0705a9;
    public static final int dp_117 = 0x7f0705aa;
    public static final int dp_118 = 0x7f0705ab;
    public static final int dp_119 = 0x7f0705ac;
    public static final int dp_11_5 = 0x7f0705ad;
    public static final int dp_12 = 0x7f0705ae;
    public static final int dp_120 = 0x7f0705af;
    public static final int dp_121 = 0x7f0705b0;
    public static final int dp_122 = 0x7f0705b1;
    public static final int dp_123 = 0x7f0705b2;
    public static final int dp_124 = 0x7f0705b3;
    public static final int dp_125 = 0x7f0705b4;
    public static final int dp_126 = 0x7f0705b5;
    public static final int dp_127 = 0x7f0705b6;
    public static final int dp_128 = 0x7f0705b7;
    public static final int dp_129 = 0x7f0705b8;
    public static final int dp_12_5 = 0x7f0705b9;
    public static final int dp_13 = 0x7f0705ba;
    public static final int dp_130 = 0x7f0705bb;
    public static final int dp_131 = 0x7f0705bc;
    public static final int dp_132 = 0x7f0705bd;
    public static final int dp_133 = 0x7f0705be;
    public static final int dp_134 = 0x7f0705bf;
    public static final int dp_135 = 0x7f0705c0;
    public static final int dp_136 = 0x7f0705c1;
    public static final int dp_137 = 0x7f0705c2;
    public static final int dp_138 = 0x7f0705c3;
    public static final int dp_139 = 0x7f0705c4;
    public static final int dp_13_5 = 0x7f0705c5;
    public static final int dp_14 = 0x7f0705c6;
    public static final int dp_140 = 0x7f0705c7;
    public static final int dp_141 = 0x7f0705c8;
    public static final int dp_142 = 0x7f0705c9;
    public static final int dp_143 = 0x7f0705ca;
    public static final int dp_144 = 0x7f0705cb;
    public static final int dp_145 = 0x7f0705cc;
    public static final int dp_146 = 0x7f0705cd;
    public static final int dp_147 = 0x7f0705ce;
    public static final int dp_148 = 0x7f0705cf;
    public static final int dp_149 = 0x7f0705d0;
    public static final int dp_14_5 = 0x7f0705d1;
    public static final int dp_15 = 0x7f0705d2;
    public static final int dp_150 = 0x7f0705d3;
    public static final int dp_151 = 0x7f0705d4;
    public static final int dp_152 = 0x7f0705d5;
    public static final int dp_153 = 0x7f0705d6;
    public static final int dp_154 = 0x7f0705d7;
    public static final int dp_155 = 0x7f0705d8;
    public static final int dp_156 = 0x7f0705d9;
    public static final int dp_157 = 0x7f0705da;
    public static final int dp_158 = 0x7f0705db;
    public static final int dp_159 = 0x7f0705dc;
    public static final int dp_15_5 = 0x7f0705dd;
    /**
     * dp_16 at 0x7f0705de opens a group of twelve: dp_16, then dp_160 to dp_169, then dp_16_5 at
     * 0x7f0705e9. Counting 0x5e9 − 0x5de + 1 = 12 confirms the one-step pattern here too.
     */
    public static final int dp_16 = 0x7f0705de;
    public static final int dp_160 = 0x7f0705df;
    public static final int dp_161 = 0x7f0705e0;
    public static final int dp_162 = 0x7f0705e1;
    public static final int dp_163 = 0x7f0705e2;
    public static final int dp_164 = 0x7f0705e3;
    public static final int dp_165 = 0x7f0705e4;
    public static final int dp_166 = 0x7f0705e5;
    public static final int dp_167 = 0x7f0705e6;
    public static final int dp_168 = 0x7f0705e7;
    public static final int dp_169 = 0x7f0705e8;
    public static final int dp_16_5 = 0x7f0705e9;
    public static final int dp_17 = 0x7f0705ea;
    public static final int dp_170 = 0x7f0705eb;
    public static final int dp_171 = 0x7f0705ec;
    public static final int dp_172 = 0x7f0705ed;
    public static final int dp_173 = 0x7f0705ee;
    public static final int dp_174 = 0x7f0705ef;
    public static final int dp_175 = 0x7f0705f0;
    public static final int dp_176 = 0x7f0705f1;
    public static final int dp_177 = 0x7f0705f2;
    public static final int dp_178 = 0x7f0705f3;
    public static final int dp_179 = 0x7f0705f4;
    public static final int dp_17_5 = 0x7f0705f5;
    public static final int dp_18 = 0x7f0705f6;
    public static final int dp_180 = 0x7f0705f7;
    public static final int dp_181 = 0x7f0705f8;
    public static final int dp_182 = 0x7f0705f9;
    public static final int dp_183 = 0x7f0705fa;
    public static final int dp_184 = 0x7f0705fb;
    public static final int dp_185 = 0x7f0705fc;
    public static final int dp_186 = 0x7f0705fd;
    public static final int dp_187 = 0x7f0705fe;
    public static final int dp_188 = 0x7f0705ff;
    public static final int dp_189 = 0x7f070600;
    public static final int dp_18_5 = 0x7f070601;
    public static final int dp_19 = 0x7f070602;
    public static final int dp_190 = 0x7f070603;
    public static final int dp_191 = 0x7f070604;
    public static final int dp_192 = 0x7f070605;
    public static final int dp_193 = 0x7f070606;
    public static final int dp_194 = 0x7f070607;
    public static final int dp_195 = 0x7f070608;
    public static final int dp_196 = 0x7f070609;
    public static final int dp_197 = 0x7f07060a;
    public static final int dp_198 = 0x7f07060b;
    public static final int dp_199 = 0x7f07060c;
    public static final int dp_19_5 = 0x7f07060d;
    /**
     * dp_1_5 comes after dp_19_5 and just before dp_2. After the shared "dp_1", '9' (0x39) sorts
     * below '_' (0x5F), so every dp_19 name comes first. Its literal 0x7f07060e is one above
     * dp_19_5's 0x7f07060d.
     */
    public static final int dp_1_5 = 0x7f07060e;
    public static final int dp_2 = 0x7f07060f;
    public static final int dp_20 = 0x7f070610;
    public static final int dp_200 = 0x7f070611;
    public static final int dp_201 = 0x7f070612;
    public static final int dp_202 = 0x7f070613;
    public static final int dp_203 = 0x7f070614;
    public static final int dp_204 = 0x7f070615;
    public static final int dp_205 = 0x7f070616;
    public static final int dp_206 = 0x7f070617;
    public static final int dp_207 = 0x7f070618;
    public static final int dp_208 = 0x7f070619;
    public static final int dp_209 = 0x7f07061a;
    public static final int dp_20_5 = 0x7f07061b;
    public static final int dp_21 = 0x7f07061c;
    public static final int dp_210 = 0x7f07061d;
    public static final int dp_211 = 0x7f07061e;
    public static final int dp_212 = 0x7f07061f;
    public static final int dp_213 = 0x7f070620;
    public static final int dp_214 = 0x7f070621;
    public static final int dp_215 = 0x7f070622;
    public static final int dp_216 = 0x7f070623;
    public static final int dp_217 = 0x7f070624;
    public static final int dp_218 = 0x7f070625;
    public static final int dp_219 = 0x7f070626;
    public static final int dp_21_5 = 0x7f070627;
    public static final int dp_22 = 0x7f070628;
    public static final int dp_220 = 0x7f070629;
    public static final int dp_221 = 0x7f07062a;
    public static final int dp_222 = 0x7f07062b;
    public static final int dp_223 = 0x7f07062c;
    public static final int dp_224 = 0x7f07062d;
    public static final int dp_225 = 0x7f07062e;
    public static final int dp_226 = 0x7f07062f;
    public static final int dp_227 = 0x7f070630;
    public static final int dp_228 = 0x7f070631;
    public static final int dp_229 = 0x7f070632;
    public static final int dp_22_5 = 0x7f070633;
    public static final int dp_23 = 0x7f070634;
    public static final int dp_230 = 0x7f070635;
    public static final int dp_231 = 0x7f070636;
    public static final int dp_232 = 0x7f070637;
    public static final int dp_233 = 0x7f070638;
    public static final int dp_234 = 0x7f070639;
    public static final int dp_235 = 0x7f07063a;
    public static final int dp_236 = 0x7f07063b;
    public static final int dp_237 = 0x7f07063c;
    public static final int dp_238 = 0x7f07063d;
    public static final int dp_239 = 0x7f07063e;
    public static final int dp_23_5 = 0x7f07063f;
    public static final int dp_24 = 0x7f070640;
    public static final int dp_240 = 0x7f070641;
    public static final int dp_241 = 0x7f070642;
    public static final int dp_242 = 0x7f070643;
    public static final int dp_243 = 0x7f070644;
    public static final int dp_244 = 0x7f070645;
    public static final int dp_245 = 0x7f070646;
    public static final int dp_246 = 0x7f070647;
    public static final int dp_247 = 0x7f070648;
    public static final int dp_248 = 0x7f070649;
    public static final int dp_249 = 0x7f07064a;
    public static final int dp_24_5 = 0x7f07064b;
    public static final int dp_25 = 0x7f07064c;
    public static final int dp_250 = 0x7f07064d;
    public static final int dp_251 = 0x7f07064e;
    public static final int dp_252 = 0x7f07064f;
    public static final int dp_253 = 0x7f070650;
    public static final int dp_254 = 0x7f070651;
    public static final int dp_255 = 0x7f070652;
    public static final int dp_256 = 0x7f070653;
    public static final int dp_257 = 0x7f070654;
    public static final int dp_258 = 0x7f070655;
    public static final int dp_259 = 0x7f070656;
    public static final int dp_25_5 = 0x7f070657;
    public static final int dp_26 = 0x7f070658;
    public static final int dp_260 = 0x7f070659;
    public static final int dp_261 = 0x7f07065a;
    public static final int dp_262 = 0x7f07065b;
    public static final int dp_263 = 0x7f07065c;
    public static final int dp_264 = 0x7f07065d;
    public static final int dp_265 = 0x7f07065e;
    public static final int dp_266 = 0x7f07065f;
    public static final int dp_267 = 0x7f070660;
    public static final int dp_268 = 0x7f070661;
    public static final int dp_269 = 0x7f070662;
    public static final int dp_26_5 = 0x7f070663;
    public static final int dp_27 = 0x7f070664;
    public static final int dp_270 = 0x7f070665;
    public static final int dp_271 = 0x7f070666;
    public static final int dp_272 = 0x7f070667;
    public static final int dp_273 = 0x7f070668;
    public static final int dp_274 = 0x7f070669;
    public static final int dp_275 = 0x7f07066a;
    public static final int dp_276 = 0x7f07066b;
    public static final int dp_277 = 0x7f07066c;
    public static final int dp_278 = 0x7f07066d;
    public static final int dp_279 = 0x7f07066e;
    public static final int dp_27_5 = 0x7f07066f;
    public static final int dp_28 = 0x7f070670;
    public static final int dp_280 = 0x7f070671;
    public static final int dp_281 = 0x7f070672;
    public static final int dp_282 = 0x7f070673;
    public static final int dp_283 = 0x7f070674;
    public static final int dp_284 = 0x7f070675;
    public static final int dp_285 = 0x7f070676;
    public static final int dp_286 = 0x7f070677;
    public static final int dp_287 = 0x7f070678;
    public static final int dp_288 = 0x7f070679;
    public static final int dp_289 = 0x7f07067a;
    public static final int dp_28_5 = 0x7f07067b;
    public static final int dp_29 = 0x7f07067c;
    public static final int dp_290 = 0x7f07067d;
    public static final int dp_291 = 0x7f07067e;
    public static final int dp_292 = 0x7f07067f;
    public static final int dp_293 = 0x7f070680;
    public static final int dp_294 = 0x7f070681;
    public static final int dp_295 = 0x7f070682;
    public static final int dp_296 = 0x7f070683;
    public static final int dp_297 = 0x7f070684;
    public static final int dp_298 = 0x7f070685;
    public static final int dp_299 = 0x7f070686;
    public static final int dp_29_5 = 0x7f070687;
    /**
     * dp_2_5 (0x7f070688) follows dp_29_5 (0x7f070687) and precedes dp_3 (0x7f070689), by the same
     * underscore-after-digit rule.
     */
    public static final int dp_2_5 = 0x7f070688;
    public static final int dp_3 = 0x7f070689;
    public static final int dp_30 = 0x7f07068a;
    public static final int dp_300 = 0x7f07068b;
    public static final int dp_301 = 0x7f07068c;
    public static final int dp_302 = 0x7f07068d;
    public static final int dp_303 = 0x7f07068e;
    public static final int dp_304 = 0x7f07068f;
    public static final int dp_305 = 0x7f070690;
    public static final int dp_306 = 0x7f070691;
    public static final int dp_307 = 0x7f070692;
    public static final int dp_308 = 0x7f070693;
    public static final int dp_309 = 0x7f070694;
    public static final int dp_30_5 = 0x7f070695;
    public static final int dp_31 = 0x7f070696;
    public static final int dp_310 = 0x7f070697;
    public static final int dp_311 = 0x7f070698;
    public static final int dp_312 = 0x7f070699;
    public static final int dp_313 = 0x7f07069a;
    public static final int dp_314 = 0x7f07069b;
    public static final int dp_315 = 0x7f07069c;
    public static final int dp_316 = 0x7f07069d;
    public static final int dp_317 = 0x7f07069e;
    public static final int dp_318 = 0x7f07069f;
    public static final int dp_319 = 0x7f0706a0;
    /**
     * The groups shorten here: dp_32 follows dp_319 directly, with no dp_31_5 between them, so the
     * trailing _5 names for two-digit numbers end at dp_30_5. A reference to a name not declared
     * here, such as dp_31_5, fails at compile time rather than at run time.
     */
    public static final int dp_32 = 0x7f0706a1;
    public static final int dp_320 = 0x7f0706a2;
    public static final int dp_321 = 0x7f0706a3;
    public static final int dp_322 = 0x7f0706a4;
    public static final int dp_323 = 0x7f0706a5;
    public static final int dp_324 = 0x7f0706a6;
    public static final int dp_325 = 0x7f0706a7;
    public static final int dp_326 = 0x7f0706a8;
    public static final int dp_327 = 0x7f0706a9;
    public static final int dp_328 = 0x7f0706aa;
    public static final int dp_329 = 0x7f0706ab;
    public static final int dp_33 = 0x7f0706ac;
    public static final int dp_330 = 0x7f0706ad;
    public static final int dp_331 = 0x7f0706ae;
    public static final int dp_332 = 0x7f0706af;
    public static final int dp_333 = 0x7f0706b0;
    public static final int dp_334 = 0x7f0706b1;
    public static final int dp_335 = 0x7f0706b2;
    public static final int dp_336 = 0x7f0706b3;
    public static final int dp_337 = 0x7f0706b4;
    public static final int dp_338 = 0x7f0706b5;
    public static final int dp_339 = 0x7f0706b6;
    public static final int dp_34 = 0x7f0706b7;
    public static final int dp_340 = 0x7f0706b8;
    public static final int dp_341 = 0x7f0706b9;
    public static final int dp_342 = 0x7f0706ba;
    public static final int dp_343 = 0x7f0706bb;
    public static final int dp_344 = 0x7f0706bc;
    public static final int dp_345 = 0x7f0706bd;
    public static final int dp_346 = 0x7f0706be;
    public static final int dp_347 = 0x7f0706bf;
    public static final int dp_348 = 0x7f0706c0;
    public static final int dp_349 = 0x7f0706c1;
    public static final int dp_35 = 0x7f0706c2;
    public static final int dp_350 = 0x7f0706c3;
    public static final int dp_351 = 0x7f0706c4;
    public static final int dp_352 = 0x7f0706c5;
    public static final int dp_353 = 0x7f0706c6;
    public static final int dp_354 = 0x7f0706c7;
    public static final int dp_355 = 0x7f0706c8;
    public static final int dp_356 = 0x7f0706c9;
    public static final int dp_357 = 0x7f0706ca;
    public static final int dp_358 = 0x7f0706cb;
    public static final int dp_359 = 0x7f0706cc;
    /**
     * dp_36 is followed by dp_360, dp_365 and then dp_37 (0x7f0706cd to 0x7f0706d0). dp_361
     * through dp_364 are not declared, so above 360 only the numbers listed in this class can be
     * named.
     */
    public static final int dp_36 = 0x7f0706cd;
    public static final int dp_360 = 0x7f0706ce;
    public static final int dp_365 = 0x7f0706cf;
    public static final int dp_37 = 0x7f0706d0;
    public static final int dp_370 = 0x7f0706d1;
    public static final int dp_38 = 0x7f0706d2;
    public static final int dp_39 = 0x7f0706d3;
    public static final int dp_3_5 = 0x7f0706d4;
    /**
     * dp_4 (0x7f0706d5) is followed by interleaved names: dp_40, dp_400, dp_41, dp_410, dp_42,
     * dp_422. Each longer name slots in right after the shorter name it begins with, while the
     * values still rise by one per line: 0x6d6, 0x6d7, 0x6d8 and so on.
     */
    public static final int dp_4 = 0x7f0706d5;
    public static final int dp_40 = 0x7f0706d6;
    public static final int dp_400 = 0x7f0706d7;
    public static final int dp_41 = 0x7f0706d8;
    public static final int dp_410 = 0x7f0706d9;
    public static final int dp_42 = 0x7f0706da;
    public static final int dp_422 = 0x7f0706db;
    public static final int dp_43 = 0x7f0706dc;
    public static final int dp_44 = 0x7f0706dd;
    public static final int dp_45 = 0x7f0706de;
    public static final int dp_46 = 0x7f0706df;
    public static final int dp_47 = 0x7f0706e0;
    public static final int dp_472 = 0x7f0706e1;
    public static final int dp_48 = 0x7f0706e2;
    public static final int dp_49 = 0x7f0706e3;
    public static final int dp_4_5 = 0x7f0706e4;
    public static final int dp_5 = 0x7f0706e5;
    public static final int dp_50 = 0x7f0706e6;
    public static final int dp_500 = 0x7f0706e7;
    public static final int dp_51 = 0x7f0706e8;
    public static final int dp_52 = 0x7f0706e9;
    public static final int dp_53 = 0x7f0706ea;
    public static final int dp_54 = 0x7f0706eb;
    public static final int dp_55 = 0x7f0706ec;
    public static final int dp_56 = 0x7f0706ed;
    public static final int dp_57 = 0x7f0706ee;
    public static final int dp_58 = 0x7f0706ef;
    public static final int dp_59 = 0x7f0706f0;
    public static final int dp_5_5 = 0x7f0706f1;
    public static final int dp_6 = 0x7f0706f2;
    public static final int dp_60 = 0x7f0706f3;
    public static final int dp_600 = 0x7f0706f4;
    public static final int dp_61 = 0x7f0706f5;
    public static final int dp_62 = 0x7f0706f6;
    public static final int dp_63 = 0x7f0706f7;
    public static final int dp_64 = 0x7f0706f8;
    public static final int dp_640 = 0x7f0706f9;
    public static final int dp_65 = 0x7f0706fa;
    public static final int dp_66 = 0x7f0706fb;
    public static final int dp_67 = 0x7f0706fc;
    public static final int dp_68 = 0x7f0706fd;
    public static final int dp_69 = 0x7f0706fe;
    public static final int dp_6_5 = 0x7f0706ff;
    public static final int dp_7 = 0x7f070700;
    public static final int dp_70 = 0x7f070701;
    public static final int dp_71 = 0x7f070702;
    public static final int dp_72 = 0x7f070703;
    /**
     * dp_720 carries the largest number among the dp_ names, yet its literal 0x7f070704 is not the
     * largest in the run. That is dp_9_5 at 0x7f070724, which comes last by character order.
     */
    public static final int dp_720 = 0x7f070704;
    public static final int dp_73 = 0x7f070705;
    public static final int dp_74 = 0x7f070706;
    public static final int dp_75 = 0x7f070707;
    public static final int dp_76 = 0x7f070708;
    public static final int dp_77 = 0x7f070709;
    public static final int dp_78 = 0x7f07070a;
    public static final int dp_79 = 0x7f07070b;
    public static final int dp_7_5 = 0x7f07070c;
    public static final int dp_8 = 0x7f07070d;
    public static final int dp_80 = 0x7f07070e;
    public static final int dp_81 = 0x7f07070f;
    public static final int dp_82 = 0x7f070710;
    public static final int dp_83 = 0x7f070711;
    public static final int dp_84 = 0x7f070712;
    public static final int dp_85 = 0x7f070713;
    public static final int dp_86 = 0x7f070714;
    public static final int dp_87 = 0x7f070715;
    public static final int dp_88 = 0x7f070716;
    public static final int dp_89 = 0x7f070717;
    public static final int dp_8_5 = 0x7f070718;
    public static final int dp_9 = 0x7f070719;
    public static final int dp_90 = 0x7f07071a;
    public static final int dp_91 = 0x7f07071b;
    public static final int dp_92 = 0x7f07071c;
    public static final int dp_93 = 0x7f07071d;
    public static final int dp_94 = 0x7f07071e;
    public static final int dp_95 = 0x7f07071f;
    public static final int dp_96 = 0x7f070720;
    public static final int dp_97 = 0x7f070721;
    public static final int dp_98 = 0x7f070722;
    public static final int dp_99 = 0x7f070723;
    public static final int dp_9_5 = 0x7f070724;
    /**
     * The three fastscroll_ fields hold 0x7f07072e, 0x7f07072f and 0x7f070730. The first is ten
     * above dp_9_5's 0x7f070724, and the next field after the three jumps to 0x7f070f04, a rise of
     * 0x7d4, or 2004.
     */
    public static final int fastscroll_default_thickness = 0x7f07072e;
    public static final int fastscroll_margin = 0x7f07072f;
    public static final int fastscroll_minimum_range = 0x7f070730;
    public static final int highlight_alpha_material_colored = 0x7f070f04;
    public static final int highlight_alpha_material_dark = 0x7f070f05;
    public static final int highlight_alpha_material_light = 0x7f070f06;
    public static final int hint_alpha_material_dark = 0x7f070f07;
    public static final int hint_alpha_material_light = 0x7f070f08;
    public static final int hint_pressed_alpha_material_dark = 0x7f070f09;
    public static final int hint_pressed_alpha_material_light = 0x7f070f0a;
    /**
     * The three item_touch_helper_ fields hold 0x7f070f0b to 0x7f070f0d. swipe_escape_max_velocity
     * comes before swipe_escape_velocity because 'm' sorts before 'v' after the shared
     * "swipe_escape_".
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070f0b;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070f0c;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070f0d;
    /**
     * This field opens a long unbroken stretch. From 0x7f070f15 here to
     * notification_top_pad_large_text at 0x7f070fb9 there are 0xa5, or 165, values over 165 lines,
     * so each step is one. The field before it is at 0x7f070f0d, eight lower.
     */
    public static final int material_emphasis_disabled = 0x7f070f15;
    public static final int material_emphasis_high_type = 0x7f070f16;
    public static final int material_emphasis_medium = 0x7f070f17;
    public static final int material_text_view_test_line_height = 0x7f070f18;
    public static final int material_text_view_test_line_height_override = 0x7f070f19;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070f1a;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070f1b;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070f1c;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070f1d;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070f1e;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f070f1f;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f070f20;
    public static final int mtrl_badge_radius = 0x7f070f21;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f070f22;
    public static final int mtrl_badge_text_size = 0x7f070f23;
    public static final int mtrl_badge_with_text_radius = 0x7f070f24;
    /**
     * Case affects the order: mtrl_bottomappbar_fabOffsetEndMode comes before
     * mtrl_bottomappbar_fab_bottom_margin because uppercase 'O' (0x4F) sorts below '_' (0x5F). The
     * two hold 0x7f070f25 and 0x7f070f26.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070f25;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070f26;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070f27;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070f28;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070f29;
    public static final int mtrl_bottomappbar_height = 0x7f070f2a;
    /**
     * The mtrl_btn_ run holds 22 consecutive values, 0x7f070f2b to 0x7f070f40 (0xf40 − 0xf2b + 1 =
     * 0x16). mtrl_btn_z closes it because 'z' follows every other next character in the group.
     * mtrl_btn_disabled_z precedes mtrl_btn_elevation because 'd' precedes 'e'.
     */
    public static final int mtrl_btn_corner_radius = 0x7f070f2b;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070f2c;
    public static final int mtrl_btn_disabled_elevation = 0x7f070f2d;
    public static final int mtrl_btn_disabled_z = 0x7f070f2e;
    public static final int mtrl_btn_elevation = 0x7f070f2f;
    public static final int mtrl_btn_focused_z = 0x7f070f30;
    public static final int mtrl_btn_hovered_z = 0x7f070f31;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070f32;
    public static final int mtrl_btn_icon_padding = 0x7f070f33;
    public static final int mtrl_btn_inset = 0x7f070f34;
    public static final int mtrl_btn_letter_spacing = 0x7f070f35;
    public static final int mtrl_btn_padding_bottom = 0x7f070f36;
    public static final int mtrl_btn_padding_left = 0x7f070f37;
    public static final int mtrl_btn_padding_right = 0x7f070f38;
    public static final int mtrl_btn_padding_top = 0x7f070f39;
    public static final int mtrl_btn_pressed_z = 0x7f070f3a;
    public static final int mtrl_btn_stroke_size = 0x7f070f3b;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070f3c;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070f3d;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070f3e;
    public static final int mtrl_btn_text_size = 0x7f070f3f;
    public static final int mtrl_btn_z = 0x7f070f40;
    /**
     * The mtrl_calendar_ run holds 41 consecutive values, 0x7f070f41 to 0x7f070f69. Here the
     * underscore sorts below lowercase letters: mtrl_calendar_day_width (0x7f070f4a) comes before
     * mtrl_calendar_days_of_week_height (0x7f070f4b) because '_' (0x5F) is lower than 's' (0x73).
     */
    public static final int mtrl_calendar_action_height = 0x7f070f41;
    public static final int mtrl_calendar_action_padding = 0x7f070f42;
    public static final int mtrl_calendar_bottom_padding = 0x7f070f43;
    public static final int mtrl_calendar_content_padding = 0x7f070f44;
    public static final int mtrl_calendar_day_corner = 0x7f070f45;
    public static final int mtrl_calendar_day_height = 0x7f070f46;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f070f47;
    public static final int mtrl_calendar_day_today_stroke = 0x7f070f48;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f070f49;
    public static final int mtrl_calendar_day_width = 0x7f070f4a;
    public static final int mtrl_calendar_days_of_week_height = 0x7f070f4b;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f070f4c;
    public static final int mtrl_calendar_header_content_padding = 0x7f070f4d;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f070f4e;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f070f4f;
    public static final int mtrl_calendar_header_height = 0x7f070f50;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070f51;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070f52;
    public static final int mtrl_calendar_header_text_padding = 0x7f070f53;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070f54;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070f55;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070f56;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070f57;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070f58;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f070f59;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f070f5a;
    public static final int mtrl_calendar_navigation_height = 0x7f070f5b;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f070f5c;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f070f5d;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070f5e;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070f5f;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070f60;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070f61;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070f62;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070f63;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070f64;
    public static final int mtrl_calendar_year_corner = 0x7f070f65;
    public static final int mtrl_calendar_year_height = 0x7f070f66;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070f67;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070f68;
    public static final int mtrl_calendar_year_width = 0x7f070f69;
    public static final int mtrl_card_checked_icon_margin = 0x7f070f6a;
    public static final int mtrl_card_checked_icon_size = 0x7f070f6b;
    public static final int mtrl_card_corner_radius = 0x7f070f6c;
    public static final int mtrl_card_dragged_z = 0x7f070f6d;
    public static final int mtrl_card_elevation = 0x7f070f6e;
    public static final int mtrl_card_spacing = 0x7f070f6f;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070f70;
    public static final int mtrl_chip_text_size = 0x7f070f71;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070f72;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070f73;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070f74;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070f75;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070f76;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070f77;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070f78;
    public static final int mtrl_extended_fab_elevation = 0x7f070f79;
    public static final int mtrl_extended_fab_end_padding = 0x7f070f7a;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f070f7b;
    public static final int mtrl_extended_fab_icon_size = 0x7f070f7c;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f070f7d;
    public static final int mtrl_extended_fab_min_height = 0x7f070f7e;
    public static final int mtrl_extended_fab_min_width = 0x7f070f7f;
    public static final int mtrl_extended_fab_start_padding = 0x7f070f80;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070f81;
    public static final int mtrl_extended_fab_top_padding = 0x7f070f82;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070f83;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070f84;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070f85;
    public static final int mtrl_fab_elevation = 0x7f070f86;
    public static final int mtrl_fab_min_touch_target = 0x7f070f87;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070f88;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070f89;
    /**
     * The mtrl_high_ripple_ fields run default, focused, hovered, pressed at 0x7f070f8a to
     * 0x7f070f8d. mtrl_low_ripple_ repeats that order at 0x7f070f8f to 0x7f070f92.
     * mtrl_large_touch_target (0x7f070f8e) falls between the two sets because "large" sorts
     * between "high" and "low".
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f070f8a;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f070f8b;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f070f8c;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f070f8d;
    public static final int mtrl_large_touch_target = 0x7f070f8e;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070f8f;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070f90;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070f91;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070f92;
    public static final int mtrl_min_touch_target_size = 0x7f070f93;
    public static final int mtrl_navigation_elevation = 0x7f070f94;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070f95;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070f96;
    public static final int mtrl_navigation_item_icon_size = 0x7f070f97;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070f98;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f070f99;
    public static final int mtrl_shape_corner_size_large_component = 0x7f070f9a;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070f9b;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070f9c;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070f9d;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070f9e;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070f9f;
    public static final int mtrl_snackbar_margin = 0x7f070fa0;
    public static final int mtrl_switch_thumb_elevation = 0x7f070fa1;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070fa2;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070fa3;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070fa4;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070fa5;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070fa6;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070fa7;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070fa8;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070fa9;
    public static final int mtrl_toolbar_default_height = 0x7f070faa;
    /**
     * The notification_ run holds 15 consecutive values, 0x7f070fab to 0x7f070fb9.
     * notification_top_pad and notification_top_pad_large_text close it as neighbours, since the
     * shorter name is a prefix of the longer one.
     */
    public static final int notification_action_icon_size = 0x7f070fab;
    public static final int notification_action_text_size = 0x7f070fac;
    public static final int notification_big_circle_margin = 0x7f070fad;
    public static final int notification_content_margin_start = 0x7f070fae;
    public static final int notification_large_icon_height = 0x7f070faf;
    public static final int notification_large_icon_width = 0x7f070fb0;
    public static final int notification_main_column_padding_top = 0x7f070fb1;
    public static final int notification_media_narrow_margin = 0x7f070fb2;
    public static final int notification_right_icon_size = 0x7f070fb3;
    public static final int notification_right_side_padding_top = 0x7f070fb4;
    public static final int notification_small_icon_background_padding = 0x7f070fb5;
    public static final int notification_small_icon_size_as_large = 0x7f070fb6;
    public static final int notification_subtext_size = 0x7f070fb7;
    public static final int notification_top_pad = 0x7f070fb8;
    public static final int notification_top_pad_large_text = 0x7f070fb9;
    /**
     * The preference_ fields start at 0x7f070fbb, two above the last notification_ value, so
     * 0x7f070fba belongs to no field here. The six preference_ fields run consecutively to
     * 0x7f070fc0.
     */
    public static final int preference_category_padding_start = 0x7f070fbb;
    public static final int preference_icon_minWidth = 0x7f070fbc;
    public static final int preference_no_icon_padding_start = 0x7f070fbd;
    public static final int preference_seekbar_padding_end = 0x7f070fbe;
    public static final int preference_seekbar_padding_start = 0x7f070fbf;
    public static final int preference_seekbar_value_width = 0x7f070fc0;
    /**
     * The sp_ run holds 38 consecutive values, 0x7f0717ab to 0x7f0717d0. It starts 0x7eb, or 2027,
     * above the last preference_ field at 0x7f070fc0.
     */
    public static final int sp_1 = 0x7f0717ab;
    public static final int sp_10 = 0x7f0717ac;
    public static final int sp_11 = 0x7f0717ad;
    public static final int sp_12 = 0x7f0717ae;
    public static final int sp_13 = 0x7f0717af;
    public static final int sp_14 = 0x7f0717b0;
    public static final int sp_15 = 0x7f0717b1;
    public static final int sp_16 = 0x7f0717b2;
    public static final int sp_17 = 0x7f0717b3;
    public static final int sp_18 = 0x7f0717b4;
    public static final int sp_19 = 0x7f0717b5;
    /**
     * sp_2 (0x7f0717b6) follows sp_19 (0x7f0717b5), by the same prefix rule as in the dp_ run.
     */
    public static final int sp_2 = 0x7f0717b6;
    public static final int sp_20 = 0x7f0717b7;
    public static final int sp_21 = 0x7f0717b8;
    public static final int sp_22 = 0x7f0717b9;
    public static final int sp_23 = 0x7f0717ba;
    public static final int sp_24 = 0x7f0717bb;
    public static final int sp_25 = 0x7f0717bc;
    public static final int sp_26 = 0x7f0717bd;
    public static final int sp_27 = 0x7f0717be;
    public static final int sp_28 = 0x7f0717bf;
    public static final int sp_29 = 0x7f0717c0;
    public static final int sp_3 = 0x7f0717c1;
    public static final int sp_30 = 0x7f0717c2;
    public static final int sp_31 = 0x7f0717c3;
    public static final int sp_32 = 0x7f0717c4;
    /**
     * sp_34 follows sp_32 directly, because no sp_33 is declared. Past sp_32 only sp_34, sp_36 and
     * sp_38 come before sp_4, and sp_40, sp_42 and sp_48 come before sp_5, so names such as sp_33
     * or sp_44 do not compile.
     */
    public static final int sp_34 = 0x7f0717c5;
    public static final int sp_36 = 0x7f0717c6;
    public static final int sp_38 = 0x7f0717c7;
    public static final int sp_4 = 0x7f0717c8;
    public static final int sp_40 = 0x7f0717c9;
    public static final int sp_42 = 0x7f0717ca;
    public static final int sp_48 = 0x7f0717cb;
    public static final int sp_5 = 0x7f0717cc;
    public static final int sp_6 = 0x7f0717cd;
    public static final int sp_7 = 0x7f0717ce;
    public static final int sp_8 = 0x7f0717cf;
    public static final int sp_9 = 0x7f0717d0;
    /**
     * test_mtrl_calendar_day_cornerSize holds 0x7f0717d6, six above sp_9's 0x7f0717d0. It is
     * public like the rest, so any code can read it.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0717d6;
    /**
     * toolbarHeight falls between the test_ and tooltip_ names: 'o' after 'e' places it after
     * test_, and within the shared "tool", 'b' before 't' places it ahead of tooltip_. Its value,
     * 0x7f0717e0, is ten above the field before it.
     */
    public static final int toolbarHeight = 0x7f0717e0;
    /**
     * The eight tooltip_ fields run consecutively from 0x7f0717e1 to 0x7f0717e8.
     * precise_anchor_extra_offset precedes precise_anchor_threshold, and y_offset_non_touch
     * precedes y_offset_touch, because 'n' sorts before 't'.
     */
    public static final int tooltip_corner_radius = 0x7f0717e1;
    public static final int tooltip_horizontal_padding = 0x7f0717e2;
    public static final int tooltip_margin = 0x7f0717e3;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0717e4;
    public static final int tooltip_precise_anchor_threshold = 0x7f0717e5;
    public static final int tooltip_vertical_padding = 0x7f0717e6;
    public static final int tooltip_y_offset_non_touch = 0x7f0717e7;
    /**
     * This last field holds the largest literal in the class, 0x7f0717e8. It is below 0x7fffffff,
     * so every value here is a positive int, and widening any of them to long keeps the same
     * number.
     */
    public static final int tooltip_y_offset_touch = 0x7f0717e8;

    /**
     * This empty constructor is the only one and is private, so nothing outside the class can
     * write new R$dimen(). No field belongs to an instance, so an object would hold nothing
     * anyway.
     */
    private R$dimen() {
    }
}

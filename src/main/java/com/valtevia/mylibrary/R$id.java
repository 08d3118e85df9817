/*
 * Declares named int identifier constants, one public static final field per name, in a final
 * class that cannot be instantiated, so callers only read static fields such as R$id.TOP. Each
 * field is a constant variable: the Java compiler copies its literal into every class that reads
 * it, and it can serve as a switch case label. Reading down the class, each value is larger than
 * the one above it. The values run from 2131361792 for ALT to 2131365424 for zoom, so no two
 * fields share a value. Nothing here is computed or changed at run time, and the class has no
 * methods.
 */
package com.valtevia.mylibrary;

/**
 * Being final, the class cannot be subclassed, so no other class can declare hiding fields under
 * these names through it. The dollar sign is a legal Java identifier character, so source code
 * names this top-level class as R$id, for example R$id.ALT. Callers outside com.valtevia.mylibrary
 * need an import for it.
 */
public final class R$id {
  /**
   * ALT is the first field and holds the lowest value here. Because the field is a constant
   * variable, changing 2131361792 only reaches classes that are recompiled against this one.
   * Classes compiled earlier keep the old literal in their own code, so a value change needs a
   * full rebuild of everything that reads these ids.
   */
  public static final int ALT = 2131361792;

  /**
   * Names starting with a capital letter come first and carry the lowest values, which matches
   * character-code order: 'A' to 'Z' sort before '_', which sorts before 'a' to 'z'. BLOCK
   * (2131361793) is therefore 374 below the lowercase blocking (2131362167).
   */
  public static final int BLOCK = 2131361793;

  public static final int BOTH = 2131361794;

  /**
   * Java names are case-sensitive, so BOTTOM (2131361795) and bottom (2131362175) are two separate
   * fields, 380 apart. Because they differ, a switch may list both as case labels without a
   * duplicate-label compile error. An int equal to one of them never equals the other.
   */
  public static final int BOTTOM = 2131361795;

  /**
   * BOTTOM_END (2131361796) is one below BOTTOM_START (2131361797) because "END" sorts before
   * "START". Code must not assume that a START value is smaller than its END counterpart. TOP_END
   * (2131361849) and TOP_START (2131361850) follow the same order.
   */
  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * C, CE, EC, SC and SCE are used as they stand. Their values are 2131361798, 2131361799,
   * 2131361815, 2131361838 and 2131361839, and each must be read from its field rather than worked
   * out from the letters.
   */
  public static final int C = 2131361798;

  public static final int CE = 2131361799;

  /**
   * CTRL is 2131361801, two above CE's 2131361799. Neighbouring fields are not guaranteed to
   * differ by one, so no id can be reached by adding an offset to the field declared above it.
   */
  public static final int CTRL = 2131361801;

  public static final int EC = 2131361815;

  /**
   * FUNCTION (2131361818) falls between EC and FixedBehind. ALT, CTRL, FUNCTION, META, SHIFT and
   * SYM are spread across 2131361792 to 2131361846 with other names in between. A range test such
   * as ALT <= v && v <= SYM therefore also accepts unrelated fields, for example BOTTOM at
   * 2131361795, so match each name with ==.
   */
  public static final int FUNCTION = 2131361818;

  /**
   * FixedBehind (2131361819) and FixedFront (2131361820) sit next to each other by name order.
   * Neither equals the lowercase fixed (2131362887), nor fixed_height or fixed_width.
   */
  public static final int FixedBehind = 2131361819;

  public static final int FixedFront = 2131361820;

  public static final int LEFT = 2131361824;

  public static final int META = 2131361826;

  public static final int MatchLayout = 2131361827;

  /**
   * NONE (2131361828) and none (2131363699) are separate constants, 1871 apart. Comparing an int
   * against one of them will not match the other.
   */
  public static final int NONE = 2131361828;

  /**
   * NORMAL (2131361829) and normal (2131363700) also differ by 1871 and are not interchangeable.
   */
  public static final int NORMAL = 2131361829;

  public static final int NO_DEBUG = 2131361830;

  /**
   * RIGHT (2131361837) is a different id from right (2131364462). LEFT (2131361824) and left
   * (2131363335) form another such pair, as do TOP (2131361848) and top (2131364842).
   */
  public static final int RIGHT = 2131361837;

  public static final int SC = 2131361838;

  public static final int SCE = 2131361839;

  public static final int SELECT = 2131361840;

  public static final int SHIFT = 2131361841;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 2131361842 to
   * 2131361844, so they are plain ids rather than bit masks. For example, 2131361842 | 2131361843
   * gives 2131361843, which is SHOW_PATH's own value, so OR-ing them loses which ones were
   * combined.
   */
  public static final int SHOW_ALL = 2131361842;

  public static final int SHOW_PATH = 2131361843;

  public static final int SHOW_PROGRESS = 2131361844;

  public static final int SYM = 2131361846;

  /**
   * Scale (2131361847) and scale (2131364516) are distinct fields. The same holds for TRIANGLE
   * (2131361851) and triangle (2131364887), so keep the exact capitalisation when picking one.
   */
  public static final int Scale = 2131361847;

  public static final int TOP = 2131361848;

  public static final int TOP_END = 2131361849;

  public static final int TOP_START = 2131361850;

  public static final int TRIANGLE = 2131361851;

  /**
   * Translate (2131361853) is the last name beginning with a capital letter. The next field,
   * ac_iv_search_loading, starts the lowercase names at 2131361855.
   */
  public static final int Translate = 2131361853;

  public static final int ac_iv_search_loading = 2131361855;

  public static final int ac_ll_filter_view = 2131361856;

  /**
   * accelerate (2131361857) and decelerate (2131362638) are unrelated by value. easeIn, easeInOut
   * and easeOut are the consecutive 2131362732 to 2131362734, with easeInOut in the middle because
   * "easeIn" is a prefix of it and 'I' sorts before 'O'.
   */
  public static final int accelerate = 2131361857;

  public static final int accessibility_action_clickable_span = 2131361858;

  /**
   * accessibility_custom_action_0 through _31 are 32 fields ordered by their names as text, so
   * "10" to "19" come before "2". As a result, _1 is 2131361860 but _2 is 2131361871. Adding n to
   * _0's 2131361859 does not give _n: for n = 2 it gives 2131361861, which is _10. Select each
   * value by its field name.
   */
  public static final int accessibility_custom_action_0 = 2131361859;

  public static final int accessibility_custom_action_1 = 2131361860;

  public static final int accessibility_custom_action_10 = 2131361861;

  public static final int accessibility_custom_action_11 = 2131361862;

  public static final int accessibility_custom_action_12 = 2131361863;

  public static final int accessibility_custom_action_13 = 2131361864;

  public static final int accessibility_custom_action_14 = 2131361865;

  public static final int accessibility_custom_action_15 = 2131361866;

  public static final int accessibility_custom_action_16 = 2131361867;

  public static final int accessibility_custom_action_17 = 2131361868;

  public static final int accessibility_custom_action_18 = 2131361869;

  public static final int accessibility_custom_action_19 = 2131361870;

  public static final int accessibility_custom_action_2 = 2131361871;

  public static final int accessibility_custom_action_20 = 2131361872;

  public static final int accessibility_custom_action_21 = 2131361873;

  public static final int accessibility_custom_action_22 = 2131361874;

  public static final int accessibility_custom_action_23 = 2131361875;

  public static final int accessibility_custom_action_24 = 2131361876;

  public static final int accessibility_custom_action_25 = 2131361877;

  public static final int accessibility_custom_action_26 = 2131361878;

  public static final int accessibility_custom_action_27 = 2131361879;

  public static final int accessibility_custom_action_28 = 2131361880;

  public static final int accessibility_custom_action_29 = 2131361881;

  public static final int accessibility_custom_action_3 = 2131361882;

  public static final int accessibility_custom_action_30 = 2131361883;

  /**
   * _31 holds 2131361884, while _9, declared after it, holds 2131361890. The largest value in this
   * group therefore belongs to _9, not _31, and _31 cannot be used as an upper bound for the
   * group.
   */
  public static final int accessibility_custom_action_31 = 2131361884;

  public static final int accessibility_custom_action_4 = 2131361885;

  public static final int accessibility_custom_action_5 = 2131361886;

  public static final int accessibility_custom_action_6 = 2131361887;

  public static final int accessibility_custom_action_7 = 2131361888;

  public static final int accessibility_custom_action_8 = 2131361889;

  public static final int accessibility_custom_action_9 = 2131361890;

  public static final int account = 2131361891;

  public static final int action0 = 2131361897;

  public static final int action_bar = 2131361898;

  public static final int action_bar_activity_content = 2131361899;

  public static final int action_bar_container = 2131361900;

  public static final int action_bar_root = 2131361901;

  public static final int action_bar_spinner = 2131361902;

  public static final int action_bar_subtitle = 2131361903;

  public static final int action_bar_title = 2131361904;

  public static final int action_container = 2131361905;

  public static final int action_context_bar = 2131361906;

  public static final int action_divider = 2131361907;

  public static final int action_image = 2131361908;

  public static final int action_menu_divider = 2131361909;

  public static final int action_menu_presenter = 2131361910;

  public static final int action_mode_bar = 2131361911;

  public static final int action_mode_bar_stub = 2131361912;

  public static final int action_mode_close_button = 2131361913;

  public static final int action_text = 2131361915;

  public static final int actions = 2131361917;

  public static final int activity_chooser_view_content = 2131361921;

  /**
   * ad_full_id (2131361925) and ad_small_id (2131361926) are distinct from full_id (2131362911)
   * and small_id (2131364663). A shared suffix does not make the values equal.
   */
  public static final int ad_full_id = 2131361925;

  public static final int ad_small_id = 2131361926;

  public static final int ad_time = 2131361927;

  public static final int add = 2131361928;

  /**
   * alertButtonListView (2131362021) is 93 above add (2131361928). Gaps of any size occur between
   * neighbours, so the difference between two values does not tell how many fields lie between
   * them.
   */
  public static final int alertButtonListView = 2131362021;

  public static final int alertTitle = 2131362022;

  public static final int all = 2131362028;

  public static final int always = 2131362034;

  public static final int anticipate = 2131362039;

  public static final int app_bar = 2131362040;

  public static final int app_video_brightness = 2131362041;

  public static final int app_video_brightness_box = 2131362042;

  public static final int app_video_brightness_icon = 2131362043;

  public static final int asConfigured = 2131362076;

  public static final int async = 2131362077;

  public static final int auto = 2131362081;

  public static final int back = 2131362082;

  public static final int back_tiny = 2131362094;

  public static final int base_popup_content_root = 2131362117;

  public static final int beginning = 2131362131;

  public static final int bgf6f6f6 = 2131362132;

  public static final int blocking = 2131362167;

  /**
   * bottom is the lowercase partner of BOTTOM. Likewise, bottom_line (2131362206) and bottomLine
   * (2131362189) are separate ids, and bottomLine is lower because 'L' sorts before '_'.
   */
  public static final int bottom = 2131362175;

  public static final int bottomImageView = 2131362186;

  public static final int bottomLine = 2131362189;

  public static final int bottom_bar = 2131362205;

  public static final int bottom_line = 2131362206;

  public static final int bottom_progressbar = 2131362207;

  public static final int bottom_top_top = 2131362208;

  public static final int bounce = 2131362209;

  public static final int bt_by_step = 2131362226;

  public static final int bt_cancel = 2131362227;

  public static final int bt_combine = 2131362228;

  public static final int btnCheck = 2131362229;

  public static final int btn_back = 2131362230;

  public static final int btn_cancel = 2131362231;

  public static final int btn_commit = 2131362232;

  public static final int btn_del = 2131362233;

  public static final int btn_ok = 2131362234;

  public static final int btn_preview = 2131362235;

  public static final int buttonPanel = 2131362239;

  public static final int buy_car = 2131362297;

  /**
   * camera (2131362301), cameraView (2131362302) and camera_view (2131362304) are three different
   * ids. The camel-case and underscore spellings differ by 2, so a lookup must use the exact
   * field.
   */
  public static final int camera = 2131362301;

  public static final int cameraView = 2131362302;

  public static final int camera_mask = 2131362303;

  public static final int camera_view = 2131362304;

  public static final int cancel_action = 2131362317;

  public static final int cancel_button = 2131362318;

  public static final int capture_layout = 2131362327;

  public static final int catalog_listview = 2131362350;

  public static final int catalog_window = 2131362351;

  /**
   * cb_origin (2131362353) and cb_original (2131362354) are adjacent but separate. origin_check
   * (2131363834) is a third id with no numeric link to either.
   */
  public static final int cb_check = 2131362352;

  public static final int cb_origin = 2131362353;

  public static final int cb_original = 2131362354;

  public static final int center = 2131362355;

  public static final int centerCrop = 2131362356;

  public static final int centerInside = 2131362359;

  public static final int center_horizontal = 2131362363;

  public static final int center_vertical = 2131362364;

  /**
   * check (2131362437), checkView (2131362444), checkbox (2131362445) and checked (2131362446)
   * share a prefix but hold four different values.
   */
  public static final int check = 2131362437;

  public static final int checkView = 2131362444;

  public static final int checkbox = 2131362445;

  /**
   * checked (2131362446) and unchecked (2131365217) are 2771 apart. A name and its opposite have
   * no arithmetic link, so one cannot be derived from the other.
   */
  public static final int checked = 2131362446;

  /**
   * chip (2131362450) and chip_group (2131362451) are adjacent. filter_chip (2131362861) is a
   * separate id further on.
   */
  public static final int chip = 2131362450;

  public static final int chip_group = 2131362451;

  public static final int chooseaddress_gpsimg = 2131362452;

  public static final int chooseaddressitem_address = 2131362453;

  public static final int chooseaddressitem_name = 2131362454;

  public static final int chronometer = 2131362455;

  public static final int circle = 2131362456;

  public static final int classify_recycle = 2131362466;

  public static final int classify_smart = 2131362467;

  public static final int clear_text = 2131362471;

  public static final int click_refresh = 2131362472;

  public static final int clip_horizontal = 2131362473;

  public static final int clip_vertical = 2131362474;

  public static final int collapseActionView = 2131362494;

  public static final int comment_item_content = 2131362511;

  public static final int comment_item_logo = 2131362512;

  public static final int comment_item_time = 2131362513;

  public static final int comment_item_userName = 2131362514;

  public static final int compressVideoBar = 2131362530;

  public static final int confirm_button = 2131362538;

  public static final int consult_publish = 2131362541;

  public static final int consult_qrcode = 2131362542;

  public static final int container = 2131362545;

  public static final int content = 2131362547;

  public static final int contentPanel = 2131362552;

  public static final int content_container = 2131362554;

  public static final int controls_shadow = 2131362561;

  public static final int controls_wrapper = 2131362562;

  public static final int conversation = 2131362563;

  public static final int conversationlist = 2131362564;

  public static final int coordinator = 2131362571;

  public static final int cos = 2131362572;

  public static final int current = 2131362602;

  public static final int current_scene = 2131362603;

  public static final int custom = 2131362604;

  public static final int customPanel = 2131362605;

  public static final int customiseitem_content = 2131362608;

  public static final int customiseitem_headerimg = 2131362609;

  /**
   * customiseitem_image1 to customiseitem_image4 run from 2131362610 to 2131362613 with no gap, so
   * within this group image1 + (n - 1) equals imagen for n from 1 to 4. The lly group starts at
   * 2131362614 and the text group at 2131362618 with the same spacing. Past 4 the formula lands on
   * other fields: image1 + 4 is customiseitem_lly1.
   */
  public static final int customiseitem_image1 = 2131362610;

  public static final int customiseitem_image2 = 2131362611;

  public static final int customiseitem_image3 = 2131362612;

  public static final int customiseitem_image4 = 2131362613;

  public static final int customiseitem_lly1 = 2131362614;

  public static final int customiseitem_lly2 = 2131362615;

  public static final int customiseitem_lly3 = 2131362616;

  public static final int customiseitem_lly4 = 2131362617;

  public static final int customiseitem_text1 = 2131362618;

  public static final int customiseitem_text2 = 2131362619;

  public static final int customiseitem_text3 = 2131362620;

  public static final int customiseitem_text4 = 2131362621;

  public static final int customiseitem_title = 2131362622;

  public static final int customiseitem_title_lly = 2131362623;

  public static final int customiseitemtwo_image = 2131362624;

  public static final int customiseitemtwo_title = 2131362625;

  public static final int cut = 2131362626;

  public static final int cv_crop_image = 2131362630;

  public static final int dataBinding = 2131362631;

  public static final int date_picker_actions = 2131362637;

  public static final int decelerate = 2131362638;

  public static final int decor_content_parent = 2131362639;

  public static final int default_activity_button = 2131362640;

  public static final int deltaRelative = 2131362642;

  public static final int description = 2131362647;

  public static final int design_bottom_sheet = 2131362648;

  public static final int design_menu_item_action_area = 2131362649;

  public static final int design_menu_item_action_area_stub = 2131362650;

  public static final int design_menu_item_text = 2131362651;

  public static final int design_navigation_view = 2131362652;

  public static final int detail_page_do_comment = 2131362653;

  public static final int detail_page_lv_comment = 2131362654;

  public static final int dialog_button = 2131362660;

  public static final int dialog_comment_bt = 2131362661;

  public static final int dialog_comment_et = 2131362662;

  public static final int dialog_content_id = 2131362663;

  public static final int dialog_image_id = 2131362664;

  /**
   * dialog_left_button_id (2131362665) and dialog_right_button_id (2131362670) are 5 apart, not 1,
   * so neither can be computed from the other.
   */
  public static final int dialog_left_button_id = 2131362665;

  public static final int dialog_right_button_id = 2131362670;

  public static final int dialog_title_id = 2131362671;

  public static final int disableHome = 2131362677;

  /**
   * dragDown, dragLeft, dragRight and dragUp are the consecutive values 2131362698 to 2131362701
   * in name order, not in a geometric order such as clockwise. Comparing their sizes says nothing
   * about direction.
   */
  public static final int dragDown = 2131362698;

  public static final int dragLeft = 2131362699;

  public static final int dragRight = 2131362700;

  public static final int dragUp = 2131362701;

  public static final int dropdown_menu = 2131362713;

  public static final int duration_image_tip = 2131362714;

  public static final int duration_progressbar = 2131362715;

  public static final int easeIn = 2131362732;

  public static final int easeInOut = 2131362733;

  public static final int easeOut = 2131362734;

  public static final int edit_cancel = 2131362744;

  public static final int edit_nickname = 2131362745;

  public static final int edit_query = 2131362746;

  public static final int edit_sure = 2131362747;

  public static final int edituserinfo_autograph = 2131362748;

  public static final int edituserinfo_autograph_delete = 2131362749;

  public static final int edituserinfo_city = 2131362750;

  public static final int edituserinfo_headericon = 2131362751;

  public static final int edituserinfo_nickname = 2131362752;

  public static final int edituserinfo_nickname_delete = 2131362753;

  public static final int edituserinfo_rb_man = 2131362754;

  public static final int edituserinfo_rb_woman = 2131362755;

  public static final int edituserinfo_rg = 2131362756;

  public static final int end = 2131362759;

  public static final int end_padder = 2131362762;

  public static final int enter = 2131362763;

  public static final int enterAlways = 2131362764;

  public static final int enterAlwaysCollapsed = 2131362765;

  public static final int et_moment_add_content = 2131362781;

  public static final int evaluate_text = 2131362782;

  public static final int exitUntilCollapsed = 2131362802;

  public static final int exo_artwork = 2131362803;

  public static final int exo_buffering = 2131362804;

  public static final int exo_content_frame = 2131362805;

  public static final int exo_controller = 2131362806;

  public static final int exo_controller_placeholder = 2131362807;

  public static final int exo_duration = 2131362808;

  public static final int exo_error_message = 2131362809;

  /**
   * exo_next (2131362811) is below exo_prev (2131362816), and exo_pause (2131362813) is below
   * exo_play (2131362814). The values follow name order, not any playback order, so these ids
   * should only be tested for equality.
   */
  public static final int exo_ffwd = 2131362810;

  public static final int exo_next = 2131362811;

  public static final int exo_overlay = 2131362812;

  public static final int exo_pause = 2131362813;

  public static final int exo_play = 2131362814;

  public static final int exo_position = 2131362815;

  public static final int exo_prev = 2131362816;

  public static final int exo_progress = 2131362817;

  public static final int exo_repeat_toggle = 2131362818;

  public static final int exo_rew = 2131362819;

  public static final int exo_shuffle = 2131362820;

  public static final int exo_shutter = 2131362821;

  public static final int exo_subtitles = 2131362822;

  public static final int exo_track_selection_view = 2131362823;

  public static final int expand_activities_button = 2131362825;

  public static final int expanded_menu = 2131362826;

  public static final int ext_common_phrases = 2131362827;

  public static final int ext_main_bar = 2131362828;

  public static final int fade = 2131362836;

  /**
   * fade_in (2131362837), fade_in_out (2131362838) and fade_out (2131362839) are consecutive.
   * fade_in_out sits between the other two because fade_in is a prefix of it and 'i' sorts before
   * 'o'.
   */
  public static final int fade_in = 2131362837;

  public static final int fade_in_out = 2131362838;

  public static final int fade_out = 2131362839;

  public static final int festEntranceRecyclerView = 2131362854;

  public static final int fill = 2131362856;

  public static final int fill_horizontal = 2131362857;

  public static final int fill_parent = 2131362858;

  public static final int fill_vertical = 2131362859;

  public static final int filled = 2131362860;

  public static final int filter_chip = 2131362861;

  public static final int first_image = 2131362875;

  public static final int fit = 2131362876;

  public static final int fiv = 2131362886;

  public static final int fixed = 2131362887;

  public static final int fixed_height = 2131362888;

  public static final int fixed_width = 2131362889;

  /**
   * fl_receiver_fire (2131362891), fl_send_fire (2131362892), iv_receiver_fire (2131363240),
   * iv_send_fire (2131363241) and tv_receiver_fire (2131365176) are five different ints despite
   * the shared endings.
   */
  public static final int fl_receiver_fire = 2131362891;

  public static final int fl_send_fire = 2131362892;

  public static final int flip = 2131362895;

  public static final int folder_list = 2131362897;

  public static final int follow = 2131362898;

  public static final int footer = 2131362899;

  public static final int footer_bar = 2131362900;

  public static final int forever = 2131362901;

  public static final int fragment_container_view_tag = 2131362905;

  public static final int friendheader = 2131362908;

  public static final int friendlist_notfollow = 2131362909;

  public static final int front = 2131362910;

  public static final int full_id = 2131362911;

  public static final int fullscreen = 2131362912;

  public static final int func = 2131362913;

  /**
   * ghost_view (2131362970) and ghost_view_holder (2131362971) are adjacent and distinct. A value
   * check for one never matches the other.
   */
  public static final int ghost_view = 2131362970;

  public static final int ghost_view_holder = 2131362971;

  public static final int glide_custom_view_target_tag = 2131362974;

  /**
   * gone (2131362977), invisible (2131363122) and visible (2131365344) are ids in this class. They
   * are not the 0, 4 and 8 that Android's View uses for VISIBLE, INVISIBLE and GONE, so they
   * cannot stand in for those constants.
   */
  public static final int gone = 2131362977;

  public static final int grid_shared = 2131362998;

  public static final int gridlist = 2131362999;

  public static final int group_divider = 2131363000;

  public static final int group_layouttransition_backup = 2131363001;

  public static final int home = 2131363013;

  public static final int homeAsUp = 2131363014;

  public static final int horizontal = 2131363015;

  public static final int hotcityitem_city = 2131363016;

  public static final int ib_delete = 2131363019;

  public static final int icon = 2131363020;

  public static final int icon_frame = 2131363022;

  public static final int icon_group = 2131363023;

  public static final int id_recycler = 2131363029;

  public static final int ifRoom = 2131363033;

  public static final int image = 2131363035;

  public static final int image_flash = 2131363045;

  public static final int image_layout = 2131363046;

  public static final int image_preview = 2131363047;

  public static final int image_switch = 2131363048;

  public static final int image_view_crop = 2131363049;

  public static final int image_view_logo = 2131363050;

  /**
   * image_view_state_aspect_ratio, image_view_state_rotate and image_view_state_scale (2131363051
   * to 2131363053) and state_aspect_ratio, state_rotate and state_scale (2131364703 to 2131364705)
   * are pairwise 1652 apart. That spacing is only a property of these values, so code should name
   * each field instead of adding 1652.
   */
  public static final int image_view_state_aspect_ratio = 2131363051;

  public static final int image_view_state_rotate = 2131363052;

  public static final int image_view_state_scale = 2131363053;

  public static final int index_total = 2131363068;

  public static final int indicator_container = 2131363069;

  public static final int info = 2131363084;

  public static final int introduction = 2131363110;

  public static final int invisible = 2131363122;

  public static final int italic = 2131363156;

  public static final int itemImageView = 2131363161;

  public static final int itemTextView = 2131363173;

  public static final int item_touch_helper_previous_elevation = 2131363185;

  public static final int ivArrow = 2131363187;

  public static final int ivImage = 2131363197;

  public static final int ivPicture = 2131363204;

  public static final int iv_close = 2131363220;

  public static final int iv_complete = 2131363221;

  public static final int iv_cover = 2131363228;

  public static final int iv_del = 2131363230;

  public static final int iv_dot = 2131363231;

  public static final int iv_folder_check = 2131363232;

  public static final int iv_no = 2131363234;

  public static final int iv_photo = 2131363235;

  public static final int iv_pic = 2131363236;

  public static final int iv_play = 2131363239;

  public static final int iv_receiver_fire = 2131363240;

  public static final int iv_send_fire = 2131363241;

  public static final int iv_tab_icon = 2131363246;

  public static final int iv_thumb = 2131363247;

  public static final int iv_video = 2131363248;

  public static final int iv_yes = 2131363249;

  /**
   * jumpToEnd (2131363298) is below jumpToStart (2131363299), and transitionToEnd (2131364877) is
   * below transitionToStart (2131364878). This is the same name-order effect seen with BOTTOM_END
   * and BOTTOM_START.
   */
  public static final int jumpToEnd = 2131363298;

  public static final int jumpToStart = 2131363299;

  public static final int jump_ad = 2131363300;

  public static final int labeled = 2131363316;

  public static final int largeLabel = 2131363317;

  public static final int layout_aspect_ratio = 2131363322;

  public static final int layout_bottom = 2131363323;

  public static final int layout_head = 2131363329;

  public static final int layout_praise = 2131363330;

  public static final int layout_praise_area = 2131363331;

  public static final int layout_rotate_wheel = 2131363332;

  public static final int layout_scale_wheel = 2131363333;

  public static final int layout_top = 2131363334;

  public static final int left = 2131363335;

  public static final int leftBottomButton = 2131363336;

  public static final int left_back = 2131363345;

  public static final int left_center = 2131363346;

  /**
   * left_to_right (2131363347), right_to_left (2131364479) and top_to_bottom (2131364868) are far
   * apart, with no numeric relation among them.
   */
  public static final int left_to_right = 2131363347;

  public static final int letter = 2131363348;

  /**
   * line1 (2131363350) and line3 (2131363353) differ by 3, not 2, so the digit in a name is no
   * guide to its value.
   */
  public static final int line1 = 2131363350;

  public static final int line3 = 2131363353;

  public static final int linear = 2131363361;

  public static final int listMode = 2131363369;

  public static final int listView = 2131363370;

  public static final int list_item = 2131363371;

  public static final int ll_chat = 2131363405;

  public static final int ll_dir = 2131363406;

  public static final int ll_friend = 2131363408;

  public static final int ll_message_check = 2131363410;

  public static final int ll_tap = 2131363417;

  public static final int loAlertButtons = 2131363418;

  public static final int loAlertHeader = 2131363419;

  public static final int loading = 2131363422;

  public static final int lock_screen = 2131363430;

  public static final int logisticsusecar = 2131363435;

  public static final int longImg = 2131363437;

  public static final int main_logo = 2131363466;

  public static final int margin = 2131363476;

  public static final int margin_bottom = 2131363477;

  public static final int mask = 2131363481;

  public static final int masked = 2131363482;

  public static final int masker = 2131363483;

  public static final int belmera_loading_progress = 2131363491;

  public static final int mecare_notfollow = 2131363492;

  public static final int mecollect_item_content = 2131363493;

  public static final int mecollect_item_img = 2131363494;

  public static final int mecollect_item_title = 2131363495;

  public static final int mecollect_notpublish = 2131363496;

  public static final int media_actions = 2131363497;

  public static final int memberItem = 2131363498;

  public static final int menu_crop = 2131363504;

  public static final int menu_loader = 2131363505;

  public static final int mepublish_notpublish = 2131363506;

  public static final int mepublishnewlist_nopublish = 2131363507;

  public static final int message = 2131363508;

  public static final int message_check = 2131363509;

  public static final int middle = 2131363518;

  public static final int mine_edit = 2131363520;

  public static final int mine_headericon = 2131363521;

  public static final int mine_nickname = 2131363522;

  public static final int minefollow_prompt = 2131363523;

  public static final int mini = 2131363524;

  public static final int mixed = 2131363527;

  /**
   * mode_in (2131363529) and mode_out (2131363530) are adjacent. Any int other than these two
   * matches neither.
   */
  public static final int mode_in = 2131363529;

  public static final int mode_out = 2131363530;

  public static final int month_grid = 2131363536;

  public static final int month_navigation_bar = 2131363537;

  public static final int month_navigation_fragment_toggle = 2131363538;

  /**
   * month_navigation_next (2131363539) is one below month_navigation_previous (2131363540), the
   * reverse of what the words might suggest.
   */
  public static final int month_navigation_next = 2131363539;

  public static final int month_navigation_previous = 2131363540;

  public static final int month_title = 2131363541;

  public static final int moudle_headertwo = 2131363557;

  public static final int mtrl_calendar_day_selector_frame = 2131363558;

  public static final int mtrl_calendar_days_of_week = 2131363559;

  public static final int mtrl_calendar_frame = 2131363560;

  public static final int mtrl_calendar_main_pane = 2131363561;

  public static final int mtrl_calendar_months = 2131363562;

  public static final int mtrl_calendar_selection_frame = 2131363563;

  public static final int mtrl_calendar_text_input_frame = 2131363564;

  public static final int mtrl_calendar_year_selector_frame = 2131363565;

  public static final int mtrl_card_checked_layer_id = 2131363566;

  public static final int mtrl_child_content_container = 2131363567;

  public static final int mtrl_internal_children_alpha_tag = 2131363568;

  public static final int mtrl_picker_fullscreen = 2131363569;

  public static final int mtrl_picker_header = 2131363570;

  public static final int mtrl_picker_header_selection_text = 2131363571;

  public static final int mtrl_picker_header_title_and_selection = 2131363572;

  public static final int mtrl_picker_header_toggle = 2131363573;

  public static final int mtrl_picker_text_input_date = 2131363574;

  /**
   * mtrl_picker_text_input_range_end (2131363575) is one below mtrl_picker_text_input_range_start
   * (2131363576), because "end" sorts before "start". Compare these two only for equality, never
   * by size.
   */
  public static final int mtrl_picker_text_input_range_end = 2131363575;

  public static final int mtrl_picker_text_input_range_start = 2131363576;

  public static final int mtrl_picker_title_text = 2131363577;

  public static final int multiply = 2131363578;

  public static final int musicSeekBar = 2131363579;

  public static final int name = 2131363608;

  public static final int nav_controller_view_tag = 2131363614;

  public static final int navigation_header_container = 2131363620;

  public static final int never = 2131363627;

  public static final int newdeature_header = 2131363628;

  /**
   * newdeature_header1 (2131363629) is one above newdeature_header (2131363628). The same +1 holds
   * for newdeature_header_back1 and newdeature_header_share1, but it comes only from name order,
   * so read each field rather than adding one.
   */
  public static final int newdeature_header1 = 2131363629;

  public static final int newdeature_header_back = 2131363630;

  public static final int newdeature_header_back1 = 2131363631;

  public static final int newdeature_header_share = 2131363632;

  public static final int newdeature_header_share1 = 2131363633;

  public static final int newdetails_browsecount = 2131363634;

  public static final int newdetails_collect = 2131363635;

  public static final int newdetails_collect_img = 2131363636;

  public static final int newdetails_collectimg = 2131363637;

  public static final int newdetails_comment = 2131363638;

  public static final int newdetails_comment_lly = 2131363639;

  public static final int newdetails_header = 2131363640;

  /**
   * newdetails_header1 (2131363641) follows newdetails_header (2131363640), and newdetails_share1
   * (2131363649) follows newdetails_share (2131363648). Each pair is two separate ids.
   */
  public static final int newdetails_header1 = 2131363641;

  public static final int newdetails_image = 2131363642;

  public static final int newdetails_lly = 2131363643;

  public static final int newdetails_praise = 2131363644;

  public static final int newdetails_praise_img = 2131363645;

  public static final int newdetails_praise_lly = 2131363646;

  public static final int newdetails_sendcomment = 2131363647;

  public static final int newdetails_share = 2131363648;

  public static final int newdetails_share1 = 2131363649;

  public static final int newdetails_time = 2131363650;

  public static final int newdetails_title = 2131363651;

  public static final int newdetailsheader_lly = 2131363652;

  public static final int newest_smart = 2131363653;

  public static final int newlyaddress_default = 2131363654;

  public static final int newmainheader = 2131363655;

  public static final int newmine_editinfo = 2131363656;

  public static final int newmine_header = 2131363657;

  public static final int newmine_header_back = 2131363658;

  public static final int newmine_header_chat = 2131363659;

  public static final int newmine_header_recycle = 2131363660;

  public static final int newminebg_iv = 2131363661;

  public static final int newminefollow_item_follow = 2131363662;

  public static final int newminefollow_item_headericon = 2131363663;

  public static final int newminefollow_item_nickname = 2131363664;

  public static final int newminefollow_item_signature = 2131363665;

  public static final int newsHeaderName_lly = 2131363666;

  public static final int newsHeaderTime_lly = 2131363667;

  public static final int news_address = 2131363668;

  public static final int newsdetails_comment_lly = 2131363669;

  public static final int newsdetailsfooter_frame = 2131363670;

  public static final int newsfeature_header_count = 2131363671;

  public static final int newsfeature_header_img = 2131363672;

  public static final int newsfeature_header_title = 2131363673;

  public static final int newsfeature_img = 2131363674;

  public static final int newsfeature_title = 2131363675;

  public static final int newsimage = 2131363676;

  public static final int newspublish_addimg = 2131363677;

  public static final int newspublish_addtext = 2131363678;

  public static final int newspublish_addvideo = 2131363679;

  public static final int newspublish_title = 2131363680;

  public static final int newspublishadd_lly = 2131363681;

  public static final int newspublishedit = 2131363682;

  public static final int newspublishheader = 2131363683;

  public static final int newspublishheader_cover = 2131363684;

  public static final int newstext = 2131363685;

  public static final int newsvideo = 2131363686;

  public static final int noadd = 2131363698;

  public static final int none = 2131363699;

  public static final int normal = 2131363700;

  public static final int notification_background = 2131363706;

  public static final int notification_main_column = 2131363707;

  public static final int notification_main_column_container = 2131363708;

  public static final int nowdetails_comment_lly = 2131363713;

  public static final int nowdetails_content = 2131363714;

  public static final int nowdetails_footer_frame = 2131363715;

  public static final int nowdetails_framheader = 2131363716;

  public static final int nowdetails_header = 2131363717;

  public static final int nowdetails_nocomment = 2131363718;

  public static final int nowitem_img = 2131363719;

  public static final int number = 2131363721;

  public static final int nwdetails_nocomment = 2131363725;

  /**
   * off (2131363726) and on (2131363733) are 7 apart, with on the larger value. Neither is the
   * other plus or minus one.
   */
  public static final int off = 2131363726;

  public static final int on = 2131363733;

  public static final int onAttachStateChangeListener = 2131363734;

  public static final int onDateChanged = 2131363735;

  /**
   * one (2131363736), onef (2131363741) and two (2131365198) are unrelated values. two - one is
   * 1462, not 1.
   */
  public static final int one = 2131363736;

  public static final int onef = 2131363741;

  public static final int origin_check = 2131363834;

  public static final int otheruser_back = 2131363839;

  public static final int otheruser_nottopic = 2131363840;

  public static final int otheruser_right = 2131363841;

  public static final int otheruser_title = 2131363842;

  public static final int otheruserheader = 2131363843;

  public static final int outline = 2131363845;

  public static final int outmost_container = 2131363846;

  public static final int overlay_layout_params_backup = 2131363847;

  public static final int overlay_view = 2131363848;

  public static final int packed = 2131363853;

  public static final int pager = 2131363854;

  public static final int parallax = 2131363855;

  /**
   * parentMatrix (2131363858) and parent_matrix (2131363861) are different ids, 3 apart. parent,
   * parentPanel and parentRelative are three more distinct values.
   */
  public static final int parent = 2131363856;

  public static final int parentMatrix = 2131363858;

  public static final int parentPanel = 2131363859;

  public static final int parentRelative = 2131363860;

  public static final int parent_matrix = 2131363861;

  public static final int password_toggle = 2131363862;

  public static final int path = 2131363863;

  public static final int pathRelative = 2131363864;

  public static final int pb_loading_more = 2131363881;

  public static final int percent = 2131363883;

  public static final int personal_autograph = 2131363888;

  public static final int personal_bepraised_lly = 2131363889;

  public static final int personal_bepraised_tv = 2131363890;

  public static final int personal_collect_lly = 2131363891;

  public static final int personal_collect_tv = 2131363892;

  public static final int personal_fans_lly = 2131363893;

  public static final int personal_fans_tv = 2131363894;

  public static final int personal_follow_lly = 2131363895;

  public static final int personal_follow_tv = 2131363896;

  public static final int personal_headericon = 2131363897;

  public static final int personal_location = 2131363898;

  public static final int personal_nickname = 2131363899;

  public static final int pic_camera = 2131363911;

  public static final int pic_type = 2131363912;

  public static final int picture_id_preview = 2131363917;

  public static final int picture_left_back = 2131363918;

  public static final int picture_recycler = 2131363919;

  public static final int picture_right = 2131363920;

  public static final int picture_send = 2131363921;

  public static final int picture_title = 2131363922;

  public static final int picture_tv_cancel = 2131363923;

  public static final int picture_tv_img_num = 2131363924;

  public static final int picture_tv_ok = 2131363925;

  public static final int picture_tv_photo = 2131363926;

  public static final int picture_tv_video = 2131363927;

  public static final int pin = 2131363929;

  /**
   * popup_dialog_button_cancel (2131363943) and popup_dialog_button_ok (2131363944) are adjacent.
   * The ok-named ids here are btn_ok, popup_dialog_button_ok, rc_btn_ok, rc_cs_btn_ok and tv_ok,
   * which hold 2131362234, 2131363944, 2131364069, 2131364084 and 2131365173, so a check against
   * one matches that field only.
   */
  public static final int popup_dialog_button_cancel = 2131363943;

  public static final int popup_dialog_button_ok = 2131363944;

  public static final int popup_dialog_message = 2131363945;

  public static final int popup_dialog_prompt_button = 2131363946;

  public static final int popup_dialog_title = 2131363947;

  public static final int portrait = 2131363948;

  public static final int position = 2131363949;

  public static final int preview = 2131363964;

  public static final int preview_image = 2131363965;

  public static final int preview_layout = 2131363966;

  public static final int preview_pager = 2131363967;

  public static final int preview_text = 2131363968;

  public static final int progress = 2131363983;

  public static final int progress_circular = 2131363993;

  public static final int progress_horizontal = 2131363994;

  public static final int provincesitem_city = 2131363998;

  public static final int provincesitem_city_lly = 2131363999;

  public static final int provincesitem_hotcity_lly = 2131364000;

  public static final int provincesitem_hotcity_recycle = 2131364001;

  public static final int public_back = 2131364003;

  public static final int public_back1 = 2131364004;

  public static final int public_header = 2131364005;

  public static final int public_right = 2131364006;

  public static final int public_rongback = 2131364007;

  public static final int public_rongright = 2131364008;

  public static final int public_rongtitle = 2131364009;

  public static final int public_title = 2131364010;

  public static final int publicusecar = 2131364011;

  public static final int publish_content = 2131364012;

  public static final int publish_delete = 2131364013;

  public static final int publish_down = 2131364014;

  public static final int publish_gps = 2131364015;

  public static final int publish_up = 2131364016;

  public static final int publishheader = 2131364017;

  public static final int qmui_arch_reused_layout = 2131364018;

  public static final int qmui_arch_swipe_layout_in_back = 2131364019;

  public static final int qmui_arch_swipe_offset_helper = 2131364020;

  public static final int qmui_window_inset_keyboard_area_consumer = 2131364021;

  public static final int quickly_web = 2131364024;

  public static final int radio = 2131364026;

  public static final int rc_ac_btn_download_button = 2131364031;

  public static final int rc_ac_fl_storage_folder_list_fragment = 2131364032;

  public static final int rc_ac_iv_file_type_image = 2131364033;

  public static final int rc_ac_layout_preview_container = 2131364034;

  public static final int rc_ac_ll_base_title = 2131364035;

  public static final int rc_ac_ll_content_container = 2131364036;

  public static final int rc_ac_ll_download_file_detail_info = 2131364037;

  public static final int rc_ac_ll_progress_view = 2131364038;

  public static final int rc_ac_ll_sd_card = 2131364039;

  public static final int rc_ac_ll_sd_card_one = 2131364040;

  public static final int rc_ac_ll_sd_card_two = 2131364041;

  public static final int rc_ac_pb_download_progress = 2131364042;

  public static final int rc_ac_tv_download_progress = 2131364043;

  /**
   * rc_ac_tv_file_manager_SD_card (2131364044), its _one (2131364045) and its _two (2131364046)
   * come before rc_ac_tv_file_manager_audio (2131364047), because capital 'S' sorts before
   * lowercase 'a'.
   */
  public static final int rc_ac_tv_file_manager_SD_card = 2131364044;

  public static final int rc_ac_tv_file_manager_SD_card_one = 2131364045;

  public static final int rc_ac_tv_file_manager_SD_card_two = 2131364046;

  public static final int rc_ac_tv_file_manager_audio = 2131364047;

  public static final int rc_ac_tv_file_manager_file = 2131364048;

  public static final int rc_ac_tv_file_manager_mobile_memory = 2131364049;

  public static final int rc_ac_tv_file_manager_picture = 2131364050;

  public static final int rc_ac_tv_file_manager_video = 2131364051;

  public static final int rc_ac_tv_file_name = 2131364052;

  public static final int rc_ac_tv_file_size = 2131364053;

  public static final int rc_action_bar_back = 2131364054;

  public static final int rc_action_bar_ok = 2131364055;

  public static final int rc_action_bar_title = 2131364056;

  public static final int rc_actionbar = 2131364057;

  public static final int rc_ad_iv_file_list_go_back = 2131364058;

  public static final int rc_ad_ll_file_list_title = 2131364059;

  public static final int rc_ad_tv_file_list_select_state = 2131364060;

  public static final int rc_ad_tv_file_list_title = 2131364061;

  public static final int rc_audio_input_toggle = 2131364062;

  public static final int rc_audio_state_image = 2131364063;

  public static final int rc_audio_state_text = 2131364064;

  public static final int rc_audio_timer = 2131364065;

  public static final int rc_back = 2131364066;

  public static final int rc_base_container = 2131364067;

  public static final int rc_btn_cancel = 2131364068;

  public static final int rc_btn_ok = 2131364069;

  public static final int rc_checkbox = 2131364070;

  public static final int rc_close_button = 2131364071;

  public static final int rc_container_layout = 2131364072;

  public static final int rc_content = 2131364073;

  public static final int rc_conversation_content = 2131364074;

  public static final int rc_conversation_list_empty_layout = 2131364075;

  public static final int rc_conversation_msg_block = 2131364076;

  public static final int rc_conversation_notification_container = 2131364077;

  public static final int rc_conversation_notification_textView = 2131364078;

  public static final int rc_conversation_status = 2131364079;

  public static final int rc_conversation_time = 2131364080;

  public static final int rc_conversation_title = 2131364081;

  public static final int rc_count_down = 2131364082;

  public static final int rc_cs_btn_cancel = 2131364083;

  public static final int rc_cs_btn_ok = 2131364084;

  public static final int rc_cs_btn_select = 2131364085;

  public static final int rc_cs_evaluate_content = 2131364086;

  public static final int rc_cs_group_checkBox = 2131364087;

  public static final int rc_cs_group_dialog_listView = 2131364088;

  public static final int rc_cs_msg = 2131364089;

  public static final int rc_cs_resolved = 2131364090;

  public static final int rc_cs_resolved_or_not = 2131364091;

  public static final int rc_cs_resolving = 2131364092;

  public static final int rc_cs_rootView = 2131364093;

  public static final int rc_cs_stars = 2131364094;

  public static final int rc_cs_tv_divide = 2131364095;

  public static final int rc_cs_tv_group_name = 2131364096;

  public static final int rc_cs_tv_title = 2131364097;

  public static final int rc_cs_unresolved = 2131364098;

  public static final int rc_cs_yes_no = 2131364099;

  public static final int rc_debounceClick_last_timestamp = 2131364100;

  public static final int rc_description = 2131364101;

  public static final int rc_destruct_click = 2131364102;

  public static final int rc_destruct_click_hint = 2131364103;

  public static final int rc_dialog_popup_item_name = 2131364104;

  public static final int rc_divider = 2131364105;

  public static final int rc_download_failed = 2131364106;

  public static final int rc_download_progress = 2131364107;

  public static final int rc_edit = 2131364108;

  public static final int rc_edit_text = 2131364109;

  public static final int rc_emoticon_tab_add = 2131364110;

  public static final int rc_emoticon_tab_iv = 2131364111;

  public static final int rc_emoticon_tab_setting = 2131364112;

  public static final int rc_emoticon_toggle = 2131364113;

  public static final int rc_emotion_scroll_tab = 2131364114;

  public static final int rc_emotion_tab_bar = 2131364115;

  public static final int rc_empty_tv = 2131364116;

  public static final int rc_et_search = 2131364117;

  public static final int rc_evaluate_level = 2131364118;

  public static final int rc_ext_amap = 2131364119;

  public static final int rc_ext_emoji_item = 2131364120;

  public static final int rc_ext_loading = 2131364121;

  public static final int rc_ext_location_marker = 2131364122;

  public static final int rc_ext_my_location = 2131364123;

  public static final int rc_ext_plugin_icon = 2131364124;

  public static final int rc_ext_plugin_title = 2131364125;

  public static final int rc_extension = 2131364126;

  public static final int rc_filtered_location_list = 2131364127;

  public static final int rc_fm_ll_storage_folder_list_load = 2131364128;

  public static final int rc_fm_lv_storage_folder_list_files = 2131364129;

  public static final int rc_fm_pb_storage_folder_list_load_progress = 2131364130;

  public static final int rc_fm_tv_no_file_message = 2131364131;

  public static final int rc_fm_tv_storage_folder_list_load_message = 2131364132;

  public static final int rc_fragment = 2131364133;

  public static final int rc_frame = 2131364134;

  public static final int rc_gif_preview = 2131364135;

  public static final int rc_gif_progress = 2131364136;

  public static final int rc_gifview = 2131364137;

  public static final int rc_icon = 2131364138;

  public static final int rc_img = 2131364139;

  public static final int rc_img_header_network = 2131364140;

  public static final int rc_indicator = 2131364141;

  public static final int rc_input_extension = 2131364142;

  public static final int rc_input_main = 2131364143;

  public static final int rc_input_switch = 2131364144;

  /**
   * rc_item0 to rc_item9 hold 2131364145 to 2131364154 with no gaps, because single digits sort in
   * numeric order. Here rc_item0 + n equals rc_itemn for n from 0 to 9. rc_item0 + 10 is
   * 2131364155, which is rc_item_conversation, not another item.
   */
  public static final int rc_item0 = 2131364145;

  public static final int rc_item1 = 2131364146;

  public static final int rc_item2 = 2131364147;

  public static final int rc_item3 = 2131364148;

  public static final int rc_item4 = 2131364149;

  public static final int rc_item5 = 2131364150;

  public static final int rc_item6 = 2131364151;

  public static final int rc_item7 = 2131364152;

  public static final int rc_item8 = 2131364153;

  public static final int rc_item9 = 2131364154;

  public static final int rc_item_conversation = 2131364155;

  public static final int rc_iv_press_back = 2131364156;

  public static final int rc_layout = 2131364157;

  public static final int rc_layout_item_message = 2131364158;

  public static final int rc_layout_msg_list = 2131364159;

  public static final int rc_layout_network = 2131364160;

  public static final int rc_left = 2131364161;

  public static final int rc_length = 2131364162;

  public static final int rc_list = 2131364163;

  public static final int rc_list_dialog_popup_options = 2131364164;

  public static final int rc_list_nearby = 2131364165;

  public static final int rc_location_marker_title = 2131364166;

  public static final int rc_logo = 2131364167;

  public static final int rc_main = 2131364168;

  public static final int rc_menu_bar = 2131364169;

  public static final int rc_menu_icon = 2131364170;

  public static final int rc_menu_item_text = 2131364171;

  public static final int rc_menu_line = 2131364172;

  public static final int rc_menu_title = 2131364173;

  public static final int rc_message = 2131364174;

  public static final int rc_message_send_failed = 2131364175;

  public static final int rc_msg = 2131364176;

  public static final int rc_msg_canceled = 2131364177;

  public static final int rc_msg_iv_file_type_image = 2131364178;

  public static final int rc_msg_pb_file_upload_progress = 2131364179;

  public static final int rc_msg_tv_file_name = 2131364180;

  public static final int rc_msg_tv_file_size = 2131364181;

  public static final int rc_nearby_address = 2131364182;

  public static final int rc_nearby_checked = 2131364183;

  public static final int rc_nearby_name = 2131364184;

  public static final int rc_new = 2131364185;

  public static final int rc_new_message_count = 2131364186;

  public static final int rc_new_message_number = 2131364187;

  public static final int rc_notification_container = 2131364188;

  public static final int rc_pager = 2131364189;

  public static final int rc_pager_fragment = 2131364190;

  public static final int rc_photoView = 2131364191;

  public static final int rc_phrases_tv = 2131364192;

  public static final int rc_play_video = 2131364193;

  public static final int rc_plugin_layout = 2131364194;

  public static final int rc_plugin_toggle = 2131364195;

  public static final int rc_popup_bg = 2131364196;

  public static final int rc_portrait = 2131364197;

  public static final int rc_portrait_right = 2131364198;

  public static final int rc_pre_progress = 2131364199;

  public static final int rc_progress = 2131364200;

  public static final int rc_rating_bar = 2131364201;

  public static final int rc_read_receipt = 2131364202;

  public static final int rc_read_receipt_request = 2131364203;

  public static final int rc_read_receipt_status = 2131364204;

  public static final int rc_refresh = 2131364205;

  public static final int rc_resolve_progress = 2131364206;

  public static final int rc_right = 2131364207;

  public static final int rc_scroll = 2131364208;

  public static final int rc_scroll_item = 2131364209;

  public static final int rc_search = 2131364210;

  public static final int rc_search_address = 2131364211;

  public static final int rc_search_btn = 2131364212;

  public static final int rc_search_ed = 2131364213;

  public static final int rc_search_list = 2131364214;

  public static final int rc_search_name = 2131364215;

  public static final int rc_send = 2131364216;

  public static final int rc_send_toggle = 2131364217;

  public static final int rc_sent_status = 2131364218;

  public static final int rc_setting_item = 2131364219;

  public static final int rc_sidebar = 2131364220;

  public static final int rc_sight_duration = 2131364221;

  public static final int rc_sight_operation = 2131364222;

  public static final int rc_sight_operation_icon = 2131364223;

  public static final int rc_sight_progress = 2131364224;

  public static final int rc_sight_tag = 2131364225;

  public static final int rc_sight_thumb = 2131364226;

  public static final int rc_start_download = 2131364227;

  public static final int rc_status_bar = 2131364228;

  public static final int rc_status_bar_image = 2131364229;

  public static final int rc_status_bar_text = 2131364230;

  public static final int rc_sub_menu_divider_line = 2131364231;

  public static final int rc_sub_menu_title = 2131364232;

  public static final int rc_submit_button = 2131364233;

  public static final int rc_submit_message = 2131364234;

  public static final int rc_switch_divider = 2131364235;

  public static final int rc_switch_layout = 2131364236;

  public static final int rc_switch_to_keyboard = 2131364237;

  public static final int rc_switch_to_menu = 2131364238;

  public static final int rc_text_header_network = 2131364239;

  public static final int rc_time = 2131364240;

  public static final int rc_title = 2131364241;

  public static final int rc_title_layout = 2131364242;

  public static final int rc_toolbar = 2131364243;

  public static final int rc_toolbar_close = 2131364244;

  public static final int rc_toolbar_hide = 2131364245;

  public static final int rc_tv_search_no_results = 2131364246;

  public static final int rc_txt = 2131364247;

  public static final int rc_unread_message = 2131364248;

  public static final int rc_unread_message_count = 2131364249;

  public static final int rc_unread_message_icon = 2131364250;

  public static final int rc_unread_message_icon_right = 2131364251;

  public static final int rc_unread_message_layout = 2131364252;

  public static final int rc_unread_message_right = 2131364253;

  /**
   * rc_unread_view_left (2131364254) and rc_unread_view_right (2131364255) are adjacent ids, like
   * rc_unread_message_icon and rc_unread_message_icon_right.
   */
  public static final int rc_unread_view_left = 2131364254;

  public static final int rc_unread_view_right = 2131364255;

  public static final int rc_user_icons = 2131364256;

  public static final int rc_user_name = 2131364257;

  public static final int rc_user_portrait = 2131364258;

  public static final int rc_user_text = 2131364259;

  public static final int rc_view_pager = 2131364260;

  public static final int rc_voice_download_error = 2131364261;

  public static final int rc_voice_toggle = 2131364262;

  public static final int rc_voice_unread = 2131364263;

  public static final int rc_warning = 2131364264;

  public static final int rc_web_download_failed = 2131364265;

  public static final int rc_web_download_text = 2131364266;

  public static final int rc_web_progress = 2131364267;

  public static final int rc_web_progressbar = 2131364268;

  public static final int rc_webview = 2131364269;

  public static final int rc_wi_ad_iv_file_check_state = 2131364270;

  public static final int rc_wi_ad_iv_file_icon = 2131364271;

  public static final int rc_wi_ad_tv_file_details = 2131364272;

  public static final int rc_wi_ad_tv_file_name = 2131364273;

  public static final int real_time_location_bar = 2131364286;

  public static final int real_time_location_text = 2131364287;

  public static final int recommend_header_lly = 2131364318;

  public static final int recommenditem_address = 2131364319;

  public static final int recommenditem_browsecount = 2131364320;

  public static final int recommenditem_browsecount1 = 2131364321;

  public static final int recommenditem_collect = 2131364322;

  public static final int recommenditem_collect_img = 2131364323;

  public static final int recommenditem_comment = 2131364324;

  public static final int recommenditem_commentcount = 2131364325;

  public static final int recommenditem_content = 2131364326;

  public static final int recommenditem_content1 = 2131364327;

  public static final int recommenditem_delete = 2131364328;

  public static final int recommenditem_follow = 2131364329;

  public static final int recommenditem_headeravatar = 2131364330;

  public static final int recommenditem_headericon = 2131364331;

  public static final int recommenditem_headericon1 = 2131364332;

  public static final int recommenditem_headerimg = 2131364333;

  public static final int recommenditem_headername = 2131364334;

  public static final int recommenditem_headertime = 2131364335;

  public static final int recommenditem_headertitle = 2131364336;

  public static final int recommenditem_img = 2131364337;

  public static final int recommenditem_img_llyfour1 = 2131364338;

  public static final int recommenditem_img_llyfour2 = 2131364339;

  public static final int recommenditem_img_llythree = 2131364340;

  public static final int recommenditem_img_llytwo = 2131364341;

  public static final int recommenditem_imgfour = 2131364342;

  public static final int recommenditem_imgmore = 2131364343;

  public static final int recommenditem_imgone = 2131364344;

  public static final int recommenditem_imgone1 = 2131364345;

  public static final int recommenditem_imgone2 = 2131364346;

  public static final int recommenditem_imgone3 = 2131364347;

  public static final int recommenditem_imgone4 = 2131364348;

  public static final int recommenditem_imgthree = 2131364349;

  public static final int recommenditem_imgthree1 = 2131364350;

  public static final int recommenditem_imgthree2 = 2131364351;

  public static final int recommenditem_imgtwo = 2131364352;

  public static final int recommenditem_imgtwo1 = 2131364353;

  public static final int recommenditem_imgtwo2 = 2131364354;

  public static final int recommenditem_imgtwo3 = 2131364355;

  public static final int recommenditem_nickname = 2131364356;

  public static final int recommenditem_nickname1 = 2131364357;

  public static final int recommenditem_time = 2131364358;

  public static final int recommenditem_time1 = 2131364359;

  public static final int recommenditem_zhaiyao = 2131364360;

  public static final int recommenditemzixun_collect = 2131364361;

  public static final int recommenditemzixun_collect_img = 2131364362;

  public static final int recommenditemzixun_follow = 2131364363;

  public static final int recommendnews_item = 2131364364;

  public static final int recommendnow_item = 2131364365;

  public static final int rectangle = 2131364366;

  public static final int rectangles = 2131364367;

  /**
   * recycler (2131364368) and recycler_view (2131364372) are separate ids 4 apart. id_recycler and
   * picture_recycler are further distinct values.
   */
  public static final int recycler = 2131364368;

  public static final int recycler_view = 2131364372;

  public static final int refresh_loading_indicator = 2131364387;

  public static final int rel_group_intro = 2131364389;

  public static final int reply_item_content = 2131364437;

  public static final int reply_item_user = 2131364438;

  public static final int reverseSawtooth = 2131364459;

  public static final int right = 2131364462;

  public static final int rightBottomButton = 2131364465;

  public static final int right_icon = 2131364477;

  public static final int right_side = 2131364478;

  public static final int right_to_left = 2131364479;

  public static final int rlAlbum = 2131364480;

  public static final int rlSeekBar = 2131364482;

  public static final int rl_bottom = 2131364483;

  public static final int rl_popup_dialog_prompt_message = 2131364484;

  public static final int rl_popup_dialog_title = 2131364485;

  public static final int rongimheader = 2131364486;

  public static final int rootView = 2131364487;

  public static final int rootViewBg = 2131364488;

  public static final int rotate_scroll_wheel = 2131364491;

  public static final int rounded = 2131364492;

  public static final int rtv_msg_tip = 2131364496;

  public static final int runningTransitions = 2131364497;

  public static final int rv_gallery = 2131364509;

  public static final int save_non_transition_alpha = 2131364513;

  public static final int save_overlay_view = 2131364514;

  public static final int sawtooth = 2131364515;

  public static final int scale = 2131364516;

  public static final int scale_scroll_wheel = 2131364517;

  public static final int scene_layoutid_cache = 2131364525;

  public static final int screen = 2131364526;

  /**
   * scroll (2131364527), scrollView (2131364530) and scroll_view (2131364531) are three ids. The
   * camel-case and underscore spellings are adjacent but unequal.
   */
  public static final int scroll = 2131364527;

  public static final int scrollIndicatorDown = 2131364528;

  public static final int scrollIndicatorUp = 2131364529;

  public static final int scrollView = 2131364530;

  public static final int scroll_view = 2131364531;

  public static final int scrollable = 2131364532;

  public static final int search_badge = 2131364544;

  public static final int search_bar = 2131364545;

  public static final int search_button = 2131364546;

  public static final int search_close_btn = 2131364547;

  public static final int search_edit_frame = 2131364548;

  public static final int search_go_btn = 2131364549;

  public static final int search_mag_icon = 2131364550;

  public static final int search_plate = 2131364551;

  public static final int search_src_text = 2131364552;

  public static final int search_voice_btn = 2131364553;

  public static final int seekbar = 2131364558;

  public static final int seekbar_value = 2131364559;

  public static final int select_bar_layout = 2131364581;

  public static final int select_check = 2131364582;

  public static final int select_dialog_listview = 2131364583;

  public static final int selected = 2131364584;

  public static final int send = 2131364585;

  public static final int sequential = 2131364597;

  public static final int shared_cancel = 2131364639;

  public static final int shared_img = 2131364640;

  public static final int shared_tv = 2131364641;

  /**
   * shortcut (2131364649) is followed by showCustom, showHome and showTitle at 2131364650 to
   * 2131364652. These are plain ids, so OR-ing them gives no combined meaning.
   */
  public static final int shortcut = 2131364649;

  public static final int showCustom = 2131364650;

  public static final int showHome = 2131364651;

  public static final int showTitle = 2131364652;

  public static final int sin = 2131364655;

  public static final int slide = 2131364660;

  public static final int smallLabel = 2131364661;

  public static final int small_close = 2131364662;

  public static final int small_id = 2131364663;

  public static final int snackbar_action = 2131364664;

  public static final int snackbar_text = 2131364665;

  public static final int snap = 2131364666;

  public static final int spacer = 2131364676;

  public static final int spherical_view = 2131364677;

  public static final int spinner = 2131364678;

  public static final int spline = 2131364681;

  public static final int split_action_bar = 2131364682;

  public static final int spread = 2131364683;

  public static final int spread_inside = 2131364684;

  public static final int square = 2131364685;

  public static final int src_atop = 2131364686;

  public static final int src_in = 2131364687;

  public static final int src_over = 2131364688;

  public static final int srl_classics_arrow = 2131364689;

  public static final int srl_classics_center = 2131364690;

  public static final int srl_classics_progress = 2131364691;

  public static final int srl_classics_title = 2131364692;

  public static final int srl_classics_update = 2131364693;

  public static final int staff_tab = 2131364694;

  public static final int standard = 2131364695;

  public static final int start = 2131364696;

  public static final int startHorizontal = 2131364698;

  public static final int startVertical = 2131364702;

  public static final int state_aspect_ratio = 2131364703;

  public static final int state_rotate = 2131364704;

  public static final int state_scale = 2131364705;

  public static final int status_bar_latest_event_content = 2131364716;

  public static final int statusbarutil_fake_status_bar_view = 2131364717;

  public static final int statusbarutil_translucent_view = 2131364718;

  public static final int stretch = 2131364719;

  public static final int submenuarrow = 2131364723;

  public static final int submit_area = 2131364724;

  public static final int summary = 2131364730;

  /**
   * surfaceView (2131364731) and surface_view (2131364733) differ by 2, and textureView
   * (2131364779) and texture_view (2131364780) differ by 1. In each pair the camel-case spelling
   * has the lower value.
   */
  public static final int surfaceView = 2131364731;

  public static final int surface_container = 2131364732;

  public static final int surface_view = 2131364733;

  public static final int switchWidget = 2131364734;

  public static final int tabMode = 2131364738;

  public static final int tab_layout = 2131364741;

  public static final int tag_accessibility_actions = 2131364744;

  public static final int tag_accessibility_clickable_spans = 2131364745;

  public static final int tag_accessibility_heading = 2131364746;

  public static final int tag_accessibility_pane_title = 2131364747;

  public static final int tag_screen_reader_focusable = 2131364748;

  public static final int tag_transition_group = 2131364749;

  public static final int tag_unhandled_key_event_manager = 2131364750;

  public static final int tag_unhandled_key_listeners = 2131364751;

  public static final int test_checkbox_android_button_tint = 2131364761;

  public static final int test_checkbox_app_button_tint = 2131364762;

  /**
   * text (2131364763) and text2 (2131364764) are adjacent. tv_content and rc_txt are further
   * unrelated ids.
   */
  public static final int text = 2131364763;

  public static final int text2 = 2131364764;

  public static final int textSpacerNoButtons = 2131364767;

  public static final int textSpacerNoTitle = 2131364768;

  public static final int textWatcher = 2131364770;

  public static final int text_input_end_icon = 2131364771;

  public static final int text_input_start_icon = 2131364772;

  public static final int text_view_crop = 2131364773;

  public static final int text_view_rotate = 2131364774;

  public static final int text_view_scale = 2131364775;

  public static final int textinput_counter = 2131364776;

  public static final int textinput_error = 2131364777;

  public static final int textinput_helper_text = 2131364778;

  public static final int textureView = 2131364779;

  public static final int texture_view = 2131364780;

  public static final int thumb = 2131364787;

  public static final int time = 2131364789;

  public static final int tip_textview = 2131364796;

  public static final int title = 2131364799;

  public static final int titleDividerNoCustom = 2131364805;

  public static final int titleViewBg = 2131364818;

  public static final int title_container = 2131364820;

  public static final int title_template = 2131364822;

  public static final int toast_main_text_view_id = 2131364831;

  public static final int together = 2131364832;

  public static final int toggle = 2131364833;

  public static final int toolBarLayout = 2131364836;

  public static final int toolbar = 2131364837;

  public static final int toolbar_bottom = 2131364838;

  public static final int toolbar_layout = 2131364839;

  public static final int toolbar_title = 2131364840;

  public static final int toolbar_top = 2131364841;

  public static final int top = 2131364842;

  public static final int topPanel = 2131364858;

  public static final int top_bar = 2131364865;

  public static final int top_bar_item_left_back = 2131364866;

  public static final int top_line = 2131364867;

  public static final int top_to_bottom = 2131364868;

  public static final int total = 2131364870;

  public static final int touch_outside = 2131364873;

  /**
   * transitionPosition (2131364876) and transition_position (2131364882) differ. So do
   * transitionTransform (2131364879) and transition_transform (2131364884), scene_layoutid_cache
   * (2131364525) and transition_scene_layoutid_cache (2131364883), and current_scene (2131362603)
   * and transition_current_scene (2131364880).
   */
  public static final int transitionAlpha = 2131364874;

  public static final int transitionName = 2131364875;

  public static final int transitionPosition = 2131364876;

  public static final int transitionToEnd = 2131364877;

  public static final int transitionToStart = 2131364878;

  public static final int transitionTransform = 2131364879;

  public static final int transition_current_scene = 2131364880;

  public static final int transition_layout_save = 2131364881;

  public static final int transition_position = 2131364882;

  public static final int transition_scene_layoutid_cache = 2131364883;

  public static final int transition_transform = 2131364884;

  public static final int triangle = 2131364887;

  /**
   * tvAlert (2131365018) sorts before tv_PlayPause (2131365118), which sorts before tv_album
   * (2131365124). This matches character order, where 'A' < '_' < 'a' and 'P' < 'a'.
   */
  public static final int tvAlert = 2131365018;

  public static final int tvAlertCancel = 2131365019;

  public static final int tvAlertMsg = 2131365020;

  public static final int tvAlertTitle = 2131365021;

  public static final int tvCamera = 2131365024;

  public static final int tvCheck = 2131365034;

  /**
   * tv_PlayPause, tv_Quit and tv_Stop take the consecutive values 2131365118 to 2131365120, ahead
   * of the lowercase tv_ names.
   */
  public static final int tv_PlayPause = 2131365118;

  public static final int tv_Quit = 2131365119;

  public static final int tv_Stop = 2131365120;

  public static final int tv_album = 2131365124;

  public static final int tv_cancel = 2131365129;

  public static final int tv_confirm = 2131365134;

  public static final int tv_content = 2131365135;

  public static final int tv_current = 2131365147;

  public static final int tv_des = 2131365148;

  public static final int tv_dir = 2131365152;

  public static final int tv_divider_message = 2131365153;

  public static final int tv_duration = 2131365154;

  public static final int tv_empty = 2131365155;

  public static final int tv_folder_name = 2131365157;

  public static final int tv_gif = 2131365158;

  public static final int tv_image_count = 2131365160;

  public static final int tv_img_num = 2131365161;

  public static final int tv_isGif = 2131365164;

  public static final int tv_line = 2131365167;

  public static final int tv_loading_more = 2131365168;

  public static final int tv_long_chart = 2131365169;

  public static final int tv_musicStatus = 2131365170;

  public static final int tv_musicTime = 2131365171;

  public static final int tv_musicTotal = 2131365172;

  public static final int tv_ok = 2131365173;

  public static final int tv_prompt = 2131365175;

  public static final int tv_receiver_fire = 2131365176;

  public static final int tv_selected = 2131365181;

  public static final int tv_sight = 2131365190;

  public static final int tv_sign = 2131365191;

  public static final int tv_tab_title = 2131365192;

  public static final int tv_title = 2131365195;

  public static final int tv_unread = 2131365197;

  public static final int two = 2131365198;

  public static final int type_image = 2131365210;

  public static final int type_text = 2131365213;

  public static final int ucrop = 2131365214;

  public static final int ucrop_frame = 2131365215;

  public static final int ucrop_photobox = 2131365216;

  /**
   * unchecked (2131365217), unfollow (2131365218) and unlabeled (2131365222) sit close together,
   * far from checked (2131362446), follow (2131362898) and labeled (2131363316). Opposite names
   * give no arithmetic offset.
   */
  public static final int unchecked = 2131365217;

  public static final int unfollow = 2131365218;

  public static final int uniform = 2131365219;

  public static final int unlabeled = 2131365222;

  public static final int up = 2131365226;

  public static final int useLogo = 2131365254;

  public static final int userheadericon = 2131365298;

  public static final int usernews_delete = 2131365299;

  public static final int usernews_img = 2131365300;

  public static final int usernews_isreview = 2131365301;

  public static final int usernews_title = 2131365302;

  public static final int userpublish_item_more = 2131365303;

  public static final int userpublish_item_nocontent = 2131365304;

  public static final int userpublish_lly = 2131365305;

  public static final int userpublish_recycleview = 2131365306;

  public static final int userpublish_title = 2131365307;

  public static final int usertopic_isreview = 2131365308;

  public static final int vertical = 2131365322;

  public static final int video = 2131365324;

  public static final int video_container = 2131365325;

  public static final int video_duration = 2131365326;

  public static final int video_line = 2131365327;

  public static final int video_play_preview = 2131365328;

  public static final int video_view = 2131365329;

  public static final int viewBorder = 2131365330;

  /**
   * viewStubHorizontal (2131365334) and viewStubVertical (2131365335) are adjacent, while
   * startHorizontal (2131364698) and startVertical (2131364702) are 4 apart. There is no fixed
   * step between a Horizontal and a Vertical name.
   */
  public static final int viewStubHorizontal = 2131365334;

  public static final int viewStubVertical = 2131365335;

  public static final int view_horizontal = 2131365336;

  public static final int view_offset_helper = 2131365337;

  public static final int view_overlay = 2131365338;

  public static final int viewpager = 2131365339;

  public static final int visible = 2131365344;

  public static final int volume_animation = 2131365348;

  public static final int volume_progressbar = 2131365349;

  public static final int when_playing = 2131365378;

  public static final int whole_layout = 2131365383;

  public static final int widget_container = 2131365384;

  public static final int withText = 2131365385;

  /**
   * wrap (2131365409), wrap_content (2131365410) and fill_parent (2131362858) are ids, not the
   * layout sizes -1 and -2 that Android's ViewGroup.LayoutParams uses for MATCH_PARENT or
   * FILL_PARENT and WRAP_CONTENT. They cannot be passed as widths or heights.
   */
  public static final int wrap = 2131365409;

  public static final int wrap_content = 2131365410;

  public static final int wrapper_controls = 2131365412;

  public static final int wrapper_reset_rotate = 2131365413;

  public static final int wrapper_rotate_by_angle = 2131365414;

  public static final int wrapper_states = 2131365415;

  /**
   * zoom holds 2131365424, the last and largest value, 3632 above ALT. That is still 16118223
   * below Integer.MAX_VALUE (2147483647), so every field is a positive int. None equals 0, -1 or
   * any other non-positive number a caller might use to mean "no id".
   */
  public static final int zoom = 2131365424;

  /**
   * The private constructor stops other classes from creating instances. The class has only static
   * fields, so an instance would hold nothing, and no code in this class calls the constructor.
   */
  private R$id() {}
}

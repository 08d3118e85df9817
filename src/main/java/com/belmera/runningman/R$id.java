/*
 * Holds a fixed table of named int identifiers, one public static final field per name, with no
 * methods and no state that changes at run time. Each value is a compile-time constant, so Java
 * copies the number directly into any class that reads it. Editing a value here therefore leaves
 * already built callers holding the old number until they are rebuilt too. Values rise strictly in
 * declaration order, which follows the character-code order of the names (capitals before lower
 * case, digits compared as text), so no two fields share a value.
 */
package com.belmera.runningman;

/**
 * Marked final and given only a private constructor, so the type can be neither extended nor
 * instantiated; every use goes through the class name, as in R$id.tvTitle.
 */
public final class R$id {
  /**
   * Smallest value in the table, 2131361796. BOTTOM_START is exactly one higher, but later
   * neighbours skip numbers, so code must never step from one id to another by adding an offset.
   */
  public static final int BOTTOM_END = 2131361796;
  
  public static final int BOTTOM_START = 2131361797;
  
  /**
   * The gap of 19, from BOTTOM_START's 2131361797 to 2131361816, shows the numbering is not dense:
   * arithmetic on neighbouring ids can land on values that have no field here.
   */
  public static final int EndLine = 2131361816;
  
  public static final int FixedBehind = 2131361819;
  
  public static final int FixedFront = 2131361820;
  
  public static final int GoodTypeLine = 2131361821;
  
  public static final int HeadLine = 2131361822;
  
  public static final int InCarGo = 2131361823;
  
  public static final int MatchLayout = 2131361827;
  
  public static final int NO_DEBUG = 2131361830;
  
  /**
   * SHOW_ALL sorts after NO_DEBUG and before Scale because names compare by character code: at the
   * second character, H (0x48) precedes c (0x63), so SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take
   * 2131361842 to 2131361844 and Scale gets 2131361847.
   */
  public static final int SHOW_ALL = 2131361842;
  
  public static final int SHOW_PATH = 2131361843;
  
  public static final int SHOW_PROGRESS = 2131361844;
  
  public static final int Scale = 2131361847;
  
  public static final int TOP_END = 2131361849;
  
  public static final int TOP_START = 2131361850;
  
  public static final int TimeLine = 2131361852;
  
  public static final int Translate = 2131361853;
  
  /**
   * First lower-case name. It follows every capitalised name, which ends with Translate at
   * 2131361853, because lower-case letters have higher character codes than capitals; that places
   * it at 2131361857.
   */
  public static final int accelerate = 2131361857;
  
  public static final int accessibility_action_clickable_span = 2131361858;
  
  /**
   * The 32 fields accessibility_custom_action_0 through _31 fill the unbroken run 2131361859 to
   * 2131361890. They are ordered by the text of their suffixes, not by numeric value: _0 is
   * 2131361859, _1 is 2131361860, _10 is 2131361861, and _2 only arrives at 2131361871. Adding n
   * to _0 therefore does not give action n; for n = 2 it yields _10. Map an index to an id through
   * an explicit array or switch over these fields.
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
  
  public static final int accessibility_custom_action_31 = 2131361884;
  
  public static final int accessibility_custom_action_4 = 2131361885;
  
  public static final int accessibility_custom_action_5 = 2131361886;
  
  public static final int accessibility_custom_action_6 = 2131361887;
  
  public static final int accessibility_custom_action_7 = 2131361888;
  
  public static final int accessibility_custom_action_8 = 2131361889;
  
  /**
   * Last of that run. _9 sorts after _8 and after _31, so it takes the highest value, 2131361890,
   * even though 9 is not the largest suffix.
   */
  public static final int accessibility_custom_action_9 = 2131361890;
  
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
  
  public static final int add = 2131361928;
  
  /**
   * Values jump from add at 2131361928 to 2131362022, a gap of 94 and the widest so far. Ids in
   * this region cannot be assumed to be adjacent.
   */
  public static final int alertTitle = 2131362022;
  
  public static final int anticipate = 2131362039;
  
  public static final int asConfigured = 2131362076;
  
  public static final int async = 2131362077;
  
  public static final int auto = 2131362081;
  
  /**
   * Another gap of 86, from auto at 2131362081 to 2131362167. A range check such as id >= auto &&
   * id <= bottom would also accept numbers that belong to no field in this table.
   */
  public static final int blocking = 2131362167;
  
  public static final int bottom = 2131362175;
  
  public static final int bottomBT = 2131362176;
  
  public static final int bottomImageView = 2131362186;
  
  public static final int bottomLine = 2131362189;
  
  public static final int bottom_top_top = 2131362208;
  
  public static final int bounce = 2131362209;
  
  public static final int buttonPanel = 2131362239;
  
  public static final int cancel_button = 2131362318;
  
  public static final int center = 2131362355;
  
  public static final int checkbox = 2131362445;
  
  public static final int checked = 2131362446;
  
  public static final int chip = 2131362450;
  
  public static final int chip_group = 2131362451;
  
  public static final int chronometer = 2131362455;
  
  /**
   * The fields from clAddress to clShowInfo are eight consecutive values, 2131362458 to
   * 2131362465, because their names sort together. clear_text comes after them at 2131362471
   * because the capitals in their third character sort below the e of clear.
   */
  public static final int clAddress = 2131362458;
  
  public static final int clAddressArea = 2131362459;
  
  public static final int clCode = 2131362460;
  
  public static final int clContacts = 2131362461;
  
  public static final int clDoorNumber = 2131362462;
  
  public static final int clGood = 2131362463;
  
  public static final int clPersonPhone = 2131362464;
  
  public static final int clShowInfo = 2131362465;
  
  public static final int clear_text = 2131362471;
  
  public static final int confirm_button = 2131362538;
  
  public static final int constraintLayout = 2131362540;
  
  public static final int container = 2131362545;
  
  public static final int content = 2131362547;
  
  public static final int contentPanel = 2131362552;
  
  public static final int coordinator = 2131362571;
  
  public static final int cos = 2131362572;
  
  public static final int couponsAmountTv = 2131362589;
  
  public static final int couponsTimeTv = 2131362593;
  
  public static final int couponsTitleTv = 2131362594;
  
  public static final int custom = 2131362604;
  
  public static final int customPanel = 2131362605;
  
  public static final int cut = 2131362626;
  
  public static final int dataBinding = 2131362631;
  
  public static final int date_picker_actions = 2131362637;
  
  public static final int decelerate = 2131362638;
  
  public static final int decor_content_parent = 2131362639;
  
  public static final int default_activity_button = 2131362640;
  
  public static final int deltaRelative = 2131362642;
  
  public static final int design_bottom_sheet = 2131362648;
  
  public static final int design_menu_item_action_area = 2131362649;
  
  public static final int design_menu_item_action_area_stub = 2131362650;
  
  public static final int design_menu_item_text = 2131362651;
  
  public static final int design_navigation_view = 2131362652;
  
  public static final int dialog_button = 2131362660;
  
  public static final int dialog_content_id = 2131362663;
  
  public static final int dialog_image_id = 2131362664;
  
  public static final int dialog_left_button_id = 2131362665;
  
  public static final int dialog_right_button_id = 2131362670;
  
  public static final int dialog_title_id = 2131362671;
  
  public static final int dragDown = 2131362698;
  
  public static final int dragLeft = 2131362699;
  
  public static final int dragRight = 2131362700;
  
  public static final int dragUp = 2131362701;
  
  public static final int dropdown_menu = 2131362713;
  
  public static final int easeIn = 2131362732;
  
  public static final int easeInOut = 2131362733;
  
  public static final int easeOut = 2131362734;
  
  /**
   * edChooseGoodsAddress through edSendGoodsPhone1 run consecutively from 2131362735 to
   * 2131362742. edSendGoodsPhone1 sits directly after edSendGoodsPhone because a name that is a
   * prefix of another sorts first.
   */
  public static final int edChooseGoodsAddress = 2131362735;
  
  public static final int edDetailBuildDoorNumber = 2131362736;
  
  public static final int edGoodsTypeRemark = 2131362737;
  
  public static final int edOrderSuggest = 2131362738;
  
  public static final int edSearch = 2131362739;
  
  public static final int edSendGoodsName = 2131362740;
  
  public static final int edSendGoodsPhone = 2131362741;
  
  public static final int edSendGoodsPhone1 = 2131362742;
  
  public static final int edit_query = 2131362746;
  
  public static final int end = 2131362759;
  
  public static final int et_input_withdraw_count = 2131362780;
  
  public static final int expand_activities_button = 2131362825;
  
  public static final int expanded_menu = 2131362826;
  
  public static final int fade = 2131362836;
  
  public static final int fill = 2131362856;
  
  /**
   * fill at 2131362856 comes before fill_parent at 2131362858, which comes before filled at
   * 2131362860. The underscore (0x5F) sorts below the lower-case e (0x65), so fill_parent precedes
   * filled even though filled is shorter.
   */
  public static final int fill_parent = 2131362858;
  
  public static final int filled = 2131362860;
  
  public static final int filter_chip = 2131362861;
  
  public static final int fixed = 2131362887;
  
  public static final int flip = 2131362895;
  
  public static final int forever = 2131362901;
  
  public static final int fragment_container_view_tag = 2131362905;
  
  public static final int ghost_view = 2131362970;
  
  public static final int ghost_view_holder = 2131362971;
  
  public static final int glide_custom_view_target_tag = 2131362974;
  
  public static final int gone = 2131362977;
  
  public static final int group_divider = 2131363000;
  
  public static final int guideLine = 2131363004;
  
  public static final int guideLine2 = 2131363005;
  
  public static final int home = 2131363013;
  
  public static final int horizontal = 2131363015;
  
  public static final int icon = 2131363020;
  
  public static final int icon_frame = 2131363022;
  
  public static final int icon_group = 2131363023;
  
  public static final int image = 2131363035;
  
  public static final int indicator_container = 2131363069;
  
  public static final int info = 2131363084;
  
  public static final int invisible = 2131363122;
  
  public static final int italic = 2131363156;
  
  public static final int item_touch_helper_previous_elevation = 2131363185;
  
  /**
   * The iv-prefixed fields do not form a single block. Values jump from ivCenterPoint at
   * 2131363190 to ivContacts at 2131363193, and from ivIncubator at 2131363198 to ivLine at
   * 2131363200. A loop over a numeric range of these ids would therefore touch numbers that have
   * no field.
   */
  public static final int ivAliSelect = 2131363186;
  
  public static final int ivCenterBg = 2131363189;
  
  public static final int ivCenterPoint = 2131363190;
  
  public static final int ivContacts = 2131363193;
  
  public static final int ivFirstRight = 2131363194;
  
  public static final int ivGetIcon = 2131363195;
  
  public static final int ivIncubator = 2131363198;
  
  public static final int ivLine = 2131363200;
  
  public static final int ivLocationReset = 2131363201;
  
  public static final int ivRightArrow = 2131363207;
  
  public static final int ivSendIcon = 2131363210;
  
  public static final int ivShadow = 2131363211;
  
  public static final int ivSwitch = 2131363212;
  
  public static final int ivTwoRight = 2131363213;
  
  public static final int ivWeiXinSelect = 2131363214;
  
  public static final int jumpToEnd = 2131363298;
  
  public static final int jumpToStart = 2131363299;
  
  public static final int labeled = 2131363316;
  
  public static final int largeLabel = 2131363317;
  
  public static final int left = 2131363335;
  
  public static final int leftBottomButton = 2131363336;
  
  public static final int left_center = 2131363346;
  
  public static final int left_to_right = 2131363347;
  
  public static final int line1 = 2131363350;
  
  public static final int line3 = 2131363353;
  
  public static final int linear = 2131363361;
  
  public static final int linearLayout = 2131363362;
  
  public static final int listMode = 2131363369;
  
  public static final int list_item = 2131363371;
  
  /**
   * llALiPay sorts before llAffirm because the capital L in its fourth character (0x4C) is below f
   * (0x66). That gives 2131363381 against 2131363382.
   */
  public static final int llALiPay = 2131363381;
  
  public static final int llAffirm = 2131363382;
  
  public static final int llCoupons = 2131363384;
  
  public static final int llGoodsInfo = 2131363386;
  
  public static final int llIncubator = 2131363387;
  
  public static final int llOrder = 2131363394;
  
  public static final int llOrderEmpty = 2131363395;
  
  public static final int llSendGoods = 2131363400;
  
  public static final int llStar = 2131363401;
  
  public static final int llTimePicker = 2131363402;
  
  public static final int llWxPay = 2131363404;
  
  public static final int mTopBarLayout = 2131363457;
  
  public static final int mapView = 2131363472;
  
  public static final int masked = 2131363482;
  
  public static final int message = 2131363508;
  
  public static final int mini = 2131363524;
  
  public static final int month_grid = 2131363536;
  
  public static final int month_navigation_bar = 2131363537;
  
  public static final int month_navigation_fragment_toggle = 2131363538;
  
  public static final int month_navigation_next = 2131363539;
  
  public static final int month_navigation_previous = 2131363540;
  
  public static final int month_title = 2131363541;
  
  /**
   * The 20 mtrl_ names fill 2131363558 to 2131363577 without a gap: the calendar names first, then
   * card, child, internal and the nine picker names. multiply follows at 2131363578.
   */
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
  
  public static final int mtrl_picker_text_input_range_end = 2131363575;
  
  public static final int mtrl_picker_text_input_range_start = 2131363576;
  
  public static final int mtrl_picker_title_text = 2131363577;
  
  public static final int multiply = 2131363578;
  
  public static final int nav_controller_view_tag = 2131363614;
  
  public static final int navigation_header_container = 2131363620;
  
  public static final int none = 2131363699;
  
  public static final int normal = 2131363700;
  
  public static final int notification_background = 2131363706;
  
  public static final int notification_main_column = 2131363707;
  
  public static final int notification_main_column_container = 2131363708;
  
  public static final int off = 2131363726;
  
  public static final int on = 2131363733;
  
  public static final int onAttachStateChangeListener = 2131363734;
  
  public static final int onDateChanged = 2131363735;
  
  public static final int one = 2131363736;
  
  /**
   * outline at 2131363845 is 109 above the previous field at 2131363736. This is one of several
   * large gaps, so only the named constants should be used as ids.
   */
  public static final int outline = 2131363845;
  
  public static final int packed = 2131363853;
  
  public static final int parallax = 2131363855;
  
  public static final int parent = 2131363856;
  
  public static final int parentPanel = 2131363859;
  
  public static final int parentRelative = 2131363860;
  
  public static final int parent_matrix = 2131363861;
  
  public static final int password_toggle = 2131363862;
  
  public static final int path = 2131363863;
  
  public static final int pathRelative = 2131363864;
  
  public static final int percent = 2131363883;
  
  public static final int pin = 2131363929;
  
  public static final int position = 2131363949;
  
  public static final int progress = 2131363983;
  
  public static final int progress_circular = 2131363993;
  
  public static final int progress_horizontal = 2131363994;
  
  /**
   * The four qmui_ names are consecutive, 2131364018 to 2131364021, after a gap of 24 from
   * progress_horizontal at 2131363994.
   */
  public static final int qmui_arch_reused_layout = 2131364018;
  
  public static final int qmui_arch_swipe_layout_in_back = 2131364019;
  
  public static final int qmui_arch_swipe_offset_helper = 2131364020;
  
  public static final int qmui_window_inset_keyboard_area_consumer = 2131364021;
  
  public static final int radio = 2131364026;
  
  public static final int rbOrder = 2131364029;
  
  public static final int rbService = 2131364030;
  
  /**
   * rectangles at 2131364367 sits 337 above rbService at 2131364030. Values on either side of such
   * a gap are unrelated, so order comparisons between ids only reflect name order.
   */
  public static final int rectangles = 2131364367;
  
  public static final int recyclerLayout = 2131364370;
  
  public static final int recycler_view = 2131364372;
  
  public static final int recyclerview = 2131364373;
  
  public static final int refreshLayout = 2131364381;
  
  public static final int reverseSawtooth = 2131364459;
  
  public static final int right = 2131364462;
  
  public static final int rightBottomButton = 2131364465;
  
  public static final int right_icon = 2131364477;
  
  public static final int right_side = 2131364478;
  
  public static final int right_to_left = 2131364479;
  
  public static final int rounded = 2131364492;
  
  /**
   * rvCostDetail to rvGoodsWeight are consecutive, 2131364498 to 2131364501, and rvHistoryAddress
   * follows at 2131364502. rvSearchAddress then skips to 2131364505, so this group is not
   * contiguous either.
   */
  public static final int rvCostDetail = 2131364498;
  
  public static final int rvCoupon = 2131364499;
  
  public static final int rvGoodsType = 2131364500;
  
  public static final int rvGoodsWeight = 2131364501;
  
  public static final int rvHistoryAddress = 2131364502;
  
  public static final int rvSearchAddress = 2131364505;
  
  public static final int save_non_transition_alpha = 2131364513;
  
  public static final int save_overlay_view = 2131364514;
  
  public static final int sawtooth = 2131364515;
  
  public static final int scale = 2131364516;
  
  public static final int screen = 2131364526;
  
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
  
  public static final int selectButtonIv = 2131364565;
  
  public static final int select_dialog_listview = 2131364583;
  
  public static final int selected = 2131364584;
  
  public static final int shortcut = 2131364649;
  
  public static final int sin = 2131364655;
  
  public static final int slide = 2131364660;
  
  public static final int smallLabel = 2131364661;
  
  public static final int snackbar_action = 2131364664;
  
  public static final int snackbar_text = 2131364665;
  
  public static final int spacer = 2131364676;
  
  public static final int spinner = 2131364678;
  
  public static final int spline = 2131364681;
  
  public static final int split_action_bar = 2131364682;
  
  public static final int spread = 2131364683;
  
  public static final int spread_inside = 2131364684;
  
  public static final int square = 2131364685;
  
  public static final int src_atop = 2131364686;
  
  public static final int src_in = 2131364687;
  
  public static final int src_over = 2131364688;
  
  /**
   * The five srl_classics_ names are consecutive, 2131364689 to 2131364693, in the alphabetical
   * order arrow, center, progress, title, update.
   */
  public static final int srl_classics_arrow = 2131364689;
  
  public static final int srl_classics_center = 2131364690;
  
  public static final int srl_classics_progress = 2131364691;
  
  public static final int srl_classics_title = 2131364692;
  
  public static final int srl_classics_update = 2131364693;
  
  public static final int standard = 2131364695;
  
  public static final int start = 2131364696;
  
  public static final int startHorizontal = 2131364698;
  
  public static final int startVertical = 2131364702;
  
  public static final int stretch = 2131364719;
  
  public static final int submenuarrow = 2131364723;
  
  public static final int submit_area = 2131364724;
  
  public static final int switchWidget = 2131364734;
  
  public static final int tabLayout = 2131364737;
  
  public static final int tabMode = 2131364738;
  
  public static final int tabTitle = 2131364739;
  
  /**
   * The eight tag_ names form the unbroken run 2131364744 to 2131364751. Each keeps its own value,
   * so two different tag ids can never collide with one another.
   */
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
  
  public static final int text = 2131364763;
  
  public static final int text2 = 2131364764;
  
  public static final int textSpacerNoButtons = 2131364767;
  
  public static final int textSpacerNoTitle = 2131364768;
  
  public static final int textWatcher = 2131364770;
  
  public static final int text_input_end_icon = 2131364771;
  
  public static final int text_input_start_icon = 2131364772;
  
  public static final int textinput_counter = 2131364776;
  
  public static final int textinput_error = 2131364777;
  
  public static final int textinput_helper_text = 2131364778;
  
  public static final int time = 2131364789;
  
  public static final int title = 2131364799;
  
  public static final int titleDividerNoCustom = 2131364805;
  
  public static final int title_container = 2131364820;
  
  public static final int title_template = 2131364822;
  
  public static final int toast_main_text_view_id = 2131364831;
  
  public static final int toggle = 2131364833;
  
  public static final int top = 2131364842;
  
  public static final int topBackgroundIv = 2131364845;
  
  public static final int topPanel = 2131364858;
  
  public static final int top_bar_item_left_back = 2131364866;
  
  public static final int top_to_bottom = 2131364868;
  
  public static final int touch_outside = 2131364873;
  
  public static final int transitionToEnd = 2131364877;
  
  public static final int transitionToStart = 2131364878;
  
  public static final int transition_current_scene = 2131364880;
  
  public static final int transition_layout_save = 2131364881;
  
  public static final int transition_position = 2131364882;
  
  public static final int transition_scene_layoutid_cache = 2131364883;
  
  public static final int transition_transform = 2131364884;
  
  public static final int triangle = 2131364887;
  
  /**
   * Values jump by 128, from triangle at 2131364887 to tvAddress at 2131365015, before the
   * tv-prefixed run begins. Within that run, tvCancel at 2131365025 and tvCancelOrder at
   * 2131365026 sit one apart only because the shorter name is a prefix of the longer one.
   */
  public static final int tvAddress = 2131365015;
  
  public static final int tvAddressTitle = 2131365016;
  
  public static final int tvAffirm = 2131365017;
  
  public static final int tvArriveTitle = 2131365022;
  
  public static final int tvCacheTitle = 2131365023;
  
  public static final int tvCancel = 2131365025;
  
  public static final int tvCancelOrder = 2131365026;
  
  public static final int tvCode = 2131365035;
  
  public static final int tvContactService = 2131365036;
  
  public static final int tvContacts = 2131365037;
  
  public static final int tvCostValue = 2131365039;
  
  public static final int tvCountDownPay = 2131365040;
  
  public static final int tvCoupon = 2131365041;
  
  public static final int tvCreateTime = 2131365042;
  
  public static final int tvDoorNumber = 2131365046;
  
  public static final int tvDownOrder = 2131365047;
  
  public static final int tvEvaluate = 2131365048;
  
  public static final int tvFromGet = 2131365049;
  
  public static final int tvGetAddress = 2131365050;
  
  public static final int tvGetDefaultTitle = 2131365051;
  
  public static final int tvGetUserInfo = 2131365052;
  
  public static final int tvGoodsType = 2131365053;
  
  public static final int tvGoodsTypeTitle = 2131365054;
  
  public static final int tvGoodsWeight = 2131365055;
  
  public static final int tvHelpMeGet = 2131365056;
  
  public static final int tvHelpMeSend = 2131365057;
  
  public static final int tvMan = 2131365068;
  
  public static final int tvOrderMoney = 2131365077;
  
  public static final int tvOrderRight = 2131365078;
  
  public static final int tvOrderTitle = 2131365079;
  
  public static final int tvPay = 2131365080;
  
  public static final int tvPhone = 2131365081;
  
  public static final int tvPickUpCode = 2131365082;
  
  public static final int tvPostMan = 2131365083;
  
  public static final int tvPostManValue = 2131365084;
  
  public static final int tvPostTo = 2131365085;
  
  public static final int tvPriceDetail = 2131365086;
  
  public static final int tvRemark = 2131365089;
  
  public static final int tvRemarkInfoTitle = 2131365090;
  
  public static final int tvRemarkValue = 2131365091;
  
  public static final int tvRunningMan = 2131365094;
  
  public static final int tvSendAddress = 2131365096;
  
  public static final int tvSendDefaultTitle = 2131365098;
  
  public static final int tvSendGoodsCodeTitle = 2131365099;
  
  public static final int tvSendTimeTitle = 2131365100;
  
  public static final int tvSendUserInfo = 2131365101;
  
  public static final int tvTargetName = 2131365104;
  
  public static final int tvTest = 2131365105;
  
  public static final int tvTextNum = 2131365106;
  
  public static final int tvTitle = 2131365107;
  
  public static final int tvWoman = 2131365117;
  
  /**
   * two follows tvWoman, which is 2131365117, at 2131365198, 81 higher. At the second character, w
   * sorts after v.
   */
  public static final int two = 2131365198;
  
  public static final int unchecked = 2131365217;
  
  public static final int uniform = 2131365219;
  
  public static final int unlabeled = 2131365222;
  
  public static final int up = 2131365226;
  
  public static final int vCircle = 2131365309;
  
  public static final int vertical = 2131365322;
  
  public static final int viewPager = 2131365332;
  
  public static final int viewShadow = 2131365333;
  
  public static final int view_offset_helper = 2131365337;
  
  public static final int visible = 2131365344;
  
  /**
   * wheelViewDay, wheelViewHour and wheelViewMinute take the consecutive values 2131365375 to
   * 2131365377, in the alphabetical order Day, Hour, Minute.
   */
  public static final int wheelViewDay = 2131365375;
  
  public static final int wheelViewHour = 2131365376;
  
  public static final int wheelViewMinute = 2131365377;
  
  public static final int wrap = 2131365409;
  
  /**
   * Largest value in the table, 2131365410. The whole table therefore spans 3614 from BOTTOM_END,
   * and every value stays below Integer.MAX_VALUE (2147483647), so subtracting or comparing two of
   * these ids as int cannot overflow.
   */
  public static final int wrap_content = 2131365410;
  
  /**
   * Private and empty, so no instance can be created from outside; the class exists only to carry
   * its static constants.
   */
  private R$id() {}
}

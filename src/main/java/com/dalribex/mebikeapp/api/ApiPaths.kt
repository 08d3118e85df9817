package com.dalribex.mebikeapp.api

/**
 * API 路径常量定义
 * 统一管理所有接口路径
 */
object ApiPaths {

    // ==================== Bike API ====================

    val BIKE_LOGIN_SEND_VOICE = "/bike/login/send/voice"
    /**
     * Names keep the existing prefix and casing. Code elsewhere refers to them by name, so
     * renaming one means updating every caller.
     */
    val BIKE_FAMILY_CARD_INFO = "/bike/familyCard/info"
    val BIKE_LOGIN_BY_MOBILE = "/bike/login/by/mobile"
    val BIKE_REFUND_AUDITING = "/bike/refund/auditing"
    val BIKE_FAMILY_CARD_BOUND_LIST = "/bike/familyCard/boundList"
    val BIKE_SEARCH_MY_WALLET = "/bike/search/my/wallet"
    val BIKE_FAMILY_CARD_UPDATE_REMARK = "/bike/familyCard/updateRemark"
    val BIKE_KNIGHT_GET_FREE_CHANGE = "/bike/knight/get/free/change"
    /**
     * BIKE_RETURN_V2 and BIKE_PRE_RETURN_V2 are separate paths. Pointing one constant at the
     * other's string would send a different request.
     */
    val BIKE_RETURN_V2 = "/bike/return/v2"
    val BIKE_GET_MCOIN_RULE = "/bike/get/mCoin/rule"
    val BIKE_MODIFY_MOBILE = "/bike/modify/mobile"
    val BIKE_PRE_PAY = "/bike/pre/pay"
    val BIKE_SEARCH_CONSTANT = "/bike/search/constant"
    val BIKE_QUERY_ORDER_STATUS = "/bike/query/order/status"
    val BIKE_CHECK_ORDER_PAY_STATUS = "/bike/check/order/pay/status"
    /**
     * This has the same string as BIKE_SEARCH_FAULTS and BIKE_SearchFaultsCopy. Changing one of
     * the three does not change the others, so a path update has to be applied to each one.
     */
    val BIKE_SEARCH_FAULTS_ALT = "/bike/search/faults"
    val BIKE_OTHER_AMOUNT = "/bike/other/amount"
    val BIKE_CHECK_ORDER_STATUS_BASE = "/bike/check/order/status/base"
    val BIKE_KNIGHT_RESERVE_ORDER = "/bike/knight/reserve/order"
    val BIKE_SEARCH_NEAR_FORBID_RETURN_AREA = "/bike/search/near/forbid/return/area"
    val BIKE_KNIGHT_CANCEL = "/bike/knight/cancel"
    val BIKE_SEARCH_NEAR_BIKE_AND_AREA = "/bike/search/near/bike/and/area"
    val BIKE_ORDER_STATUS = "/bike/order/status"
    val BIKE_KNIGHT_MAKE_ORDER = "/bike/knight/make/order"
    /**
     * Versioned paths sit next to their older forms (for example BIKE_SEARCH_SERVICE_AREA_V2 and
     * BIKE_SEARCH_RETURN_AREA_V3). Each constant names its own endpoint, so callers choose the
     * version by choosing the constant.
     */
    val BIKE_SEARCH_RETURN_AREA_V3 = "/bike/search/return/area/v3"
    val BIKE_PAY_SCORE_GET_USER_SERVICE_STATE = "/bike/payScore/getUserServiceState"
    val BIKE_KNIGHT_ORDER_STATUS = "/bike/knight/order/status"
    /**
     * BIKE_REPORT_FAULT, BIKE_REPORT_FAULT_V2 and BIKE_REPORT_FAULT_V3 are three distinct strings.
     * Switching a caller between them changes the request path.
     */
    val BIKE_REPORT_FAULT_V3 = "/bike/report/fault/v3"
    val BIKE_CHECK_VERSION = "/bike/check/version"
    val BIKE_KNIGHT_REFRESH_INFO = "/bike/knight/refresh/info"
    val BIKE_CONFIRM_CONVERSION = "/bike/confirm/conversion"
    val BIKE_KNIGHT_RETURN = "/bike/knight/return"
    val BIKE_SEND_BOX_V2 = "/bike/send/box/v2"
    val BIKE_IS_OPEN_REFUND_DEPOSIT = "/bike/isOpen/refund/deposit"
    val BIKE_KNIGHT_SEARCH_BIKE = "/bike/knight/search/bike"
    val BIKE_SEARCH_SERVICE_AREA_V2 = "/bike/search/service/area/v2"
    val BIKE_USER_LAST_INVOICE_RECORD = "/bike/userLast/invoice/record"
    val BIKE_TRIGGER_LOG = "/bike/triggerLog"
    val BIKE_GET_TRIP_TRAIL = "/bike/get/trip/trail"
    val BIKE_KNIGHT_GENERATE_FREE_CHANGE_ORDER = "/bike/knight/generate/free/changeOrder"
    val BIKE_REPORT_FAULT_V2 = "/bike/report/fault/v2"
    val BIKE_ASSESS_RECORD = "/bike/assess/record"
    val BIKE_MAKE_ORDER = "/bike/make/order"
    val BIKE_SEARCH_FAULTS = "/bike/search/faults"
    val BIKE_REPORT_FAULT = "/bike/report/fault"
    val BIKE_USER_CANCELLATION = "/bike/user/cancellation"
    val BIKE_SEARCH_FORBID_TRAVEL_V2 = "/bike/search/forbid/travel/v2"
    val BIKE_GET_USER_TRIPS = "/bike/get/user/trips"
    val BIKE_GET_DEPOSIT_LIST = "/bike/get/depositList"
    val BIKE_ACTIVITY_NEW = "/bike/activity/new"
    val BIKE_GET_DEPOSIT_DETAIL = "/bike/get/depositDetail"
    val BIKE_SEARCH_BIKE_DETAIL_V3 = "/bike/search/bike/detail/v3"
    val BIKE_SHARE_ACTIVITY = "/bike/share/activity"
    val BIKE_UNCHECK_BIKE_DETAIL = "/bike/uncheck/bike/detail"
    val BIKE_CANCEL = "/bike/cancel"
    val BIKE_SEARCH_PRODUCT = "/bike/search/product"
    val BIKE_ADOPT_BALANCE_DETAILS = "/bike/adopt/balance/details"
    val BIKE_ADOPT_ORDER_PAY = "/bike/adopt/order/pay"
    val BIKE_ADOPT_REFUND_ORDER_DETAIL = "/bike/adopt/refund/order/detail"
    val BIKE_ADOPT_REFUND = "/bike/adopt/refund"
    val BIKE_ADOPT_SHARE_INFO = "/bike/adopt/share/info"
    val BIKE_ADOPT_WITHDRAW_APPLICATION = "/bike/adopt/withdraw/application"
    val BIKE_ADOPT_WITHDRAW_INFO = "/bike/adopt/withdraw/info"
    val BIKE_ADOPT_REFUND_DETAIL = "/bike/adopt/refund/detail"
    val BIKE_ADOPT_WITHDRAW_RESULT = "/bike/adopt/withdraw/result"
    val BIKE_ADOPT_RENEW = "/bike/adopt/renew"
    val BIKE_USER_ADOPT_ORDERS = "/bike/user/adopt/orders"
    val BIKE_USER_PROFIT_INFO = "/bike/user/profit/info"
    val BIKE_ORDER_APPEAL_INFO = "/bike/order/appeal/info"
    val BIKE_ORDER_APPEAL_LIST = "/bike/order/appeal/list"
    val BIKE_SEARCH_APPEAL_REASON = "/bike/search/appeal/reason"
    val BIKE_ORDER_APPEAL_V2 = "/bike/order/appeal/v2"
    val BIKE_SELECT_USER_COUPONS = "/bike/select/user/coupons"
    val BIKE_UNLIMITED_CARD_TYPE_V2 = "/bike/unlimitedCard/type/v2"
    val BIKE_GUARANTEE_BACK = "/bike/guarantee/back"
    val BIKE_GUARANTEE_QUERY = "/bike/guarantee/query"
    val BIKE_LOGIN_SEND_MESSAGE = "/bike/login/send/message"
    val BIKE_GET_ILLEGAL_TYPES = "/bike/get/illegalTypes"
    val BIKE_SELECT_NOTICE_V2 = "/bike/select/noticeV2"
    val BIKE_SEARCH_BIG_RETURN_AREA_V2 = "/bike/search/big/return/area/v2"
    val BIKE_ADD_BLUETOOTH_LOG = "/bike/add/bluetooth/log"
    val BIKE_CHECK_PLATE = "/bike/check/plate"
    val BIKE_KNIGHT_GET_COMPANY_BIKE = "/bike/knight/get/companyBike"
    val BIKE_GET_SIGNAL = "/bike/get/signal"
    val BIKE_REFRESH_INFO_V2 = "/bike/refresh/info/v2"
    val BIKE_PRE_RETURN_V2 = "/bike/pre/return/v2"
    /**
     * The capital "R" in "Record" is part of the path. Path matching is case-sensitive, so
     * "/bike/invitation/record" would be a different path.
     */
    val BIKE_INVITATION_RECORD = "/bike/invitation/Record"
    val BIKE_GET_INVOICE_DETAIL = "/bike/get/invoice/detail"
    val BIKE_GET_INVOICE_RECORD = "/bike/get/invoice/record"
    val BIKE_RESEND_INVOICE = "/bike/reSend/invoice"
    val BIKE_GET_INVOICE_LIST = "/bike/get/invoice/list"
    val BIKE_SEARCH_COUPONS = "/bike/search/coupons"
    val BIKE_FAMILY_CARD_ADD = "/bike/familyCard/add"
    val BIKE_FAMILY_CARD_BOUND = "/bike/familyCard/bound"
    val BIKE_FAMILY_CARD_UNBOUND = "/bike/familyCard/unbound"
    val BIKE_REFUND_DEPOSIT = "/bike/refund/deposit"
    val BIKE_BEFORE_REFUND_DEPOSIT = "/bike/before/refund/deposit"
    val BIKE_PAY_SCORE_GET_SERVICE_PARAMS = "/bike/payScore/getServiceParams"
    val BIKE_MICARD_PAY = "/bike/micard/pay"
    val BIKE_COUPON_RECHARGE_CONDITION = "/bike/coupon/recharge/condition"
    val BIKE_ALIPAY_TRANSFER = "/bike/alipay/transfer"
    val BIKE_GET_UNLIMITED_CARD_LOG = "/bike/get/unlimitedCardLog"
    val BIKE_PERSONAL_CENTER = "/bike/personal/center"
    val BIKE_SELECT_NOTICE = "/bike/select/notice"
    val BIKE_GET_ORDER_FINISH = "/bike/get/order/finish"
    val BIKE_SEARCH_BY_AD_POSITION = "/bike/search/by/adPosition"
    val BIKE_ABOUT_US_INNER = "/bike/about/us/inner"
    val BIKE_GET_AUDIO_RATIO = "/bike/get/audio/ratio"
    val BIKE_EXCHANGE_COUPON = "/bike/exchangeCoupon"
    val BIKE_GET_ALL_FAKE_BIKE = "/bike/getAllFakeBike"
    val BIKE_GET_ALL_FAKE_NEWS = "/bike/getAllFakeNews"
    val BIKE_SEARCH_PERSONAL_CARD = "/bike/search/personal/card"
    val BIKE_SEARCH_USER_COUPONS = "/bike/search/user/coupons"
    val BIKE_GET_PRODUCT_LIST = "/bike/get/product/list"
    val BIKE_USER_OVERSEAS_REALNAME = "/bike/user/overseas/realname"
    val BIKE_USER_OVERSEAS_GET_REALNAME = "/bike/user/overseas/getrealname"

    // ==================== Pmall API ====================

    val PMALL_GET_NEAR_STORE = "/pmall/get/near/store"
    val PMALL_REFRESH_LOCATION = "/pmall/refresh/location"
    val PMALL_EMERGENCY_LIST = "/pmall/emergency/list"
    val PMALL_EARLY_RETURN_CREATE = "/pmall/earlyReturn/create"
    val PMALL_SHARE_TO_VIP_CHECK_CAN_RENTED = "/pmall/shareToVip/checkCanRented"
    /**
     * The GET_ prefix here does not follow the PMALL_ pattern, but the value is still a /pmall
     * path. Search by string as well as by prefix when collecting the pmall endpoints.
     */
    val GET_PMALL_GET_RENEWAL_PACKAGES_V3 = "/pmall/get/renewal/packages/v3"
    val PMALL_GET_RECHARGE_PACKAGES_V2 = "/pmall/get/recharge/packages/v2"
    val PMALL_ADD_MAINTAIN = "/pmall/add/maintain"
    /**
     * The spelling "avaiable" is part of the request path. Correcting the letters changes the path
     * that is sent.
     */
    val PMALL_USER_COUPON_AVAIABLE_LIST_V2 = "/pmall/userCoupon/avaiable/list/v2"
    val PMALL_USER_COUPON_AVAIABLE_NUM_V2 = "/pmall/userCoupon/avaiable/num/v2"
    val PMALL_EMERGENCY_APPLY = "/pmall/emergency/apply"
    val PMALL_LIST_GOODS = "/pmall/listGoods"
    val PMALL_ORDER_LIST_V3 = "/pmall/order/list/v3"
    val PMALL_ENTERPRISE_LIST_V1 = "/pmall/enterprise/list/v1"
    val PMALL_RIDE_ORDER_PAGE = "/pmall/ride/order/page"
    val PMALL_GET_MAINTAINS = "/pmall/get/maintains"
    val PMALL_CREATE_RENEWAL_ORDER_V4 = "/pmall/create/renewal/order/v4"
    val PMALL_BIKE_CONFIRM_SCAN = "/pmall/bike/confirm/scan"
    val PMALL_ORDER_PROCESS_LIST = "/pmall/order/process/list"
    val PMALL_ORDER_PROCESS_LIST_V3 = "/pmall/order/process/list/v3"
    val PMALL_GET_BLUETOOTH_PACKAGE = "/pmall/get/bluetooth/package"
    val PMALL_ENTERPRISE_PROCESS_LIST_V1 = "/pmall/enterprise/process/list/v1"
    val PMALL_GET_PACKAGES_V3 = "/pmall/get/packages/v3"
    val PMALL_GET_BIKE_V8 = "/pmall/get/bike/v8"
    val PMALL_SHARE_TO_VIP_GET_PACKAGES = "/pmall/shareToVip/get/packages"
    val PMALL_GET_BIKES_V2 = "/pmall/get/bikes/v2"
    val PMALL_ORDER_PAY_V3 = "/pmall/order/pay/v3"
    val PMALL_CREATE_BLUE_TOOTH_ORDER_PRE_PAY = "/pmall/create/blueTooth/order/prePay"
    val PMALL_CREATE_ACCESSORY_ORDER_PRE_PAY = "/pmall/create/accessory/order/prePay"
    val PMALL_SELF_CHARGING_OPEN_BUNKER = "/pmall/selfCharging/openBunker"
    val PMALL_ORDER_CANCEL_V3 = "/pmall/order/cancel/v3"
    val PMALL_BIKE_CONFIRM_SCAN_V3 = "/pmall/bike/confirm/scan/v3"
    val PMALL_CREATE_ENTERPRISE_ORDER_V1 = "/pmall/create/enterprise/order/v1"
    val PMALL_ORDER_DETAIL_V4 = "/pmall/order/detail/v4"
    val PMALL_ENTERPRISE_DETAIL_V1 = "/pmall/enterprise/detail/v1"
    val PMALL_GET_MAINTAIN = "/pmall/get/maintain"
    val PMALL_CREATE_ORDER_V4 = "/pmall/create/order/v4"
    val PMALL_BIKE_RESERVE_V3 = "/pmall/bike/reserve/v3"
    val PMALL_EMERGENCY_CREATE_PRE_PAY = "/pmall/emergency/createPrePay"
    val PMALL_SHARE_TO_VIP_CREATE_ORDER = "/pmall/shareToVip/create/order"
    val PMALL_ORDER_RESERVE_CANCEL_V3 = "/pmall/order/reserve/cancel/v3"
    val PMALL_CANCEL_MAINTAIN = "/pmall/cancel/maintain"
    /**
     * The spelling "visiable" is part of the request path. Correcting the letters changes the path
     * that is sent.
     */
    val PMALL_ORDER_VISIABLE = "/pmall/order/visiable"
    val PMALL_GET_ACCESSORY_INFO = "/pmall/get/accessoryInfo"
    val PMALL_EMERGENCY_CANCEL = "/pmall/emergency/cancel"
    val PMALL_BIKE_CONFIRM_SCAN_PRE_V3 = "/pmall/bike/confirm/scan/pre/v3"
    val PMALL_PROD_SHOPPING_LIST = "/pmall/prod/shopping/list"
    val PMALL_ENTERPRISE_ORDER_CANCEL_V1 = "/pmall/enterprise/order/cancel/v1"
    val PMALL_SELF_CHARGING_GET_COMPLETED_OPERATIONS = "/pmall/selfCharging/get/completedOperations"

    // ==================== Pmall LoveCar API ====================

    val PMALL_LOVE_CAR_PROD_INFO = "/pmall/loveCar/prodInfo"
    val PMALL_LOVE_CAR_SELLWAY_LIST = "/pmall/loveCar/sellway/list"

    /**
     * The BIKE_ prefix does not match the value, which is under /pmall/loveCar. The constant's
     * prefix does not tell you which path group it belongs to.
     */
    val BIKE_LOVE_CAR_PROD_INFO_V2 = "/pmall/loveCar/prodInfoV2"

    // ==================== Join API ====================
    val JOIN_GET_JOIN_PRODUCT = "/join/get/joinProduct"
    val JOIN_CREATE_JOIN_ORDER = "/join/create/joinOrder"
    val JOIN_GET_JOIN_CONTRACT = "/join/get/joinContract"
    val JOIN_CONVERSION_COIN_HANDLE_MONEY = "/join/conversionCoin/handleMoney"
    val JOIN_CONVERSION_COIN_GET_LOGS = "/join/conversionCoin/getLogs"
    val JOIN_GET_MY_ORDER = "/join/get/myOrder"
    val JOIN_JOIN_ORDER_PAY_MONEY = "/join/joinOrder/payMoney"
    val JOIN_GET_WITH_DRAW_DETAIL = "/join/get/withDrawDetail"
    val JOIN_APPLY_WITHDRAW_CASH = "/join/apply/withdrawCash"
    val JOIN_GET_JOIN_WITHDRAW_INFO = "/join/get/join/withdraw/info"
    val JOIN_JOIN_ORDER_GET_PAY_RESULT = "/join/joinOrder/getPayResult"
    val JOIN_ADVANCE_SELL = "/join/advance/sell"
    val JOIN_GET_WITH_DRAW_LIST = "/join/get/withDrawList"
    val JOIN_ORDER_DETAIL = "/join/order/detail"
    val JOIN_USER_JOIN_DETAIL = "/join/user/join/detail"
    val JOIN_GET_PROFIT_DETAIL = "/join/get/profitDetail"
    val JOIN_GET_INVITATION_USERS = "/join/get/invitation/users"
    val JOIN_GET_INVITATION_REWARDS = "/join/get/invitation/rewards"
    val JOIN_CANCEL_JOIN_ORDER = "/join/cancel/join/order"

    /**
     * Constants from here on use mixed naming (BIKE_, Bike_, PMALL_ and a lowercase name) and
     * mixed path groups. The prefix is not a reliable guide to the path group, so go by the
     * string.
     */
    val BIKE_SEARCH_OPERATE_CITY = "/bike/search/operate/city"
    val BIKE_AddUserActivityDrawTimes = "/bike/add/userActivityDrawTimes"
    /**
     * "V2" is uppercase in this path, while most versioned paths here end in lowercase "v2". Keep
     * the case exactly as written.
     */
    val BIKE_KnightGetTripTrailV2 = "/bike/knight/get/trip/trail/V2"
    /**
     * This has the same string as BIKE_KNIGHT_GET_FREE_CHANGE. The two constants are independent,
     * so editing one leaves the other pointing at the old path.
     */
    val BIKE_KnightGetFreeChangeCopy = "/bike/knight/get/free/change"
    val PMALL_OrderStatusV3 = "/pmall/order/status/v3"
    /**
     * "V2" is uppercase here as well. Writing "v2" would produce a different path.
     */
    val BIKE_KnightGetUserTripsV2 = "/bike/knight/get/user/trips/V2"
    /**
     * This is the only path under "/exc". It shares no prefix with the bike, pmall or join groups.
     */
    val excSaveEmployeeImage = "/exc/save/employee/image"
    val Bike_GetCostDetailNew = "/bike/get/cost/detail/new"
    val BIKE_GetBondLog = "/bike/get/bondLog"
    val Bike_GetMacV2 = "/bike/get/mac/v2"
    val BIKE_VIP_TYPE = "/bike/vip/type"
    /**
     * The BIKE_ prefix does not match the value, which is under /pmall/bike. Group it by its
     * string, not by its name.
     */
    val BIKE_PMALL_BIKE_CHANGE_V2 = "/pmall/bike/change/v2"
    val BIKE_GetBonusLog = "/bike/get/bonusLog"
    val BIKE_UnlimitedShareInfo = "/bike/unlimited/share/info"
    val BIKE_AddHeadPicture = "/bike/add/head/picture"
    val BIKE_InsertInvoiceMessage = "/bike/insert/invoice/message"
    val BIKE_KnightSearchBatteryReplaceSite = "/bike/knight/search/battery/replace/site"
    val BIKE_KnightSearchPersonalNearBikeV2 = "/bike/knight/search/personal/near/bike/v2"
    /**
     * This is the third constant holding "/bike/search/faults". See BIKE_SEARCH_FAULTS_ALT.
     */
    val BIKE_SearchFaultsCopy = "/bike/search/faults"
    val BIKE_PayDeposit = "/bike/pay/deposit"
    val BIKE_KnightCancelBatteryOrder = "/bike/knight/cancel/battery/order"
    /**
     * This is the unversioned form of BIKE_UNLIMITED_CARD_TYPE_V2. Both paths exist as separate
     * constants.
     */
    val BIKE_UnlimitedCardType = "/bike/unlimitedCard/type"
    val BIKE_ReportFeedback = "/bike/reportFeedback"

}

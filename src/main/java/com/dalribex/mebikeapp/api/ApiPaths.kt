/*
 * Holds the server request paths as fixed strings, each starting with a slash and grouped by its
 * first segment (/bike, /pmall, /join and one /exc). Each member is either a val set once when the
 * object initializes or a no-argument function that returns a literal. Reading a path therefore
 * has no side effects and needs no call order. Nothing here adds a host, scheme or query string.
 * The three @JvmField aliases let Java code reach this single object under more than one name.
 */
package com.dalribex.mebikeapp.api

/**
 * API 路径常量定义
 * 统一管理所有接口路径
 */
object ApiPaths {

    /**
     * Each path carries the name its callers use: a property (from Java getX()) or, where callers
     * call it, a function. Callers also reach this object as ApiPaths.ApiUrls (Kotlin and Java),
     * ApiPaths.Companion and ApiPaths.instance (Java); all three are this object.
     */
    @JvmField val ApiUrls = this
    @JvmField val Companion = this
    @JvmField val instance = this

    // ==================== Bike API ====================

    val bikeLoginSendVoice = "/bike/login/send/voice"
    /**
     * The family card paths are spread through the file: info, updateRemark, boundList
     * (relativeListUrl), add (getSendCodeUrl), bound (getVerifyCodeUrl) and unbound all sit under
     * /bike/familyCard.
     */
    val bikeFamilyCardInfo = "/bike/familyCard/info"
    /**
     * Upper-case names such as this one, BIKE_ADOPT_REFUND_ORDER_DETAIL and BIKE_GET_PRODUCT_LIST
     * are ordinary vals, so Java still reaches them through a getter, here
     * getBIKE_LOGIN_BY_MOBILE().
     */
    val BIKE_LOGIN_BY_MOBILE = "/bike/login/by/mobile"
    val bikeRefundAuditing = "/bike/refund/auditing"
    fun relativeListUrl() = "/bike/familyCard/boundList"
    /**
     * Because this is a function whose name already starts with get, Kotlin callers must call it
     * as ApiPaths.getBikeSearchMyWallet(); no bikeSearchMyWallet property exists.
     */
    fun getBikeSearchMyWallet() = "/bike/search/my/wallet"
    val bikeFamilyCardUpdateRemark = "/bike/familyCard/updateRemark"
    fun getChangeBatteryListUrl() = "/bike/knight/get/free/change"
    /**
     * bikeReturnV2 and preReturnBikeUrl are separate paths. Pointing one constant at the
     * other's string would send a different request.
     */
    val bikeReturnV2 = "/bike/return/v2"
    fun rechargeRules() = "/bike/get/mCoin/rule"
    val bikeModifyMobile = "/bike/modify/mobile"
    val bikePrePay = "/bike/pre/pay"
    val bikeSearchConstant = "/bike/search/constant"
    /**
     * The order-status paths are all distinct: /bike/query/order/status,
     * /bike/check/order/status/base, /bike/order/status and /bike/check/order/pay/status
     * (adoptCompleteOrderUrl). Choosing between them changes the request, not just the name.
     */
    val bikeQueryOrderStatus = "/bike/query/order/status"
    /**
     * The name mentions adopt, but the value sits under /bike/check, not /bike/adopt.
     */
    val adoptCompleteOrderUrl = "/bike/check/order/pay/status"
    /**
     * This has the same string as troubleTypeUrl and troubleTypesUrl. Changing one of
     * the three does not change the others, so a path update has to be applied to each one.
     */
    val bikeSearchFaultsAlt = "/bike/search/faults"
    fun otherRechargeAmount() = "/bike/other/amount"
    val bikeCheckOrderStatusBase = "/bike/check/order/status/base"
    val bikeKnightReserveOrder = "/bike/knight/reserve/order"
    val bikeSearchNearForbidReturnArea = "/bike/search/near/forbid/return/area"
    val bikeKnightCancel = "/bike/knight/cancel"
    val bikeSearchNearBikeAndArea = "/bike/search/near/bike/and/area"
    val bikeOrderStatus = "/bike/order/status"
    val bikeKnightMakeOrder = "/bike/knight/make/order"
    /**
     * Versioned paths sit next to their older forms (for example bikeSearchServiceAreaV2 and
     * bikeSearchReturnAreaV3). Each constant names its own endpoint, so callers choose the
     * version by choosing the constant.
     */
    val bikeSearchReturnAreaV3 = "/bike/search/return/area/v3"
    /**
     * This and wechatPayParamsUrl are the two paths under /bike/payScore, one for
     * getUserServiceState and one for getServiceParams.
     */
    val payScoreStateUrl = "/bike/payScore/getUserServiceState"
    val bikeKnightOrderStatus = "/bike/knight/order/status"
    /**
     * bikeReportFault, reportTroubleUrl and getBikeReportFaultV3() are three distinct strings.
     * Switching a caller between them changes the request path.
     */
    fun getBikeReportFaultV3() = "/bike/report/fault/v3"
    val bikeCheckVersion = "/bike/check/version"
    /**
     * This path is under /bike/knight and has no version, while orderDetailsUrl points at
     * /bike/refresh/info/v2.
     */
    val alternateOrderDetailsUrl = "/bike/knight/refresh/info"
    /**
     * This is not the same endpoint as getJoinConversionCoinHandleMoney(): this one returns
     * /bike/confirm/conversion and the join one returns /join/conversionCoin/handleMoney.
     */
    fun getConversionCoinHandleMoney() = "/bike/confirm/conversion"
    val bikeKnightReturn = "/bike/knight/return"
    val bikeSendBoxV2 = "/bike/send/box/v2"
    val bikeIsOpenRefundDeposit = "/bike/isOpen/refund/deposit"
    val bikeKnightSearchBike = "/bike/knight/search/bike"
    val bikeSearchServiceAreaV2 = "/bike/search/service/area/v2"
    fun getBikeUserLastInvoiceRecord() = "/bike/userLast/invoice/record"
    val bikeTriggerLog = "/bike/triggerLog"
    val bikeGetTripTrail = "/bike/get/trip/trail"
    val bikeKnightGenerateFreeChangeOrder = "/bike/knight/generate/free/changeOrder"
    val reportTroubleUrl = "/bike/report/fault/v2"
    val bikeAssessRecord = "/bike/assess/record"
    val bikeMakeOrder = "/bike/make/order"
    val troubleTypeUrl = "/bike/search/faults"
    val bikeReportFault = "/bike/report/fault"
    fun cancelAccountUrl() = "/bike/user/cancellation"
    val bikeSearchForbidTravelV2 = "/bike/search/forbid/travel/v2"
    /**
     * tripListUrl returns /bike/get/user/trips, while simpleModeTripListUrl points at the knight
     * path /bike/knight/get/user/trips/V2.
     */
    val tripListUrl = "/bike/get/user/trips"
    val depositListUrl = "/bike/get/depositList"
    val bikeActivityNew = "/bike/activity/new"
    val depositDetailUrl = "/bike/get/depositDetail"
    val bikeSearchBikeDetailV3 = "/bike/search/bike/detail/v3"
    val bikeShareActivity = "/bike/share/activity"
    val bikeUncheckBikeDetail = "/bike/uncheck/bike/detail"
    val bikeCancel = "/bike/cancel"
    val bikeSearchProduct = "/bike/search/product"
    val bikeAdoptBalanceDetails = "/bike/adopt/balance/details"
    val adoptPayOrderUrl = "/bike/adopt/order/pay"
    val BIKE_ADOPT_REFUND_ORDER_DETAIL = "/bike/adopt/refund/order/detail"
    val bikeAdoptRefund = "/bike/adopt/refund"
    val bikeAdoptShareInfo = "/bike/adopt/share/info"
    val bikeAdoptWithdrawApplication = "/bike/adopt/withdraw/application"
    val bikeAdoptWithdrawInfo = "/bike/adopt/withdraw/info"
    val bikeAdoptRefundDetail = "/bike/adopt/refund/detail"
    val bikeAdoptWithdrawResult = "/bike/adopt/withdraw/result"
    /**
     * The adopt group mixes two prefixes: most paths sit under /bike/adopt, but the two
     * yesterdayIncome paths below live under /bike/user.
     */
    val renewOrderUrl = "/bike/adopt/renew"
    val yesterdayIncomeProductOrderUrl = "/bike/user/adopt/orders"
    val yesterdayIncomeDetailsUrl = "/bike/user/profit/info"
    fun getBikeOrderAppealInfo() = "/bike/order/appeal/info"
    fun getBikeOrderAppealList() = "/bike/order/appeal/list"
    val bikeSearchAppealReason = "/bike/search/appeal/reason"
    val bikeOrderAppealV2 = "/bike/order/appeal/v2"
    val bikeSelectUserCoupons = "/bike/select/user/coupons"
    val bikeUnlimitedCardTypeV2 = "/bike/unlimitedCard/type/v2"
    val bikeGuaranteeBack = "/bike/guarantee/back"
    /**
     * The name says deposit, but the value is /bike/guarantee/query, next to /bike/guarantee/back.
     * The other deposit paths (refund, before refund, isOpen refund, pay) sit under different
     * segments.
     */
    val cashDepositUrl = "/bike/guarantee/query"
    val bikeLoginSendMessage = "/bike/login/send/message"
    val bikeGetIllegalTypes = "/bike/get/illegalTypes"
    val bikeSelectNoticeV2 = "/bike/select/noticeV2"
    val bikeSearchBigReturnAreaV2 = "/bike/search/big/return/area/v2"
    val bikeAddBluetoothLog = "/bike/add/bluetooth/log"
    val checkPlateNoUrl = "/bike/check/plate"
    val bikeKnightGetCompanyBike = "/bike/knight/get/companyBike"
    val bikeGetSignal = "/bike/get/signal"
    val orderDetailsUrl = "/bike/refresh/info/v2"
    val preReturnBikeUrl = "/bike/pre/return/v2"
    /**
     * The segment Record is capitalized in the string and has to be kept exactly as written.
     */
    val bikeInvitationRecord = "/bike/invitation/Record"
    fun getBikeGetInvoiceDetail() = "/bike/get/invoice/detail"
    /**
     * Four invoice paths are functions, while getBikeUserLastInvoiceRecord() and
     * getBikeInsertInvoiceMessage() return the last-record and insert paths.
     */
    fun invoiceHistoryUrl() = "/bike/get/invoice/record"
    fun getBikeReSendInvoice() = "/bike/reSend/invoice"
    fun invoiceSelectUrl() = "/bike/get/invoice/list"
    val bikeSearchCoupons = "/bike/search/coupons"
    fun getSendCodeUrl() = "/bike/familyCard/add"
    fun getVerifyCodeUrl() = "/bike/familyCard/bound"
    val bikeFamilyCardUnbound = "/bike/familyCard/unbound"
    val bikeRefundDeposit = "/bike/refund/deposit"
    val bikeBeforeRefundDeposit = "/bike/before/refund/deposit"
    val wechatPayParamsUrl = "/bike/payScore/getServiceParams"
    /**
     * The value is /bike/micard/pay; the name does not match the segment text, so go by the
     * string.
     */
    val rechargeCobinCardUrl = "/bike/micard/pay"
    fun couponListForRecharge() = "/bike/coupon/recharge/condition"
    val bikeAlipayTransfer = "/bike/alipay/transfer"
    val bikeGetUnlimitedCardLog = "/bike/get/unlimitedCardLog"
    val bikePersonalCenter = "/bike/personal/center"
    val bikeSelectNotice = "/bike/select/notice"
    val bikeGetOrderFinish = "/bike/get/order/finish"
    val bikeSearchByAdPosition = "/bike/search/by/adPosition"
    val debugCheckPath = "/bike/about/us/inner"
    val bikeGetAudioRatio = "/bike/get/audio/ratio"
    /**
     * exchangeCardUrl returns a coupon path, /bike/exchangeCoupon, with camel case inside a single
     * segment.
     */
    fun exchangeCardUrl() = "/bike/exchangeCoupon"
    fun getBikeGetAllFakeBike() = "/bike/getAllFakeBike"
    val bikeGetAllFakeNews = "/bike/getAllFakeNews"
    fun cardListUrl() = "/bike/search/personal/card"
    fun couponListUrl() = "/bike/search/user/coupons"
    val BIKE_GET_PRODUCT_LIST = "/bike/get/product/list"
    /**
     * The submit and read paths for overseas real names differ only in realname versus
     * getrealname.
     */
    fun otherCertificateSubmitUrl() = "/bike/user/overseas/realname"
    fun otherCertificateInfoUrl() = "/bike/user/overseas/getrealname"

    // ==================== Pmall API ====================

    val pmallGetNearStore = "/pmall/get/near/store"
    fun getPmallRefreshLocation() = "/pmall/refresh/location"
    fun getPmallEmergencyList() = "/pmall/emergency/list"
    val pmallEarlyReturnCreate = "/pmall/earlyReturn/create"
    fun getPmallShareToVipCheckCanRented() = "/pmall/shareToVip/checkCanRented"
    val pmallGetRenewalPackagesV3 = "/pmall/get/renewal/packages/v3"
    val pmallGetRechargePackagesV2 = "/pmall/get/recharge/packages/v2"
    fun getPmallAddMaintain() = "/pmall/add/maintain"
    /**
     * The segment is spelled avaiable in both this path and couponNumUrl, and the strings must
     * keep that spelling to match.
     */
    val pmallUserCouponAvaiableListV2 = "/pmall/userCoupon/avaiable/list/v2"
    fun couponNumUrl() = "/pmall/userCoupon/avaiable/num/v2"
    val pmallEmergencyApply = "/pmall/emergency/apply"
    fun getPmallListGoods() = "/pmall/listGoods"
    /**
     * getPmallOrderListV3() and orderListUrl() return unrelated paths: /pmall/order/list/v3 versus
     * /pmall/ride/order/page.
     */
    fun getPmallOrderListV3() = "/pmall/order/list/v3"
    fun enterpriseOrderListUrl() = "/pmall/enterprise/list/v1"
    fun orderListUrl() = "/pmall/ride/order/page"
    val pmallGetMaintains = "/pmall/get/maintains"
    val pmallCreateRenewalOrderV4 = "/pmall/create/renewal/order/v4"
    fun getPmallBikeConfirmScan() = "/pmall/bike/confirm/scan"
    /**
     * The unversioned process list is a function, and the v3 form below is a val. Both exist, and
     * callers pick one by the member they read.
     */
    fun getPmallOrderProcessList() = "/pmall/order/process/list"
    val pmallOrderProcessListV3 = "/pmall/order/process/list/v3"
    val pmallGetBluetoothPackage = "/pmall/get/bluetooth/package"
    val pmallEnterpriseProcessListV1 = "/pmall/enterprise/process/list/v1"
    /**
     * buyConfigUrl and buyConfigUrlV1 do not differ by version: the V1 name points at
     * /pmall/shareToVip/get/packages. payOrderUrlV1 follows the same pattern with
     * /pmall/shareToVip/create/order.
     */
    fun buyConfigUrl() = "/pmall/get/packages/v3"
    val pmallGetBikeV8 = "/pmall/get/bike/v8"
    fun buyConfigUrlV1() = "/pmall/shareToVip/get/packages"
    val pmallGetBikesV2 = "/pmall/get/bikes/v2"
    val pmallOrderPayV3 = "/pmall/order/pay/v3"
    val PMALL_CREATE_BLUE_TOOTH_ORDER_PRE_PAY = "/pmall/create/blueTooth/order/prePay"
    fun payOrderWithAccessoriesUrl() = "/pmall/create/accessory/order/prePay"
    val pmallSelfChargingOpenBunker = "/pmall/selfCharging/openBunker"
    /**
     * Three cancel paths exist: /pmall/order/cancel/v3 here, /pmall/order/reserve/cancel/v3
     * (cancelOrderUrl) and /pmall/enterprise/order/cancel/v1 (enterpriseOperateOrderUrl).
     */
    fun operateOrderUrl() = "/pmall/order/cancel/v3"
    val pmallBikeConfirmScanV3 = "/pmall/bike/confirm/scan/v3"
    fun getPmallCreateEnterpriseOrderV1() = "/pmall/create/enterprise/order/v1"
    fun orderDetailUrl() = "/pmall/order/detail/v4"
    fun enterpriseOrderDetailUrl() = "/pmall/enterprise/detail/v1"
    fun getPmallGetMaintain() = "/pmall/get/maintain"
    fun payOrderUrl() = "/pmall/create/order/v4"
    /**
     * The name says submit, but the path is the bike reserve endpoint /pmall/bike/reserve/v3.
     */
    fun submitOrderUrl() = "/pmall/bike/reserve/v3"
    /**
     * The emergency paths are list, apply, createPrePay (this one) and cancel. Only this one has a
     * name that does not begin with pmallEmergency or getPmallEmergency.
     */
    fun rescueSubmitUrl() = "/pmall/emergency/createPrePay"
    fun payOrderUrlV1() = "/pmall/shareToVip/create/order"
    fun cancelOrderUrl() = "/pmall/order/reserve/cancel/v3"
    val pmallCancelMaintain = "/pmall/cancel/maintain"
    /**
     * The segment is spelled visiable and has to stay that way in the string.
     */
    val pmallOrderVisiable = "/pmall/order/visiable"
    val pmallGetAccessoryInfo = "/pmall/get/accessoryInfo"
    fun getPmallEmergencyCancel() = "/pmall/emergency/cancel"
    /**
     * There are three confirm-scan paths: unversioned, /v3 and /pre/v3. Each is a separate
     * constant.
     */
    val pmallBikeConfirmScanPreV3 = "/pmall/bike/confirm/scan/pre/v3"
    fun getPmallProdShoppingList() = "/pmall/prod/shopping/list"
    fun enterpriseOperateOrderUrl() = "/pmall/enterprise/order/cancel/v1"
    val pmallSelfChargingGetCompletedOperations = "/pmall/selfCharging/get/completedOperations"

    // ==================== Pmall LoveCar API ====================

    val pmallLoveCarProdInfo = "/pmall/loveCar/prodInfo"
    val pmallSellwayList = "/pmall/loveCar/sellway/list"
    val pmallRentTypeList = "/pmall/rentType/list"
    val pmallLoveCarProdInfoV2 = "/pmall/loveCar/prodInfoV2"

    // ==================== Join API ====================
    fun getJoinGetJoinProduct() = "/join/get/joinProduct"
    fun getJoinCreateJoinOrder() = "/join/create/joinOrder"
    /**
     * Unlike the getJoin functions around it, this name gives no hint of its segment. It returns
     * /join/get/joinContract.
     */
    fun contractListUrl() = "/join/get/joinContract"
    fun getJoinConversionCoinHandleMoney() = "/join/conversionCoin/handleMoney"
    fun getJoinConversionCoinGetLogs() = "/join/conversionCoin/getLogs"
    fun getJoinGetMyOrder() = "/join/get/myOrder"
    fun getJoinJoinOrderPayMoney() = "/join/joinOrder/payMoney"
    val joinGetWithDrawDetail = "/join/get/withDrawDetail"
    val joinApplyWithdrawCash = "/join/apply/withdrawCash"
    val joinGetJoinWithdrawInfo = "/join/get/join/withdraw/info"
    fun getJoinJoinOrderGetPayResult() = "/join/joinOrder/getPayResult"
    fun getJoinAdvanceSell() = "/join/advance/sell"
    fun getJoinGetWithDrawList() = "/join/get/withDrawList"
    fun getJoinOrderDetail() = "/join/order/detail"
    fun getJoinUserJoinDetail() = "/join/user/join/detail"
    fun getJoinGetProfitDetail() = "/join/get/profitDetail"
    val joinGetInvitationUsers = "/join/get/invitation/users"
    val joinGetInvitationRewards = "/join/get/invitation/rewards"
    fun getJoinCancelJoinOrder() = "/join/cancel/join/order"

    /**
     * From here on the path groups are mixed; go by the string.
     */
    val bikeSearchOperateCity = "/bike/search/operate/city"
    val bikeAddUserActivityDrawTimes = "/bike/add/userActivityDrawTimes"
    /**
     * The version suffix here is an upper-case V2, like simpleModeTripListUrl and unlike the
     * lower-case /v2 used elsewhere. Copy it as written.
     */
    val bikeKnightGetTripTrailV2 = "/bike/knight/get/trip/trail/V2"
    /**
     * These have the same string as getChangeBatteryListUrl(). The constants are independent,
     * so editing one leaves the others pointing at the old path.
     */
    val bikeKnightGetFreeChangeCopy = "/bike/knight/get/free/change"
    val bikeKnightGetFreeChangeCopy2 = "/bike/knight/get/free/change"
    /**
     * This is a /pmall path even though it appears after bike entries. It returns
     * /pmall/order/status/v3.
     */
    fun processingOrderUrl() = "/pmall/order/status/v3"
    val simpleModeTripListUrl = "/bike/knight/get/user/trips/V2"
    /**
     * This is the only path under /exc.
     */
    val excSaveEmployeeImage = "/exc/save/employee/image"
    val bikeGetCostDetailNew = "/bike/get/cost/detail/new"
    val bikeGetBondLog = "/bike/get/bondLog"
    val bikeGetMacV2 = "/bike/get/mac/v2"
    val bikeVipType = "/bike/vip/type"
    /**
     * The name starts with bike, but the value is under /pmall/bike.
     */
    val bikePmallBikeChangeV2 = "/pmall/bike/change/v2"
    val bikeGetBonusLog = "/bike/get/bonusLog"
    val bikeUnlimitedShareInfo = "/bike/unlimited/share/info"
    /**
     * The name suggests a general file upload, but the value is /bike/add/head/picture.
     */
    val uploadFileUrl = "/bike/add/head/picture"
    fun getBikeInsertInvoiceMessage() = "/bike/insert/invoice/message"
    fun getBikeKnightSearchBatteryReplaceSite() = "/bike/knight/search/battery/replace/site"
    /**
     * This returns a knight path, /bike/knight/search/personal/near/bike/v2, not the /bike/search
     * paths used by most search constants.
     */
    fun searchBikeUrl() = "/bike/knight/search/personal/near/bike/v2"
    /**
     * This is the third constant holding "/bike/search/faults". See bikeSearchFaultsAlt.
     */
    val troubleTypesUrl = "/bike/search/faults"
    val bikePayDeposit = "/bike/pay/deposit"
    val bikeKnightCancelBatteryOrder = "/bike/knight/cancel/battery/order"
    /**
     * This is the unversioned form of bikeUnlimitedCardTypeV2. Both paths exist as separate
     * constants.
     */
    val infiniteCardIntroduceUrl = "/bike/unlimitedCard/type"
    /**
     * This is a function, so Kotlin callers call getBikeReportFeedback(). Its path
     * /bike/reportFeedback is unrelated to the fault-report paths above.
     */
    fun getBikeReportFeedback() = "/bike/reportFeedback"

}

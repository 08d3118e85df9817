/*
 * Holds the wallet summary sent by the server: the inherited BaseResponse part plus a DataBean
 * under the data key, whose fields mirror the keys of the sample JSON in the comments. Nothing
 * here computes or validates anything; each getter returns its field and each setter overwrites
 * it. Amounts arrive as numbers, labels, button captions and notices arrive as ready-made strings,
 * and many int fields act as status codes or 0/1 flags. A field the response never sets keeps its
 * Java default, so ints read 0, doubles 0.0, the boolean false and strings null.
 */
package com.dalribex.mebikeapp.data.response.center.wollet;

import com.dalribex.mebikeapp.data.response.BaseResponse;

/**
 * Adds only the data payload to BaseResponse; data is null until setData runs, so chaining
 * getData().getSomething() on a response without data throws NullPointerException.
 */
public class WolletInfoResponse extends BaseResponse {



    /**
     * data : {"rechargeDepositAmount":0.1,"invoiceOpenFlag":0,"guaranteeAmount":0,"rechargeCode":0,"couponCountText":"0张","guaranteeStatus":1,"guaranteeDisplay":false,"refundGuaranteeStatus":2,"conversionFlag":0,"refundButtonText":"担保退款","guaranteeShowFlag":1,"rechargeStatus":1,"depositAmount":0.89,"refundAlertText":"担保退款仅适用于以担保形式支付订单，其它支付方式没有退款功能，后期会陆续扩大适应范围。","profileAmount":0,"miCoinAmount":0,"rechargeButtonText":"充值","conversion":10,"couponCount":0}
     */

    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through the returned object show up in
     * this response too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Any DataBean or null is accepted and replaces the current payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built with new DataBean() or by reflection without an enclosing
     * WolletInfoResponse instance.
     */
    public static class DataBean {
        /**
         * rechargeDepositAmount : 0.1
         * invoiceOpenFlag : 0
         * guaranteeAmount : 0  担保金额
         * rechargeCode : 0
         * couponCountText : 0张
         * guaranteeStatus : 1   是否已交担保金 担保状态 -1开过了 0现在已拥有 1未开通过
         * guaranteeDisplay : false // 是否显示担保金
         * refundGuaranteeStatus : 2   0：没有资格返款
         * conversionFlag : 0
         * refundButtonText : 担保退款
         * guaranteeShowFlag : 1               1已交 0未交
         * rechargeStatus : 1
         * depositAmount : 0.89
         * refundAlertText : 担保退款仅适用于以担保形式支付订单，其它支付方式没有退款功能，后期会陆续扩大适应范围。
         * profileAmount : 0
         * miCoinAmount : 0
         * rechargeButtonText : 充值
         * conversion : 10
         * couponCount : 0
         */

        private double rechargeDepositAmount;
        /**
         * coinExplainUrl, userId, depositAmountStr and every field after couponCount except
         * couponCountText are absent from the sample JSON above; they are filled only when the
         * server sends them and otherwise stay null or 0.
         */
        private String coinExplainUrl;
        private int invoiceOpenFlag;
        /**
         * Declared int while the neighbouring amounts are double, so it holds whole numbers only;
         * the sample sends 0.
         */
        private int guaranteeAmount;
        private int rechargeCode;
        private int userId;
        /**
         * In the sample guaranteeStatus is 1, guaranteeShowFlag is 1 and guaranteeDisplay is
         * false; the three are separate fields and nothing in this class keeps them consistent
         * with each other.
         */
        private int guaranteeStatus;
        private boolean guaranteeDisplay;
        /**
         * The sample value is 2; it is stored as sent, with no range check.
         */
        private int refundGuaranteeStatus;
        private int conversionFlag;
        /**
         * refundButtonText, refundAlertText and rechargeButtonText carry finished display strings
         * from the server; each is null when its key is missing.
         */
        private String refundButtonText;
        private int guaranteeShowFlag;
        private int rechargeStatus;
        /**
         * depositAmount, depositAmountStr and depositAmountText are three independent keys;
         * nothing here derives one from another, so setting depositAmount leaves both strings
         * unchanged.
         */
        private double depositAmount;
        private String depositAmountStr;
        private String refundAlertText;
        /**
         * Declared double, as is miCoinAmount below; the sample sends 0 for both, and
         * miCoinAmountText is a separate string that is never updated from the number.
         */
        private double profileAmount;
        private double miCoinAmount;
        private String rechargeButtonText;
        /**
         * Holds the number as sent (10 in the sample) next to conversionFlag; no conversion is
         * computed anywhere in this class.
         */
        private double conversion;
        /**
         * A numeric count kept apart from couponCountText; in the sample the count is 0 and the
         * text starts with 0, but the two are set independently.
         */
        private int couponCount;

        /**
         * 押金状态: -1 未支付,0 确认中,1 已支付 ,2 退款申请中，3 已退款
         */
        private int depositStatus;

        /**
         * 退款进度及时间提示
         */
        private String depositNoteRM;

        /**
         * 押金部分描述信息
         */
        private String descrptionRM;

        /**
         * 押金状态对应的图片地址
         */
        private String depositStatusPicture;

        /**
         * 处理中 未交可退已交
         */
        private int depositStatusRM;

        /**
         * 没有押金但有充值卡状态 -1不显示，0显示
         */
        private int faceNoDepositRM;

        /**
         * 充值卡状态 -1无充值卡，0 躺平充值卡，1有效充值卡，2失效充值卡
         */
        private int unDepoistCardStatusRM;

        /**
         * 预存充值卡 是否显示0不显示，1显示
         */
        private int isOpenDeposit;

        /**
         * 签实际文字
         */
        private String depositAmountText;

        /**
         * 唯币数量text
         */
        private String miCoinAmountText;

        /**
         * 优惠券数量
         */
        private String couponCountText;


        /**
         * 通过微信支付分转现服务等级标识 0:关闭，1:开通
         */
        private int wxPayScoreShowFlag;


        /**
         * 插图的url
         */
        private String wxPayScorePicture;


        /**
         * 文本
         */
        private String wxPayScoreText;


        /**
         * 备注
         */
        private String wxPayScoreNote;


        /**
         * 微信支付分状态： -1:未开通 0:待押金认证 1:待微信公众号认证（待领用）
         */
        private int wxPayScoreStatus;


        /**
         * 微信无密支付分功能（免密支付）标识(0关闭,1开通)
         */
        private int wxPayScoreWithOutPasswordShowFlag;


        /**
         * 微信无密支付分文案信息
         */
        private String wxPayScoreWithOutPasswordText;


        /**
         * 领取当前支付分文案所在区域是否允许支付分领取(0不允许，1允许)
         */
        private int wxPayScoreCityOpenFlag;


        /**
         * 用户提现信息表id
         */
        private int withdrawApplicationId;

        /**
         * 1:钻石 2:黄金 3:白银 4:非会员
         */
        private int vipType;

        /**
         * 是否为企业用户标记数
         */
        private int isCompanyUser;

        /**
         * 返还断单金条件
         */
        private String dcEndDay;

        /**
         * 返还断单金标题
         */
        private String depositTitle;

        /**
         * 返还断单金图标
         */
        private String dcEndDayColor;

        /**
         * 返还断单金时间
         */
        private String dcEndTime;

        /**
         * 返还断单金Url
         */
        private String depositUrl;

        /**
         * The accessors below follow JavaBeans naming (getX and setX, isX for the boolean), so the
         * property name a reflection binder sees equals the field name; renaming either side can
         * stop a response key from landing in its field.
         */
        public double getRechargeDepositAmount() {
            return rechargeDepositAmount;
        }

        public void setRechargeDepositAmount(double rechargeDepositAmount) {
            this.rechargeDepositAmount = rechargeDepositAmount;
        }

        public String getCoinExplainUrl() {
            return coinExplainUrl;
        }

        public void setCoinExplainUrl(String coinExplainUrl) {
            this.coinExplainUrl = coinExplainUrl;
        }

        public int getInvoiceOpenFlag() {
            return invoiceOpenFlag;
        }

        public void setInvoiceOpenFlag(int invoiceOpenFlag) {
            this.invoiceOpenFlag = invoiceOpenFlag;
        }

        public int getGuaranteeAmount() {
            return guaranteeAmount;
        }

        public void setGuaranteeAmount(int guaranteeAmount) {
            this.guaranteeAmount = guaranteeAmount;
        }

        /**
         * depositUrl belongs with depositTitle, dcEndDay, dcEndDayColor and dcEndTime further
         * down; all five are plain strings kept exactly as sent, with no parsing of time or colour
         * text.
         */
        public String getDepositUrl() {
            return depositUrl;
        }

        public void setDepositUrl(String depositUrl) {
            this.depositUrl = depositUrl;
        }

        public int getRechargeCode() {
            return rechargeCode;
        }

        public void setRechargeCode(int rechargeCode) {
            this.rechargeCode = rechargeCode;
        }

        public String getCouponCountText() {
            return couponCountText;
        }

        public void setCouponCountText(String couponCountText) {
            this.couponCountText = couponCountText;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getGuaranteeStatus() {
            return guaranteeStatus;
        }

        public void setGuaranteeStatus(int guaranteeStatus) {
            this.guaranteeStatus = guaranteeStatus;
        }

        /**
         * The only boolean in DataBean, so it alone uses the is prefix; a missing key reads false.
         */
        public boolean isGuaranteeDisplay() {
            return guaranteeDisplay;
        }

        public void setGuaranteeDisplay(boolean guaranteeDisplay) {
            this.guaranteeDisplay = guaranteeDisplay;
        }

        public int getRefundGuaranteeStatus() {
            return refundGuaranteeStatus;
        }

        public void setRefundGuaranteeStatus(int refundGuaranteeStatus) {
            this.refundGuaranteeStatus = refundGuaranteeStatus;
        }

        public int getConversionFlag() {
            return conversionFlag;
        }

        public void setConversionFlag(int conversionFlag) {
            this.conversionFlag = conversionFlag;
        }

        public String getRefundButtonText() {
            return refundButtonText;
        }

        public void setRefundButtonText(String refundButtonText) {
            this.refundButtonText = refundButtonText;
        }

        /**
         * An int flag, unlike the boolean guaranteeDisplay; a missing key reads 0.
         */
        public int getGuaranteeShowFlag() {
            return guaranteeShowFlag;
        }

        public void setGuaranteeShowFlag(int guaranteeShowFlag) {
            this.guaranteeShowFlag = guaranteeShowFlag;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public double getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public String getDepositAmountStr() {
            return depositAmountStr;
        }

        public void setDepositAmountStr(String depositAmountStr) {
            this.depositAmountStr = depositAmountStr;
        }

        public String getRefundAlertText() {
            return refundAlertText;
        }

        public void setRefundAlertText(String refundAlertText) {
            this.refundAlertText = refundAlertText;
        }

        public double getProfileAmount() {
            return profileAmount;
        }

        public void setProfileAmount(double profileAmount) {
            this.profileAmount = profileAmount;
        }

        public double getMiCoinAmount() {
            return miCoinAmount;
        }

        public void setMiCoinAmount(double miCoinAmount) {
            this.miCoinAmount = miCoinAmount;
        }

        public String getRechargeButtonText() {
            return rechargeButtonText;
        }

        public void setRechargeButtonText(String rechargeButtonText) {
            this.rechargeButtonText = rechargeButtonText;
        }

        public double getConversion() {
            return conversion;
        }

        public void setConversion(double conversion) {
            this.conversion = conversion;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        /**
         * An unset status reads 0, the same as a status the server actually sends as 0, so this
         * getter cannot tell a missing key apart from that code.
         */
        public int getDepositStatus() {
            return depositStatus;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public String getDepositNoteRM() {
            return depositNoteRM;
        }

        public void setDepositNoteRM(String depositNoteRM) {
            this.depositNoteRM = depositNoteRM;
        }

        public String getDescrptionRM() {
            return descrptionRM;
        }

        public void setDescrptionRM(String descrptionRM) {
            this.descrptionRM = descrptionRM;
        }

        public String getDepositStatusPicture() {
            return depositStatusPicture;
        }

        public void setDepositStatusPicture(String depositStatusPicture) {
            this.depositStatusPicture = depositStatusPicture;
        }

        /**
         * depositStatusRM is a second int status stored apart from depositStatus; neither is
         * derived from the other.
         */
        public int getDepositStatusRM() {
            return depositStatusRM;
        }

        public void setDepositStatusRM(int depositStatusRM) {
            this.depositStatusRM = depositStatusRM;
        }

        public int getFaceNoDepositRM() {
            return faceNoDepositRM;
        }

        public void setFaceNoDepositRM(int faceNoDepositRM) {
            this.faceNoDepositRM = faceNoDepositRM;
        }

        /**
         * The accessor keeps the field's spelling exactly, so a name-matching binder needs the
         * response key spelled the same way.
         */
        public int getUnDepoistCardStatusRM() {
            return unDepoistCardStatusRM;
        }

        public void setUnDepoistCardStatusRM(int unDepoistCardStatusRM) {
            this.unDepoistCardStatusRM = unDepoistCardStatusRM;
        }

        /**
         * Named getIsOpenDeposit because the int field itself is called isOpenDeposit;
         * getIsCompanyUser below follows the same pattern.
         */
        public int getIsOpenDeposit() {
            return isOpenDeposit;
        }

        public void setIsOpenDeposit(int isOpenDeposit) {
            this.isOpenDeposit = isOpenDeposit;
        }

        public String getDepositAmountText() {
            return depositAmountText;
        }

        public void setDepositAmountText(String depositAmountText) {
            this.depositAmountText = depositAmountText;
        }

        public String getMiCoinAmountText() {
            return miCoinAmountText;
        }

        public void setMiCoinAmountText(String miCoinAmountText) {
            this.miCoinAmountText = miCoinAmountText;
        }

        /**
         * Starts the wxPayScore group: two show flags, a status, a city flag and four strings
         * (picture, text, note and the WithOutPassword text). Each is stored independently, and
         * nothing here ties a flag to whether its strings are present.
         */
        public int getWxPayScoreShowFlag() {
            return wxPayScoreShowFlag;
        }

        public void setWxPayScoreShowFlag(int wxPayScoreShowFlag) {
            this.wxPayScoreShowFlag = wxPayScoreShowFlag;
        }

        public String getWxPayScorePicture() {
            return wxPayScorePicture;
        }

        public void setWxPayScorePicture(String wxPayScorePicture) {
            this.wxPayScorePicture = wxPayScorePicture;
        }

        public String getWxPayScoreText() {
            return wxPayScoreText;
        }

        public void setWxPayScoreText(String wxPayScoreText) {
            this.wxPayScoreText = wxPayScoreText;
        }

        public String getWxPayScoreNote() {
            return wxPayScoreNote;
        }

        public void setWxPayScoreNote(String wxPayScoreNote) {
            this.wxPayScoreNote = wxPayScoreNote;
        }

        /**
         * Returns the raw status code with no mapping; a missing key reads 0, which may also be a
         * code the server sends.
         */
        public int getWxPayScoreStatus() {
            return wxPayScoreStatus;
        }

        public void setWxPayScoreStatus(int wxPayScoreStatus) {
            this.wxPayScoreStatus = wxPayScoreStatus;
        }

        public int getWxPayScoreWithOutPasswordShowFlag() {
            return wxPayScoreWithOutPasswordShowFlag;
        }

        public void setWxPayScoreWithOutPasswordShowFlag(int wxPayScoreWithOutPasswordShowFlag) {
            this.wxPayScoreWithOutPasswordShowFlag = wxPayScoreWithOutPasswordShowFlag;
        }

        public String getWxPayScoreWithOutPasswordText() {
            return wxPayScoreWithOutPasswordText;
        }

        public void setWxPayScoreWithOutPasswordText(String wxPayScoreWithOutPasswordText) {
            this.wxPayScoreWithOutPasswordText = wxPayScoreWithOutPasswordText;
        }

        public int getWxPayScoreCityOpenFlag() {
            return wxPayScoreCityOpenFlag;
        }

        public void setWxPayScoreCityOpenFlag(int wxPayScoreCityOpenFlag) {
            this.wxPayScoreCityOpenFlag = wxPayScoreCityOpenFlag;
        }

        /**
         * An int id; a missing key leaves 0, so a 0 here does not by itself show that the server
         * named a record.
         */
        public int getWithdrawApplicationId() {
            return withdrawApplicationId;
        }

        public void setWithdrawApplicationId(int withdrawApplicationId) {
            this.withdrawApplicationId = withdrawApplicationId;
        }

        /**
         * vipType is stored as the raw int code; no mapping to a tier happens in this class, and a
         * missing key reads 0.
         */
        public int getVipType() {
            return vipType;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public int getIsCompanyUser() {
            return isCompanyUser;
        }

        public void setIsCompanyUser(int isCompanyUser) {
            this.isCompanyUser = isCompanyUser;
        }

        /**
         * dcEndDay and dcEndDayColor are plain strings, so whoever reads them must parse any
         * colour or day value inside.
         */
        public String getDcEndDay() {
            return dcEndDay;
        }

        public void setDcEndDay(String dcEndDay) {
            this.dcEndDay = dcEndDay;
        }

        public String getDepositTitle() {
            return depositTitle;
        }

        public void setDepositTitle(String depositTitle) {
            this.depositTitle = depositTitle;
        }

        public String getDcEndDayColor() {
            return dcEndDayColor;
        }

        public void setDcEndDayColor(String dcEndDayColor) {
            this.dcEndDayColor = dcEndDayColor;
        }

        /**
         * The last of the time and title strings; it is returned unparsed, so formatting or date
         * arithmetic is up to the caller.
         */
        public String getDcEndTime() {
            return dcEndTime;
        }

        /**
         * Accepts any string, including null, without checks.
         */
        public void setDcEndTime(String dcEndTime) {
            this.dcEndTime = dcEndTime;
        }
    }

}

/*
 * Bottom dialog that confirms a free battery exchange, a paid emergency exchange or a bike change.
 * show() packs its parameters into the arguments bundle and displays the dialog. initViews reads
 * them back, sets texts and visibility per type, sizes the tips area, preselects WeChat pay and
 * wires clicks. populateIntroduce then adds one text row per tip. Button taps report to the
 * optional callback and then dismiss.
 */
package com.dalribex.mebikeapp.feature.exclusive.iWillExchange

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.company_personal.UseBikeResponse.DataBean.TagListBean.ItemListBean.ListBean.KnowListBean
import com.dalribex.mebikeapp.util.ResourceUtils
import kotlinx.android.synthetic.main.dialog_exchange.*

/**
 * 换电确认弹窗：根据类型展示换电、紧急换电支付或换车提示
 */
class ExchangeDialog : BaseCompatDialogFragment() {
    // initViews handles types 1 to 4; any other value leaves the layout's default texts and
    // visibility.
    private var dialogType = 0
    private var title: String? = null
    private var price: String? = null
    private var freeChangeIntroduce: String? = null
    private var introduceData: ArrayList<KnowListBean>? = null

    /** 当前支付方式 1-微信，2-支付宝 */
    private var payType = 1
    /** 按钮总数，默认一共两个按钮。值为 1 时，只有一个按钮 */
    private var buttonCount = 2

    /** 提示区域的高度 */
    private var introduceHeight: Int = 0
    /** 顶部工具栏的高度 */
    private var toolbarHeight = 0

    // May be null; the buttons still dismiss the dialog but report nothing.
    private var callback: IDialogCallback? = null

    interface IDialogCallback {
        /**@param payType 1-微信，2-支付宝 */
        fun onConfirm(payType: Int)
        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun show(
                 fragmentManager: FragmentManager,
                 type: Int,
                 introduceData: ArrayList<KnowListBean>,
                 title: String,
                 price: String? = null,
                 freeChangeIntroduce: String? = null,
                 buttonCount: Int,
                 toolbarHeight: Int): ExchangeDialog {
            // Values travel through the arguments bundle rather than fields, so initViews can
            // restore them when the fragment is recreated.
            val dialog = ExchangeDialog()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("buttonCount", buttonCount)
            args.putInt("toolbarHeight", toolbarHeight)
            args.putString("title", title)
            // Empty values are not stored, so getString later returns null; for type 3 a missing
            // freeChangeIntroduce selects the paid emergency layout.
            if (!TextUtils.isEmpty(price))
                args.putString("price", price)
            if (!TextUtils.isEmpty(freeChangeIntroduce))
                args.putString("freeChangeIntroduce", freeChangeIntroduce)
            args.putParcelableArrayList("introduceData", introduceData)
            dialog.arguments = args
            // The fragment is added under the tag "ExchangeDialog".
            dialog.show(fragmentManager, "ExchangeDialog")
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getDialogWidth(): Int {
        // The dialog spans the first element of AppState.getScreenSize(), the same value used as
        // the full width.
        return AppState.getScreenSize()[0]
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_exchange

    }

    /**
     * 填充提示文字
     */
    private fun populateIntroduce() {
        // With no activity it returns before adding tips or applying the computed height.
        if (null == activity) return
        if (null != introduceData) {
            for (i in introduceData!!.indices) {
                // Inflated with a null parent, so exchangeTipsLayout gives each row its default
                // layout params.
                val textView = layoutInflater.inflate(R.layout.item_text_draw, null) as TextView
                textView.text = introduceData!![i].desc
                exchangeTipsLayout.addView(textView)
            }
        }
        // MATCH_CONSTRAINT with both parent sides set stretches the area across the width, and its
        // height is the introduceHeight from initViews.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                introduceHeight)
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToBottom = R.id.exchangeNowPayment

        exchangeIntroduceLayout.layoutParams = layoutParams
    }

    /**
     * 选择支付方式
     */
    private fun selectPayType(type: Int) {
        // Only 1 shows WeChat as selected; every other value shows Alipay, while payType keeps the
        // exact value passed in.
        when (type) {
            1 -> {
                wechatSelectImageView.setImageResource(R.mipmap.selected_icon)
                aliSelectImageView.setImageResource(R.mipmap.unselected_icon)
            }
            else -> {
                aliSelectImageView.setImageResource(R.mipmap.selected_icon)
                wechatSelectImageView.setImageResource(R.mipmap.unselected_icon)
            }
        }
        payType = type
    }

    // Order matters: arguments are read first, then each type sets introduceHeight, and
    // populateIntroduce runs last so the tips area gets the final height.
    override fun initViews() {
        setDialogAtBottom()

        // Without arguments the defaults stay: type 0, two buttons, toolbar height 0.
        val args = dialogArguments
        if (null != args) {
            dialogType = args.getInt("type")
            buttonCount = args.getInt("buttonCount")
            toolbarHeight = args.getInt("toolbarHeight")
            title = args.getString("title")
            price = args.getString("price")
            freeChangeIntroduce = args.getString("freeChangeIntroduce")
            introduceData = args.getParcelableArrayList("introduceData")
        }
        // 控制不同类型下界面元素的显隐
        changeBatteryCountTextView.visibility = View.GONE

        // 动态控制 文字提示区域高度。总高度 - 工具栏高度
        introduceHeight = AppState.getScreenSize()[1] - toolbarHeight


        // Type 4 and unknown types keep screen height minus toolbar height. Types 1 and 2 use 3/5
        // of the height and type 3 uses 2/5. The division is integer and runs first, so a height
        // of 1918 gives 1918/5 = 383, times 3 = 1149 rather than 1150.
        when (dialogType) {
            1 -> {
                exchangeNowPayment.visibility = View.GONE
                commonTipsTitle.text = title
                bottomViewOkLeftTv.text = "取消"
                bottomViewOkRightTv.text = "确认换电"
                introduceHeight = AppState.getScreenSize()[1] / 5 * 3
            }
            2 -> {
                commonTipsTitle.text = title
                exchangeNowPayment.visibility = View.GONE
                bottomViewOkLeftTv.text = "取消"
                bottomViewOkRightTv.text = "确认换电"
                introduceHeight = AppState.getScreenSize()[1] / 5 * 3
            }
            3 -> {
                bottomViewOkLeftTv.text = "取消"
                commonTipsTitle.text = title
                // An empty free-exchange text means the paid emergency layout; otherwise the text
                // is shown in a banner and no payment section appears.
                if (TextUtils.isEmpty(freeChangeIntroduce)) {
                    bottomViewOkRightTv.text = "确认支付"
                    exchangeNowPayment.visibility = View.VISIBLE
                    // 紧急换电
                    val paymentTitle = paymentTitleTextView
                    // Without a price the payment title keeps its layout text, but its color is
                    // still set.
                    if (!TextUtils.isEmpty(price))
                        paymentTitle.text = "紧急换电费用：$price" + " 元"
                    paymentTitle.setTextColor(ResourceUtils.getColor(R.color.text_first_color))

                    introduceHeight = AppState.getScreenSize()[1] / 5 * 2
                } else {
                    bottomViewOkRightTv.text = "确认换电"
                    topBackground.visibility = View.VISIBLE
                    changeBatteryCountTextView.visibility = View.VISIBLE
                    // 免费换电，提示文字
                    exchangeNowPayment.visibility = View.GONE
                    changeBatteryCountTextView.text = freeChangeIntroduce
                    introduceHeight = AppState.getScreenSize()[1] / 5 * 2
                }
            }
            4 -> {
                commonTipsTitle.text = title
                exchangeNowPayment.visibility = View.GONE
                bottomViewOkLeftTv.text = "取消"
                bottomViewOkRightTv.text = "确认换车"
            }

        }

        // WeChat is preselected, so onConfirm reports 1 unless the user taps the Alipay row.
        selectPayType(1)

        // All five tappable views route their clicks to onViewClick.
        setClickListener(wechatPayLayout, 1)
        setClickListener(aliPayLayout, 1)
        setClickListener(bottomViewOkLeftTv, 1)
        setClickListener(bottomViewOkRightTv, 1)
        setClickListener(bottomViewOkOnlyTv, 1)
        // 按钮个数处理
        if (buttonCount == 1) {
            // In one-button mode only the acknowledge button shows, and tapping it reports
            // onCancel, not onConfirm.
            bottomViewOkOnlyTv.visibility = View.VISIBLE
            bottomViewOkOnlyTv.text = "我知道了"
            bottomViewOkLeftTv.visibility = View.GONE
            bottomViewOkRightTv.visibility = View.GONE
        }
        // 提示文字
        populateIntroduce()

    }

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        // Matches the clicked view by identity against the synthetic view properties.
        when (v) {
            wechatPayLayout -> selectPayType(1)
            aliPayLayout -> selectPayType(2)
            bottomViewOkLeftTv -> {
                callback?.onCancel()
                this.dismiss()
            }
            bottomViewOkRightTv -> {
                callback?.onConfirm(payType)
                this.dismiss()
            }
            bottomViewOkOnlyTv -> {
                callback?.onCancel()
                this.dismiss()
            }
            else -> {

            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back-press or an outside tap also reports onCancel; button taps call dismiss(), which
        // does not cancel the dialog, so each path reports only once.
        callback?.onCancel()
    }

    // The callback lives only in this instance and not in the arguments; it is read at click time,
    // so it can be set after show().
    fun setCallback(iDialogCallback: IDialogCallback) {
        this.callback = iDialogCallback
    }
}

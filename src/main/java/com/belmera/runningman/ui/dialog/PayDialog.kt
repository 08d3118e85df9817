/*
 * A full-screen dialog that shows an amount and lets the user pick one of two payment options,
 * reporting the pick through a callback. initView routes four views to the shared onClick, writes
 * the amount, then simulates a tap on the first option so the selection icons and selectedPayType
 * start out consistent. onClick matches the tapped view against fresh lookups and, on confirm,
 * sends 1 or 2 to the listener before dismissing.
 */
package com.belmera.runningman.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velnono.base.dialog.BaseDialog
import com.belmera.runningman.R
import com.belmera.runningman.databinding.OrderPayBinding

/**
 * 微信/支付宝支付选择弹窗
 * @param context 上下文
 * @param costDetail 需要支付的金额（字符串格式）
 */
class PayDialog(context: Context, private val costDetail: String) : BaseDialog<OrderPayBinding>(context) {
    // 支付方式监听器：1-微信，2-支付宝
    private var payTypeListener: ((Int) -> Unit)? = null
    // 默认选择微信支付
    private var selectedPayType = 1

    // 设置支付方式监听
    fun setPayTypeListener(listener: ((Int) -> Unit)?) {
        // A null listener is allowed; confirming then only closes the dialog.
        payTypeListener = listener
    }

    // 获取布局ID
    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_layout;
    }

    // 初始化视图和数据
    override fun initView() {
        // 为各个可点击控件设置点击监听
        val llWxPay = findViewById<LinearLayout>(R.id.llWxPay)
        // Each view passed here is one that onClick below matches against.
        setClickListener(llWxPay)

        val llALiPay = findViewById<LinearLayout>(R.id.llALiPay)
        setClickListener(llALiPay)

        val tvDownOrder = findViewById<TextView>(R.id.tvDownOrder)
        setClickListener(tvDownOrder)

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        setClickListener(tvTitle) // 点击关闭弹窗

        // 显示支付金额
        findViewById<TextView>(R.id.tvOrderMoney).text = "¥ $costDetail"

        // 默认选中微信支付
        findViewById<LinearLayout>(R.id.llWxPay).performClick()
    }

    // 点击事件处理
    override fun onClick(view: View) {
        super.onClick(view)

        // Branches match by comparing the clicked view with views looked up again by id, so each
        // maps to the same instance registered in initView.
        when (view) {
            // 选择微信支付
            findViewById<LinearLayout>(R.id.llWxPay) -> {
                // This branch also runs from initView's performClick, which is how the initial
                // icon state gets set.
                findViewById<ImageView>(R.id.ivWeiXinSelect).setBackgroundResource(R.mipmap.icon_red_oval)
                findViewById<ImageView>(R.id.ivAliSelect).setBackgroundResource(R.mipmap.icon_empty_oval)
                selectedPayType = 1
            }

            // 选择支付宝支付
            findViewById<LinearLayout>(R.id.llALiPay) -> {
                findViewById<ImageView>(R.id.ivWeiXinSelect).setBackgroundResource(R.mipmap.icon_empty_oval)
                findViewById<ImageView>(R.id.ivAliSelect).setBackgroundResource(R.mipmap.icon_red_oval)
                selectedPayType = 2
            }

            // 确认支付
            findViewById<TextView>(R.id.tvDownOrder) -> {
                // 回调选择的支付方式
                payTypeListener?.invoke(selectedPayType)
                // The listener runs before dismiss; if no option was tapped after opening, it
                // receives 1.
                dismiss()
            }

            // 关闭弹窗
            findViewById<TextView>(R.id.tvTitle) -> {
                // Closes without invoking the listener, so the caller gets no payment type.
                dismiss()
            }
        }
    }

    // 是否触摸外部可关闭
    override fun isTouchOutsideCancelable(): Boolean = true

    // 是否全屏显示
    override fun isFullScreen(): Boolean = true
}

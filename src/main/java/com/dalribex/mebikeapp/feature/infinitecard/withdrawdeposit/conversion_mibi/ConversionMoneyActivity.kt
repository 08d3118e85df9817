/*
 * Lets the user enter an amount to convert into 米币, shows the converted value as they type, and
 * submits it. onCreateContent reads the ratio, the upper limit and the launch type from the Intent
 * that start builds. It then adds a TextWatcher that parses each edit into conversionAmount and
 * calls updateConversionState, which refreshes the hint texts and the confirm button. Confirm goes
 * to ConversionPresenterImpl, which reads the amount, amount × ratio and the launch type back
 * through the ConversionView getters, so it gets the latest parsed input.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.util.DecimalInputFilter
import com.dalribex.mebikeapp.util.ToolBox

import kotlinx.android.synthetic.main.activity_conversion_mibi.*

/**
 * 米币转换金额
 */
class ConversionMoneyActivity : BaseActivity(), ConversionView {

    private var ratio: Double = 0.0//米币对金额兑换比例
    private var maxAmount: Double = 0.0//最大允许转换的米币

    private var intentType: Int = 1//页面启动类型
    private var conversionAmount: Double = 0.0//转换的金额
    // Example: conversionAmount 10.0 with ratio 2.5 gives 25.0. If the ratio extra was missing,
    // ratio stays 0.0 and this is 0.0 for any input.
    override fun getConversionCoin(): Double = conversionAmount * ratio

    override fun getIntentType(): Int = intentType

    override fun getConversionAmount(): Double = conversionAmount

    companion object {

        /**
         * The extra keys written here must match the ones onCreateContent reads there; intentType
         * 2 picks the join title.
         */
        fun start(context: Context, ratio: Double, amount: Double, intentType: Int) {
            val intent = Intent()
            intent.setClass(context, ConversionMoneyActivity::class.java)
            intent.putExtra("ratio", ratio)
            intent.putExtra("amount", amount)
            intent.putExtra("intentType", intentType)
            context.startActivity(intent)
        }
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == confirmButton) {
            presenter?.submitConversion()
        } else if (view == allConversionButton) {
            // With a zero maximum there is nothing to fill in, so the field is left unchanged.
            if (maxAmount == 0.0) return
            conversionAmount = maxAmount
            // setText also fires the TextWatcher, which re-parses the text into conversionAmount
            // and runs updateConversionState as well.
            inputMoneyEditText.setText("$conversionAmount")
            updateConversionState()
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        ratio = this.intent.getDoubleExtra("ratio", 0.0)
        maxAmount = intent.getDoubleExtra("amount", 0.0)
        intentType = intent.getIntExtra("intentType", 1)
        if (intentType == 2) {
            title = getString(R.string.title_money_conversion_mibi_join)
        } else {
            title = getString(R.string.title_money_conversion_mibi)
        }
        showCanConversionAmount("0.00")
        confirmButton.isEnabled = false
        presenter = ConversionPresenterImpl(this, this)
        mostConversionAmount.text =
                String.format(getString(R.string.most_conversion_money), maxAmount.toString())
        inputMoneyEditText.filters = arrayOf(DecimalInputFilter())
        inputMoneyEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty or unparsable text counts as 0.0, which keeps the confirm button disabled.
                conversionAmount = try {
                    s.toString().trim().toDouble()
                } catch (e: Throwable) {
                    (e as java.lang.Throwable).printStackTrace()
                    0.0
                }
                updateConversionState()
            }
        })
        setClickThrottle(confirmButton, 1)
        setClickThrottle(allConversionButton, 1)
    }

    /*根据输入的金额刷新提示和确认按钮*/
    private fun updateConversionState() {
        // Example with maxAmount 100: input 150 hides the converted value and shows the over-limit
        // warning. Input 40 with ratio 2 shows 80.0, formatted by ToolBox.getTwoDecimal, and
        // enables confirm.
        if (conversionAmount > maxAmount) {
            canConversionMoneyCount.visibility = View.INVISIBLE
            mostConversionAmount.text = "转换金额超限"
            mostConversionAmount.setTextColor(ContextCompat.getColor(this, R.color.focus_text_color))
            confirmButton.isEnabled = false
        } else {
            mostConversionAmount.text =
                    String.format(getString(R.string.most_conversion_money), maxAmount)
            mostConversionAmount.setTextColor(ContextCompat.getColor(this, R.color.text_third_color))
            showCanConversionAmount(ToolBox.getTwoDecimal(conversionAmount * ratio))
            confirmButton.isEnabled = true
            canConversionMoneyCount.visibility = View.VISIBLE
        }
        // This check runs after the branch so that a zero amount, including empty input, keeps
        // confirm disabled even though it passes the limit test.
        if (conversionAmount == 0.0) {
            confirmButton.isEnabled = false
        }
    }

    /*显示可转换金额*/
    private fun showCanConversionAmount(amount: String) {
        val content = String.format(getString(R.string.can_conversion_amount_label), amount)
        val span = SpannableString(content)
        // Colors the characters from index 6 up to, but not including, the last one. The formatted
        // label must be longer than 6 characters, or setSpan throws.
        span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_first_color)), 6,
                content.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        canConversionMoneyCount.text = span
    }

    // Set directly in onCreateContent because attachView does nothing here. It is null before
    // that, so confirm clicks use a safe call.
    private var presenter: ConversionPresenter? = null
    override fun attachView(presenter: ConversionPresenter?) {

    }

    override fun getLayoutResId(): Int = R.layout.activity_conversion_mibi

    override fun shouldShowToolbar(): Boolean = true
}

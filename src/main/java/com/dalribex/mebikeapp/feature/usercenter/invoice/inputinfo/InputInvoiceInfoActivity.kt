/*
 * Screen where the user enters invoice title, tax number and receipt email for the orders passed
 * in by intent, then submits through a presenter. onCreateContent reads the extras, creates
 * InvoiceInputPresenter, defaults the radio group to company and asks the presenter to prefill
 * from the last record, which comes back through fillLastRecord. The presenter reads the form back
 * through the InvoiceInfoView getters. Address, account and note are edited in
 * InvoiceMoreContentActivity and returned through onActivityResult into fields. Submit validates,
 * then shows ConfirmInvoiceDialog, and its confirm triggers submitInvoice.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.more.InvoiceMoreContentActivity
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils

/**
 * 发票抬头输入页面
 */
class InputInvoiceInfoActivity : BaseActivity(),InvoiceInfoView {

    /**
     * Created in onCreateContent; before that, presenter calls are skipped.
     */
    private var presenter : InvoiceInfoPresenter? = null
    private var orderNoList : String = ""
    /**
     * Only used to show the amount label.
     */
    private var amount = 0.0
    private var allFlag  = 0 //是否全选
    /**
     * Read from the intent with 1 as the default, and passed to the presenter unchanged through
     * getIntentType.
     */
    private var intentType = 1
    /**
     * Changed only by updateTaxNumberVisibility; it starts at 0 to match the company button
     * checked in onCreateContent.
     */
    private var invoiceType = 0 //发票类型 0--公司 1---个人
    private var addressValue : String? = null
    private var accountValue : String? = null
    private var noteValue : String? = null
    /**
     * Shared by startActivityForResult and onActivityResult, where the parameter of the same name
     * is compared to this.requestCode.
     */
    private val requestCode = 1



    companion object Lancher{
        fun start(context : Context,orderNoList : String,amount : Double, allFlag : Int,intentType : Int) {
            val intent = Intent(context, InputInvoiceInfoActivity::class.java)
            intent.putExtra("orderNoList", orderNoList)
            intent.putExtra("amount", amount)
            intent.putExtra("allFlag", allFlag)
            intent.putExtra("intentType",intentType)
            context.startActivity(intent)
        }
    }

        /**
         * Keeps the tax-number rows, invoiceType and the content label consistent: true means
         * company (type 0), false means personal (type 1).
         */
        private fun updateTaxNumberVisibility(show: Boolean) {
        findViewById<View>(R.id.taxNumberBg).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.taxNumberTitle).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.taxNumberLine).visibility = if (show) View.VISIBLE else View.GONE
        invoiceType = if (show) 0 else 1
        findViewById<TextView>(R.id.invoiceContentText).setText(if (show) getString(R.string.invoice_content_company) else getString(R.string.invoice_content_personal))
    }


    override fun getAccountValue(): String? = accountValue

    override fun getAddressValue(): String? = addressValue

    override fun getNoteValue(): String? = noteValue

    /**
     * Trimmed, so input of only spaces counts as empty in the submit checks.
     */
    override fun getLookUpInfo(): String = findViewById<EditText>(R.id.lookUpInfoEditText).text.toString().trim()

    override fun getTaxNumber(): String = findViewById<EditText>(R.id.taxNumberText).text.toString().trim()

    override fun getIntentType(): Int = intentType

    override fun getOrderNoList(): String = orderNoList


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any result with data replaces all three values, with null
        // for any missing extra.
        if (requestCode == this.requestCode && data != null) {
            addressValue = data.getStringExtra("addressValue")
            accountValue = data.getStringExtra("accountValue")
            noteValue = data.getStringExtra("noteValue")
            // Counts the non-empty extra fields out of three; e.g. address and note filled gives
            // "共3项，已填2项", and none filled restores the default introduction text.
            var showFlag = 0
            if (!TextUtils.isEmpty(addressValue)) {
                showFlag++
            }
            if (!TextUtils.isEmpty(accountValue)) {
                showFlag++
            }
            if (!TextUtils.isEmpty(noteValue)) {
                showFlag++
            }
            if (showFlag == 0) {
                findViewById<TextView>(R.id.moreContentIntroduceTextView).text = getString(R.string.invoice_more_content_introduce)
            }else{
                findViewById<TextView>(R.id.moreContentIntroduceTextView).text = "共3项，已填${showFlag}项"
            }

        }
    }



    override fun getReceiptEmail(): String = findViewById<EditText>(R.id.receiptEmailEditText).text.toString().trim()

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when(view?.id){
            // Checks run in order title, tax number (company only), email; the first empty one
            // shows a toast and stops.
            R.id.confirmButton -> {//确认提交
                val  lookupInfo = getLookUpInfo()
                val  taxNumber = getTaxNumber()
                val emailInfo =getReceiptEmail()
                if (TextUtils.isEmpty(lookupInfo)){
                    ToastUtils.showLibToast(this,"请填写发票抬头")
                    return
                }
                if (invoiceType == 0) {
                    if (TextUtils.isEmpty(taxNumber)) {
                        ToastUtils.showLibToast(this, "请填写税号")
                        return
                    }
                }
                if (TextUtils.isEmpty(emailInfo)){
                    ToastUtils.showLibToast(this,"请填写收件邮箱")
                    return
                }
                // invoiceType lets the dialog hide the tax number for personal invoices; the
                // entered tax number is passed either way.
                ConfirmInvoiceDialog.Factory.show(
                        supportFragmentManager,
                        lookupInfo,
                        taxNumber,
                        emailInfo,
                        invoiceType,
                        object : BaseListener() {
                            // The dialog's value is ignored; confirmation alone triggers
                            // submitInvoice.
                            override fun handleText(value: String?) {
                                super.handleText(value)
                                presenter?.submitInvoice()
                            }
                        })
            }
            R.id.moreContentBg -> {
                // Passes the current extras so the more-content screen can show them for editing.
                val intent = Intent(this, InvoiceMoreContentActivity::class.java)
                intent.putExtra("addressValue", addressValue)
                intent.putExtra("accountValue", accountValue)
                intent.putExtra("noteValue", noteValue)
                startActivityForResult(intent, requestCode)
            }
        }
    }




    /**
     * Returns the same 0/1 invoiceType that the submit checks and the dialog use.
     */
    override fun type(): Int = invoiceType

    override fun getAllFlag(): Int = allFlag

    override fun onCreateContent(inSateBundle: Bundle?) {
        this.amount = intent.getDoubleExtra("amount",0.0)
        this.allFlag = intent.getIntExtra("allFlag",0)
        this.intentType = intent.getIntExtra("intentType",1)
        // Throws if the extra is missing; start always supplies it.
        this.orderNoList = intent.getStringExtra("orderNoList")!!
        findViewById<TextView>(R.id.invoiceAmountText).text = "￥"+ResourceUtils.formatAmount(this.amount)
        presenter = InvoiceInputPresenter(this, this)
        // The initial check is made before the listener is set, so it does not call
        // updateTaxNumberVisibility; invoiceType's default covers this case.
        findViewById<RadioGroup>(R.id.lookUpTypeRadioGroup).check(R.id.lookUpTypeCompanyRadioButton)
        findViewById<RadioGroup>(R.id.lookUpTypeRadioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.lookUpTypeCompanyRadioButton -> updateTaxNumberVisibility(true)
                    R.id.lookUpTypePersonalRadioButton -> updateTaxNumberVisibility(false)
                }
            }
        })
        findViewById<TextView>(R.id.confirmButton).setText("提交")
        setClickThrottle(findViewById<TextView>(R.id.confirmButton) ,1)
        setClickThrottle(findViewById<View>(R.id.moreContentBg) ,1)
        SoftKeyboardAdjuster.attach(this,R.id.invoiceInputScrollView,R.id.receiptEmailEditText)
        // Called after the views are set up, because the result is written into the EditTexts by
        // fillLastRecord.
        presenter?.loadLastRecord()
    }



    override fun getLayoutResId(): Int = R.layout.activity_input_invoice

    override fun shouldShowToolbar(): Boolean = true

    override fun getTitleResId(): Int = R.string.invoice_input_title

    /**
     * Only fills text fields and leaves the radio selection as it is, so a tax number is filled in
     * even when personal is selected.
     */
    override fun fillLastRecord(lastRecordData: LastInvoiceRecordResponse.DataBean) {
        findViewById<EditText>(R.id.receiptEmailEditText).setText(lastRecordData.email)
        findViewById<EditText>(R.id.taxNumberText).setText(lastRecordData.invoiceNumber)
        findViewById<EditText>(R.id.lookUpInfoEditText).setText(lastRecordData.invoiceTitle)
    }

    override fun attachView(presenter: InvoiceInfoPresenter?) {
        setPresenter(presenter)
    }

}

/*
 * The confirm button runs confirm, which checks the name first and then the account, and opens
 * ConfirmDialog with both values. The dialog binds the two values and the activity itself as
 * presenter, so a tap on either value calls onNameViewClick or onAccountViewClick, which close the
 * dialog and focus that input. Tapping confirmInfoText closes the dialog, and handOn returns
 * RESULT_OK with orderNo, name and account before finishing.
 */
package com.dalribex.join.ui.alipay

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalribex.join.R
import com.dalribex.join.binding.ConfirmInfoBinding
import com.dalribex.join.binding.JoinInputAlipayAccountBinding
import com.dalribex.join.presenter.ConfirmInfoPresenter
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.dialog.BaseDialog
import com.velnono.base.viewmodel.BaseViewModel
import com.velnono.base.widget.TopBarLayout
import com.velnono.toast.ToastUtils

/**
 * 加盟订单出售后的收款账户：填写收款的姓名和支付宝账号，在确认弹窗里核对，点姓名或账号回到输入框修改。
 * extra orderNo 为订单号。加盟接口里没有收这两项的路径，确认后它们连同 orderNo 作为页面结果交回
 */
class JoinInputAlipayAccountActivity : MvvmActivity<JoinInputAlipayAccountBinding, BaseViewModel>(),
    ConfirmInfoPresenter {

    private var orderNo: String? = null
    /**
     * Kept so that the presenter callbacks can close the dialog that is showing.
     */
    private var confirmDialog: ConfirmDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_join_input_alipay_account

    override fun createTopBar(): TopBarLayout = mViewDataBinding.topBar

    override fun getTopBarTitle(): String = "收款账户"

    // 没有要请求的接口，不用 ViewModel
    override fun createViewModel(): BaseViewModel? = null

    override fun initData(savedInstanceState: Bundle?) {
        orderNo = intent.getStringExtra("orderNo")
        mViewDataBinding.confirmButton.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val name = mViewDataBinding.nameEditText.text.toString()
        // The input is not trimmed, so a name of only spaces passes; because the name is checked
        // first, only its message shows when both fields are empty.
        if (name.isEmpty()) {
            ToastUtils.show("请输入您的姓名")
            return
        }
        val account = mViewDataBinding.accountEditText.text.toString()
        if (account.isEmpty()) {
            ToastUtils.show("请输入支付宝账号")
            return
        }
        // A new dialog is built for each confirmation and holds the values read just now.
        confirmDialog = ConfirmDialog(name, account).apply { show() }
    }

    override fun onNameViewClick() {
        confirmDialog?.dismiss()
        mViewDataBinding.nameEditText.requestFocus()
    }

    override fun onAccountViewClick() {
        confirmDialog?.dismiss()
        mViewDataBinding.accountEditText.requestFocus()
    }

    private fun handOn(name: String, account: String) {
        // orderNo is passed back just as initData read it, and is null when the extra was absent.
        setResult(RESULT_OK, Intent().putExtra("orderNo", orderNo).putExtra("name", name).putExtra("account", account))
        finish()
    }

    /**
     * 确认收款信息的弹窗
     */
    private inner class ConfirmDialog(private val name: String, private val account: String) :
        BaseDialog<ConfirmInfoBinding>(this@JoinInputAlipayAccountActivity) {

        override fun getLayoutId(): Int = R.layout.join_dialog_input_alipay_account_confirm

        override fun initView() {
            binding.setName(name)
            binding.setAccount(account)
            binding.setPresenter(this@JoinInputAlipayAccountActivity)
            setClickListener(binding.confirmInfoText)
        }

        override fun onClick(view: View) {
            // Only confirmInfoText is registered, so any click here is the final confirmation.
            dismiss()
            handOn(name, account)
        }
    }
}

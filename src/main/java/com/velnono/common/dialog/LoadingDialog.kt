/*
 * Shows the dialog_loading layout through BaseDialog, with no extra view setup.
 */
package com.velnono.common.dialog

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnono.base.dialog.BaseDialog
import com.velnono.common.R

class LoadingDialog(context: Context) : BaseDialog<ViewDataBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading
    }

    /**
     * Answers false to BaseDialog's outside-touch cancel check for this dialog.
     */
    override fun isTouchOutsideCancelable(): Boolean {
        return false
    }

    override fun initView() {
    }
}

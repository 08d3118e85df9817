/*
 * Shows a loading dialog from dialog_new_loading that the back button cannot cancel.
 */
package com.belmera.runningman.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.velnono.base.dialog.BaseDialog
import com.belmera.runningman.R

class LoadingDialog(context: Context):BaseDialog<ViewDataBinding>(context) {
    override fun getLayoutId(): Int = R.layout.dialog_new_loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set right after the base onCreate, and initView adds nothing more.
        setContentView(R.layout.dialog_new_loading)
    }

    override fun initView() {

    }

    override fun isCancelOnBack(): Boolean = false

}

/*
 * Edits a remark: the text box is prefilled from viewModel's remark, a counter shows the current
 * length against 100, and the top bar's 提交 button writes non-empty text back to remark before
 * closing the screen. The AppViewModel fetched in initBeforeViewModel is what getBindingConfig
 * binds to the layout.
 */
package com.belmera.runningman.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.velnono.base.binding.BindingHolder
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.databinding.RemarkBaseBinding
import com.belmera.runningman.viewmodel.AppViewModel

/**
 * 备注
 */
class RemarkActivity : MvvmActivity<RemarkBaseBinding>() {

    /**
     * Stays null until initBeforeViewModel fetches it from the activity's ViewModelProvider;
     * getBindingConfig passes whatever it holds at that moment to the BindingHolder.
     */
    private var sharedViewModel: AppViewModel? = null

    companion object RemarkNavigator {
        /**
         * Starts the screen with an explicit Intent and no extras, so the starting text comes only
         * from viewModel's remark.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, RemarkActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_remark

    override fun getBindingConfig(): BindingHolder =
        BindingHolder(R.layout.activity_remark, sharedViewModel)

    override fun createTopBar(): TopBarLayout = mViewDataBinding.mTopBarLayout

    override fun initBeforeViewModel() {
        sharedViewModel = getViewModelProvider(this).get(AppViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewDataBinding?.setVariable(BR.clickHandler, ClickHandler())
        // Prefills the box only when a remark is already set, so a first visit starts empty
        // instead of showing the text "null".
        if (viewModel?.remark?.get() != null) {
            mViewDataBinding?.remarkEdit?.setText(viewModel?.remark?.get().toString())
        }

        // Only the after-change callback acts: typing a 12-character remark makes the counter read
        // 12/100.
        mViewDataBinding?.remarkEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 通过回调，获得当前输入文字的长度
                mViewDataBinding?.textNumView?.text = "${s?.length.toString()}/100"
            }
        })

        mViewDataBinding?.mTopBarLayout?.setTopRightButtonTextSingleColor(R.color.color_e73238)
        // Stores the text only when it is non-empty, so clearing the box keeps the previous
        // remark; the screen closes either way.
        mViewDataBinding?.mTopBarLayout?.addRightTextButton("提交", Color.WHITE)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edGoodsTypeRemark).text.toString()))
                    viewModel?.remark?.set(findViewById<EditText>(R.id.edGoodsTypeRemark).text.toString())

                finish()
            }
        })
    }

    override fun getTopBarTitle(): String = "备注"

    inner class ClickHandler {

        fun onConfirmClick() {

        }
    }
}

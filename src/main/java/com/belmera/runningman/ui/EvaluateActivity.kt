/*
 * Collects two star ratings and a written comment, and submits them for the order id passed in the
 * intent. initData observes the evaluation view model's status and result and keeps a character
 * counter under the text box. It also wires two triggers, the tvAffirm view and a right-hand top
 * bar button, and both call initTopBar to submit. A response with code 200 closes the screen.
 */
package com.belmera.runningman.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.velnono.base.binding.BindingHolder
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.CommonMessageResponse
import com.belmera.runningman.databinding.OrderCommentBinding
import com.belmera.runningman.reuquestviewmodel.OrderEvaluateViewModel
import com.belmera.runningman.viewmodel.AppViewModel

class EvaluateActivity : MvvmActivity<OrderCommentBinding?>() {
    private var evaluateViewModel: OrderEvaluateViewModel? = null
    /**
     * 0 when the intent has no orderId extra.
     */
    private var orderId: Long = 0
    private var sharedViewModel: AppViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate
    }

    override fun getBindingConfig(): BindingHolder {
        return BindingHolder(R.layout.activity_evaluate, sharedViewModel)
    }


    override fun createTopBar(): TopBarLayout {
        return binding!!.mTopBarLayout
    }

    override fun initBeforeViewModel() {
        sharedViewModel = getViewModelProvider(this).get(AppViewModel::class.java)
        evaluateViewModel = getViewModelProvider(this).get(OrderEvaluateViewModel::class.java)
    }

    override fun getTitleText(): String {
        return "评价"
    }

    override fun initData(savedInstanceState: Bundle?) {
        evaluateViewModel?.viewStatusLiveData?.observe(this, this)
        evaluateViewModel?.evaluateResult?.observe(this, object : Observer<CommonMessageResponse?> {
            override fun onChanged(model: CommonMessageResponse?) {
                // Any code other than 200 keeps the screen open so the user can try again.
                if (model!!.code == 200) {
                    finish()
                }
            }
        })
        orderId = intent.getLongExtra("orderId", 0)
        binding?.edOrderSuggest?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against 100, e.g. 37 characters display "37/100". The
                // listener itself does not cap the input.
                binding?.tvTextNum?.text = editable?.length.toString() + "/100"
            }
        })
        setViewClickDuration(findViewById<TextView?>(R.id.tvAffirm))
        binding?.mTopBarLayout?.setTopRightButtonTextSingleColor(R.color.color_e73238)
        // The submit button added here does the same as tvAffirm: both end up in initTopBar.
        binding?.mTopBarLayout?.addRightTextButton("提交", -1)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                initTopBar()
            }
        })
    }

    private fun initTopBar() {
        // Reads the two ratings and the comment at the moment of submitting. toInt truncates, so a
        // rating of 3.5 is sent as 3.
        evaluateViewModel?.submitEvaluation(
            orderId,
            (findViewById<RatingBar>(R.id.rbOrder)).rating.toInt(),
            findViewById<RatingBar>(R.id.rbService).rating.toInt(),
            findViewById<EditText>(R.id.edOrderSuggest).text.toString()
        )
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // Only the confirm view submits. Other views get just the base handling.
        if (view == findViewById<TextView?>(R.id.tvAffirm)) {
            initTopBar()
        }
    }

    companion object {
        fun start(context: Context, orderId: Long?) {
            val intent = Intent()
            intent.putExtra("orderId", orderId)
            intent.setClass(context, EvaluateActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows one relative account's details, identified by the "type" and "id" extras, and lets the
 * user rename its remark or unbind it. onCreateContent reads the extras, builds the presenter and
 * asks it to load the detail, which returns through showRelativeDetail. Tapping the edit icon
 * switches to an edit field; confirming sends a save through a dialog only when the text changed.
 * After a saved rename or an unbind, initToolbar marks the matching list tab for reload.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.relative.RelativeDetailResponse
import com.dalribex.mebikeapp.dialog.DoubleButtonDialogTwo
import com.dalribex.mebikeapp.feature.usercenter.relative.relative_list.RelativeListActivity
import kotlinx.android.synthetic.main.activity_relative_detail.*

class RelativeDetailActivity : BaseActivity(), RelativeDetailView {

    // Created in onCreateContent, so before then the ?. calls in the dialog callbacks do nothing.
    var presenter: RelativeDetailPresenter? = null
        private set
    private var adapter: RelativeDetailAdapter? = null
    // Text the presenter sends in saveRemark through getRemarkName; it is overwritten from the
    // edit field on confirm, before the dialog opens.
    private var remarkName = ""
    // Snapshot taken when editing starts, used to skip the request when nothing changed.
    private var originalRemark = ""
    // Stays -1 when the extra is missing; every request reads it through id().
    private var id = -1
    // 0 or 1 selects which list tab initToolbar marks for reload; 0 also reveals the unbind button. Any
    // other value does neither.
    private var type = -1
    private var items: ArrayList<RelativeDetailResponse.DataBean.ListBean> = ArrayList()

    companion object RelativeDetailLauncher {
        // The extra keys must match the ones onCreateContent reads.
        fun start(type: Int, id: Int, activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, RelativeDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    // Nothing is attached here; the presenter gets this activity through its constructor instead.
    override fun attachView(view: RelativeDetailBaseView?) {
    }

    // Leaves edit mode and marks the list tab for reload; the presenter calls it after a save
    // succeeds, and the confirm branch calls it directly when the text is unchanged.
    override fun showRemarkDisplay() {
        initToolbar()
        remarkNameTv.text = this.remarkName
        editRemarkIv.visibility = View.VISIBLE
        confirmRenameTv.visibility = View.GONE
        remarkNameTv.visibility = View.VISIBLE
        remarkNameEt.visibility = View.GONE
    }

    override fun onUnbindSuccess() {
        initToolbar()
        finish()
    }

    // Despite the name, this marks the list tab of the current type for a reload when
    // RelativeListActivity resumes; it is called both after a saved rename and before finishing on
    // unbind.
    fun initToolbar() {
        if (type == 0)
            RelativeListActivity.setPendingTab(0)
        if (type == 1)
            RelativeListActivity.setPendingTab(1)
    }

    override fun getTitleText(): String {
        return "亲友账号详情"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_relative_detail
    }

    override fun id(): Int {
        return id
    }

    override fun getRemarkName(): String {
        return remarkName
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == editRemarkIv) {
            // For example, confirming "Mom" unchanged after this snapshot sends no request.
            originalRemark = remarkNameTv.text.toString()
            remarkNameEt.setText(originalRemark)
            editRemarkIv.visibility = View.GONE
            remarkNameTv.visibility = View.GONE
            remarkNameEt.visibility = View.VISIBLE
            confirmRenameTv.visibility = View.VISIBLE
        } else if (view == confirmRenameTv) {
            // Stored before the dialog because the presenter reads it only when the save runs.
            remarkName = remarkNameEt.text.toString()
            if (TextUtils.equals(remarkName, originalRemark)) {
                showRemarkDisplay()
                return
            }
            // The request is sent from the dialog's cancelCallback, and the display switches back
            // only once the presenter reports success.
            DoubleButtonDialogTwo.show(
                supportFragmentManager,
                "保存本次编辑吗？",
                "不保存",
                "保存"
            )
                .cancelCallback = {
                    presenter?.saveRemark()
                }
        } else if (view == removeBindTv) {
            // Unbinding runs from the confirmCallback; on success onUnbindSuccess closes this
            // screen.
            DoubleButtonDialogTwo
                .show(
                    supportFragmentManager,
                    "确认要解除绑定吗？",
                    "确认",
                    "再想想"
                ).confirmCallback = {
                    presenter?.unbind()
                }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Built first because loadDetail at the end of this method needs it.
        presenter = RelativeDetailPresenter(this, this)
        val intent = getIntent()
        if (intent != null) {
            // Both default to -1 when missing, so type -1 hides the unbind button and marks no
            // tab.
            type = intent.getIntExtra("type", -1)
            id = intent.getIntExtra("id", -1)
        }
        if (type == 0) {
            removeBindTv.visibility = View.VISIBLE
        }
        adapter = RelativeDetailAdapter(this, items)
        relativeDetailRv.layoutManager = LinearLayoutManager(this)
        relativeDetailRv.adapter = adapter
        // These are the three views setViewClick compares against.
        setClickThrottle(
            editRemarkIv, 1
        )
        setClickThrottle(
            confirmRenameTv, 1
        )
        setClickThrottle(
            removeBindTv, 1
        )
        presenter?.loadDetail()

    }

    override fun showRelativeDetail(data: RelativeDetailResponse.DataBean) {
        remarkName = data.remark
        remarkNameTv.text = remarkName
        // A null or empty list leaves the rows already shown.
        if (data.list != null && data.list.size > 0) {
            // Refilled in place rather than reassigned, so the list object handed to the adapter
            // stays the same.
            items.clear()
            items.addAll(data.list)
            adapter?.notifyDataSetChanged()
        }
    }
}

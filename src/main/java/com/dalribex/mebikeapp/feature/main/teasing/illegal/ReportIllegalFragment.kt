/*
 * Violation report screen that shows violation types in a three-column single-select grid, starts
 * a code scan whose result the presenter looks up, and collects photos and a description before
 * submitting. The presenter is created in initData and triggered from loadData. It reads the
 * user's choices back through the view getters and fills the screen through setIllegalList and
 * setPlateNo. dataList is shared with the adapter by reference, so each change to it is followed
 * by notifyDataSetChanged.
 */
package com.dalribex.mebikeapp.feature.main.teasing.illegal

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.main.ReportIllegalListResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.decoration.GridSpacingItemDecoration
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.android.synthetic.main.fragment_report_illegal.*

class ReportIllegalFragment : BaseLazyLoadFragment(),ReportIllegalView {
    companion object {
        fun newInstance(): ReportIllegalFragment {
            return ReportIllegalFragment()
        }
    }

    private var presenter: ReportIllegalPresenter? = null
    private var adapter: ReportIllegalAdapter? = null
    private var photoFragment: BasePhotoFragment? = null
    // Filled in place by setIllegalList and never reassigned, so the adapter keeps seeing the same
    // list.
    private val dataList = ArrayList<ReportIllegalListResponse.DataBean>()

    // Stays null until setPlateNo runs, and submit is refused while it is empty.
    private var plateNo: String? = null
    // Holds the latest non-empty scan contents for the presenter to read back.
    private var scanResult: String = ""

    override fun getScanResult(): String {
        return scanResult
    }

    override fun initData() {

        bottomViewOkOnlyTv.visibility = View.VISIBLE
        bottomViewOkLeftTv.visibility = View.GONE
        bottomViewOkRightTv.visibility = View.GONE
        bottomViewOkOnlyTv.isEnabled = true
        bottomViewOkOnlyTv.text = "提交"

        // Reuses a restored photo fragment before adding a new one.
        photoFragment = childFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (photoFragment == null) {
            photoFragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(childFragmentManager, photoFragment!!, R.id.photosFragment)
        }
        photoFragment?.setOnChangedListener {
        }
        adapter = ReportIllegalAdapter(context!!, dataList)
        illegalRecyclerView.layoutManager = GridLayoutManager(context!!,3)
        illegalRecyclerView.adapter = adapter
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                // Single-select toggle: remember the tapped item's state, clear every item, then
                // invert the tapped one. Tapping the selected item leaves none selected, and
                // tapping another item selects only that one.
                val state = dataList[position].isSelect
                dataList.forEach {
                    it.isSelect = false
                }
                dataList[position].isSelect = !state
                // Uses a full refresh because up to two cells change background.
                adapter?.notifyDataSetChanged()
                if (TextUtils.isEmpty(plateNo)) {
                }
            }

        })
        // Three spans to match the layout manager, with 15dp of spacing converted to pixels.
        illegalRecyclerView.addItemDecoration(GridSpacingItemDecoration(3, DensityUtils.dp2px(context!!,15f), false))

        presenter = IllegalListPresenter(activity!!, this)

        setThrottledClickListener(bottomViewOkOnlyTv,1)

        inputIllegalEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                faultIntroduceCountTextView.text = "${s?.length ?: 0}/200"
            }
        })
        setThrottledClickListener(bikePlateNoBg,1)
        setThrottledClickListener(bottomViewOkOnlyTv,1)

        SoftKeyboardAdjuster.attach(activity, R.id.scrollerView, R.id.inputIllegalEditText)
    }

    override fun loadData() {
        presenter?.loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 0xC0DE is parsed, and IntentIntegrator reads
        // the scanned contents from the intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 0xC0DE) {
            val result = IntentIntegrator.parseActivityResult(
                requestCode, resultCode, data
            )
            if (result != null && !TextUtils.isEmpty(result.contents)) {
                // Stored before the query call because the presenter reads it back through
                // getScanResult.
                scanResult = result.contents
                presenter?.queryByScanResult()
            }

        }
    }

    override fun getInputText(): String? {
        val content = inputIllegalEditText.text.toString()
        // Trimmed, so leading and trailing spaces are not returned.
        return content.trim()
    }

    override fun getPhotoPaths(): String? {
        return photoFragment?.getUploadUrls()
    }

    // Returns the id of the first selected item as text, or an empty string when none is selected.
    // The toggle keeps at most one item selected.
    override fun getSelectedIllegalId(): String {
        dataList.forEach {
            if (it.isSelect) {
                return it.illegalId.toString()
            }
        }
        return ""
    }

    override fun setIllegalList(illegalList: java.util.ArrayList<ReportIllegalListResponse.DataBean>) {
        dataList.clear()
        dataList.addAll(illegalList)
        adapter?.notifyDataSetChanged()
    }

    override fun setPlateNo(plateNo: String) {
        plateNoTextView.text = plateNo
        this.plateNo = plateNo
    }
    override fun onViewClick(target: View?) {
        super.onViewClick(target)
        when (target?.id) {
            R.id.bikePlateNoBg -> {
                ActivityNavigator.startScan(this, 2)
            }
            R.id.bottomViewOkOnlyTv -> {
                // Checks run in order: bike number, violation type, at least one photo, a
                // description when the last type is selected, then upload state. The first failing
                // check shows a toast and stops.
                if (TextUtils.isEmpty(plateNo)) {
                    ToastUtils.showLibToast(activity, "请输入车辆编号")
                    return
                }
                var selected = false
                dataList.forEach {
                    if (it.isSelect) {
                        selected = true
                        return@forEach
                    }
                }
                if (!selected) {
                    ToastUtils.showLibToast(activity, "请选择违规类型")
                    return
                }

                if (photoFragment?.getPhotoCount() == 0) {
                    ToastUtils.showLibToast(activity, "请上传照片")
                    return
                }

                // The list cannot be empty here, since an item was just found selected. Only the
                // last type requires a description.
                val last = dataList[dataList.size-1]
                if (last.isSelect && ResourceUtils.isEditTextEmpty(inputIllegalEditText)) {
                    ToastUtils.showLibToast(activity, "请输入故障描述")
                    return
                }

                // State 0 submits, and states 1 and 3 show a wait or upload-again toast. Any other
                // value does nothing.
                when(photoFragment?.getUploadState()) {
                    0 -> presenter?.submit()
                    1 -> //先上传图片
                        ToastUtils.showLibToast(context, "图片正在上传中，请稍后")
                    3 -> //先上传图片
                        ToastUtils.showLibToast(context, "图片上传失败，请重新上传")
                }
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_report_illegal

    override fun attachView(presenter: ReportIllegalPresenter?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

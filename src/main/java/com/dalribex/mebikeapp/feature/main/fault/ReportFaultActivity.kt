/*
 * Runs the fault-report screen, where the user scans a bike code, picks damaged parts, adds photos
 * and an optional description, then submits. onCreateContent builds the photo fragment, the
 * presenter and the grid, then asks for the part list, which returns through showFaults. A scan
 * comes back in onActivityResult and is stored. The presenter's plate check then fills plateNo
 * through setPlateNo. On submit, setViewClick validates in a fixed order and stops at the first
 * failure with a toast. Only then does the presenter read the getters and send the report.
 */
package com.dalribex.mebikeapp.feature.main.fault

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.decoration.GridSpacingItemDecoration
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.android.synthetic.main.activity_report_fault.*

class ReportFaultActivity : BaseActivity(), ReportFaultView {
    override fun getTitleText() = "上报故障"
    override fun getLayoutResId() = R.layout.activity_report_fault
    override fun shouldShowToolbar() = true
    private var presenter: ReportFaultPresenter? = null
    private var repairLocationAdapter: RepairLocationAdapter? = null
    // Holds the last non-empty scanned text, which the presenter reads through getScanResult when
    // checking the plate.
    private var scanResult = ""
    // Stays null until a plate check succeeds, and submission is refused while it is null or
    // empty.
    private var plateNo: String? = null
    private var photoFragment: BasePhotoFragment? = null

    override fun attachView(presenter: ReportFaultPresenter?) {
        addLifecycle(presenter)
    }

    // showFaults refills this list in place, and the same list is handed to RepairLocationAdapter,
    // so click positions index straight into it.
    private val troubleTypes = ArrayList<TroubleTypeMoreResponse.DataBean>()

    override fun getScanResult(): String {
        return scanResult
    }

    // Joins the operate values of selected parts with commas in list order. For example, if only
    // parts with operates 5 and 9 are selected, the result is "5,9". With nothing selected, it
    // returns an empty string.
    override fun getOperateList(): String {
        var operateList = ""
        for (dataBean in troubleTypes) {
            if (dataBean.isSelect) {
                operateList = if (operateList.isNullOrEmpty()) {
                    "${dataBean.operate}"
                } else {
                    "$operateList,${dataBean.operate}"
                }
            }
        }
        return operateList
    }

    override fun setPlateNo(plateNo: String) {
        this.plateNo = plateNo
        plateNoTextView.text = plateNo
    }

    override fun showFaults(faultsData: ArrayList<TroubleTypeMoreResponse.DataBean>) {
        troubleTypes.clear()
        troubleTypes += faultsData
        repairLocationAdapter?.notifyDataSetChanged()
    }

    // Builds the four-column fault-part grid with 27dp spacing and wires the select-on-tap
    // behaviour.
    private fun initToolbar() {
        failureLocationRecyclerView.layoutManager = GridLayoutManager(this, 4)
        repairLocationAdapter =
            RepairLocationAdapter(this, troubleTypes, R.layout.item_bike_repair_location)
        failureLocationRecyclerView.adapter = repairLocationAdapter
        failureLocationRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp2px(this, 27f),
                false
            )
        )
        // A tap flips that part's isSelect and redraws the whole grid so the stroke colour
        // follows.
        repairLocationAdapter?.setItemClickListener { _, position ->
            troubleTypes[position].isSelect = !troubleTypes[position].isSelect
            repairLocationAdapter?.notifyDataSetChanged()

            if (plateNo.isNullOrEmpty()) {
            }
        }
    }

    override fun getIntroduce(): String? {
        return faultIntroduceEditText.text.toString()
    }

    override fun getImagesUrl(): String? {
        return photoFragment?.getUploadUrls()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                // parseActivityResult yields null when the result is not a scanner result, and the
                // method stops there.
                val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data) ?: return
                if (!TextUtils.isEmpty(scanResult.contents)) {
                    this.scanResult = scanResult.contents
                    presenter?.checkPlateNo()
                }
            }
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v?.id) {
            R.id.bikePlateNoBg -> {
                ActivityNavigator.openScan(this, 2)
            }
            R.id.bottomViewOkOnlyTv -> {
                if (plateNo.isNullOrEmpty()) {
                    ToastUtils.showLibToast(this, "请输入车辆编号")
                    return
                }

                var hasBadPosition = false
                for (dataBean in troubleTypes) {
                    if (dataBean.isSelect) {
                        hasBadPosition = true
                        break
                    }
                }

                if (!hasBadPosition) {
                    ToastUtils.showLibToast(this, "请选择损坏位置")
                    return
                }
                // When photoFragment is null the comparison is false, so this check does not
                // block.
                if (photoFragment?.getPhotoCount() == 0) {
                    ToastUtils.showLibToast(this, "请上传照片")
                    return
                }

                // Choosing the last part in the list requires a description. Indexing size - 1
                // cannot fail here, because the previous check guarantees at least one entry.
                if (troubleTypes[troubleTypes.size - 1].isSelect) {
                    if (faultIntroduceEditText.text.toString().isEmpty()) {
                        ToastUtils.showLibToast(this, "请输入故障描述")
                        return
                    }
                }

                // upload state: 0 done, 1 uploading, 3 failed
                when (photoFragment?.getUploadState()) {
                    3 -> {
                        ToastUtils.showLibToast(this, "图片上传失败，请重新上传")
                    }
                    1 -> {
                        ToastUtils.showLibToast(this, "图片正在上传中，请稍后")
                    }
                    // Only a finished upload reaches the presenter. A failed or in-progress upload
                    // shows a toast, and any other state does nothing.
                    0 -> {
                        presenter?.submitReport()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        bottomViewOkOnlyTv.visibility = View.VISIBLE
        bottomViewOkLeftTv.visibility = View.GONE
        bottomViewOkRightTv.visibility = View.GONE
        bottomViewOkOnlyTv.isEnabled = true
        bottomViewOkOnlyTv.text = "提交"

        // Reuses a fragment already in the photosFragment container, for example after the
        // activity is recreated, and adds a new one only when none is found.
        photoFragment = supportFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (photoFragment == null) {
            photoFragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(supportFragmentManager, photoFragment!!, R.id.photosFragment)
        }
        photoFragment?.setOnChangedListener { }

        presenter = ReportFaultPresenterImpl(this, this)
        // The grid and its adapter exist before loadTroubleTypes, so showFaults has an adapter to
        // notify.
        initToolbar()

        faultIntroduceEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows start + count over 200. Appending one character to a three-character text
                // gives start 3 and count 1, so it shows "4/200".
                faultIntroduceCountTextView.text = "${start + count}/200"
            }
        })

        // These are the two views whose ids setViewClick handles.
        setClickThrottle(bikePlateNoBg, 1)
        setClickThrottle(bottomViewOkOnlyTv, 1)

        //加载损坏位置
        presenter?.loadTroubleTypes()

        SoftKeyboardAdjuster.attach(this, R.id.reportFaultScrollView, R.id.faultIntroduceEditText)
    }
}

/*
 * Shows one repair order's details. It reads the order ID from the launching intent, creates a
 * presenter that requests the detail, and fills three label rows, a four-column image grid and a
 * progress list from the result. The two adapters are built over lists this activity owns, and a
 * new result refills those lists in place before the adapters are notified.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse
import kotlinx.android.synthetic.main.activity_repair_ditail_shopping.*

class ShoppingRepairDetailActivity : BaseActivity(), ShoppingRepairDetailView {

    // start stores the ID under "pmallMaintainId", the same key onCreateContent reads, so the two
    // keys must stay identical.
    companion object launcher{
        @JvmStatic
        fun start(activity:Activity,id:Int?){
            val intent = Intent(activity, ShoppingRepairDetailActivity::class.java)
            intent.putExtra("pmallMaintainId",id)
            activity.startActivity(intent)
        }
    }
    private var presenter: ShoppingRepairDetailPresenter? = null

    // 传递的订单ID
    private var maintainId=0

    // 图片列表Adapter
    private var imageAdapter: ShoppingRepairImageAdapter? = null

    // 进度列表Adapter
    private var progressAdapter: ShoppingRepairProgressAdapter? = null

    // 图片列表
    private val imageUrls = ArrayList<String>()

    // 进度列表
    private val progressItems = ArrayList<ShoppingRepailDetailResponse.DataBean.ResultBean>()

    /**
     * 获取布局文件
     * @return Int
     */
    override fun getLayoutResId()=R.layout.activity_repair_ditail_shopping

    /**
     * 获取标题
     * @return String?
     */
    override fun getTitleText()="订单详情"


    // The presenter reads this value when it builds the request, so it is only meaningful after
    // onCreateContent has parsed the intent.
    override fun getMaintainId()=maintainId
    
    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            // If the extra is absent, maintainId stays 0.
            maintainId = it.getIntExtra("pmallMaintainId", 0)
        }
        // The presenter is created after maintainId is set, and loadDetail at the end reads it, so
        // this order must hold.
        presenter=ShoppingRepairDetailPresenter(this,this)
        // Both adapters are given imageUrls and progressItems, which showRepairDetail clears and
        // refills rather than replacing.
        imageAdapter=ShoppingRepairImageAdapter(this,imageUrls,R.layout.item_pic_only)
        // 进度
        progressAdapter=ShoppingRepairProgressAdapter(this,progressItems,R.layout.item_progress_repair_detail)

        // Four columns, so for example six images lay out as two rows of 4 and 2.
        repairImagesRv.layoutManager= GridLayoutManager(this,4)
        repairImagesRv.adapter=imageAdapter
        orderDetailResultRv.layoutManager=LinearLayoutManager(this)
        orderDetailResultRv.adapter=progressAdapter
        
        presenter?.loadDetail()
    }

    // Text is assigned first, then any row whose value is empty has both its label and its content
    // hidden; this method only ever hides rows and never makes them visible again.
    override fun showRepairDetail(data: ShoppingRepailDetailResponse.DataBean) {
        repairLocationContentTv.text=data.damagedPart
        repairTimeContentTv.text=data.createTime
        repairDescContentTv.text=data.description
        // 如果数据为空，则不显示该行
        if (TextUtils.isEmpty(data.damagedPart)) {
            repairLocationTv.visibility= View.GONE
            repairLocationContentTv.visibility= View.GONE
        }
        if (TextUtils.isEmpty(data.createTime)) {
            repairTimeTv.visibility= View.GONE
            repairTimeContentTv.visibility= View.GONE
        }
        if (TextUtils.isEmpty(data.description)) {
            repairDescTv.visibility= View.GONE
            repairDescContentTv.visibility= View.GONE
        }

        // 图片
        data.imgages?.let {
            // Runs only for a non-null image list, so a null list leaves any earlier images on
            // screen.
            imageUrls.clear()
            imageUrls.addAll(it)
            imageAdapter?.notifyDataSetChanged()
        }
        // 进度
        data.result?.let {
            // Same rule as the images: a null result list keeps the previous progress items.
            progressItems.clear()
            progressItems.addAll(it)
            progressAdapter?.notifyDataSetChanged()
        }
        
    }


    override fun attachView(presenter: RepairDetailCallback?) {

    }

    override fun shouldShowToolbar() = true
}

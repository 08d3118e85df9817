/*
 * Shows the user's coupons and lets them pick at most one, returning the choice to the caller as
 * an activity result. `start` packs the caller's options into the intent. `initData2` reads them,
 * sets the empty-state text and bottom bar by `bizType`, creates the presenter and adapter, and
 * auto-refreshes; pages come back through `setCoupons`. `checkedPosition` indexes the `coupons`
 * list that the adapter shares. Both the confirm buttons and back press turn it into result 12
 * with the coupon extras, or 13 when nothing valid is selected.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.CouponsResponse
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsAdapter
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SelectCouponActivity : BaseRefreshActivity<SelectCouponPresenter, SelectCouponView>(), SelectCouponView {

    /**
     * Created in `initData2`; before that, refresh and load-more calls are skipped.
     */
    private var mapPresenter: CouponListPresenter? = null
    private var packageItemIds: String? = null

    protected override fun shouldShowToolbar(): Boolean {
        return true
    }

    protected override fun getPageTitle(): String {
        return "选择优惠券"
    }

    protected override fun refreshData() {
        mapPresenter?.onRefresh()
    }

    protected override fun loadMoreData() {
        mapPresenter?.loadFirstPage()
    }

    fun getCoupons(): ArrayList<CouponsResponse.DataBean.UserCouponListBean> {
        return coupons
    }

    /**
     * Passed to the adapter and mutated in place, so changes show after `notifyDataSetChanged`.
     */
    private val coupons = ArrayList<CouponsResponse.DataBean.UserCouponListBean>()
    fun getAdapter(): CouponsAdapter? {
        return adapter
    }

    private var adapter: CouponsAdapter? = null
    /**
     * Id of the coupon chosen before opening this screen; -1 when none was passed.
     */
    private var initialCouponId: Int = -1
    private var rechargeBottomView: View? = null
    val type: Int get() = bizType
    /**
     * Read from the "type" extra. 5 swaps in the recharge bottom bar and amount fields; 3 shows
     * the bottom confirm bar.
     */
    private var bizType: Int = -1
    override fun type(): Int {
        return bizType
    }


    private var sellWayId = -1
    private var rechargeAmount: Double = 0.0
    override fun getSellWayId(): Int {
        return sellWayId
    }

    override fun getRechargeAmount(): Double {
        return rechargeAmount
    }

    override fun initToolbar(): BaseRecyclerAdapter<Any?> {
        return adapter as BaseRecyclerAdapter<Any?>
    }

    override fun getPackageItemIds(): String? {
        return packageItemIds
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Both the normal and the recharge confirm button end the screen the same way.
        if (v == findViewById<TextView>(R.id.confirmButton) || v == findViewById<TextView>(R.id.rechargeCouponConfirmButton)) {
            val data = Intent()
            // Bounds check example: with 3 coupons, position 2 returns that coupon and position 3
            // returns 13.
            if (checkedPosition != -1 && coupons.size - 1 >= checkedPosition) {
                data.putExtra("couponId", coupons[checkedPosition].id)
                data.putExtra("couponAmount", coupons[checkedPosition].amount)
                data.putExtra("couponType", coupons[checkedPosition].couponType)
                data.putExtra("couponAmountStr", coupons[checkedPosition].amountStr)
                data.putExtra("dscountedNum", coupons[checkedPosition].dscountedNum)
                setResult(12, data)
            } else {
                setResult(13)
            }
            finish()
        }
    }

    /**
     * -1 means no coupon is selected.
     */
    var checkedPosition: Int = -1

    override fun setCoupons(couponsList: List<CouponsResponse.DataBean.UserCouponListBean>?, isRefresh: Boolean) {

        if (couponsList != null)
            // Fewer than 20 items is taken as the last page and disables load-more; exactly 20
            // keeps it on. A null list leaves the setting unchanged.
            if (couponsList.size < 20)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            else
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(true)

        // Refresh replaces the list; otherwise the page is appended.
        if (isRefresh)
            coupons.clear()

        if (!CollectionUtils.isEmpty(couponsList) && couponsList != null) {
            coupons.addAll(couponsList)
            // Rescans the whole list after every page to re-mark the preselected coupon. For type
            // 5 this also fills the bottom bar with its amount and a count of "1".
            for ((index, item) in coupons.withIndex()) {
                if (item.id == initialCouponId) {
                    val couponAmount = item.amount
                    checkedPosition = index
                    item.isChecked = true
                    if (bizType == 5) {
                        findViewById<TextView>(R.id.addNumTv).text = couponAmount.toString()
                        findViewById<TextView>(R.id.pieceTextTv).text = "1"
                    }
                }
            }
        }
        // Runs even for an empty page, so a cleared refresh is redrawn.
        adapter?.notifyDataSetChanged()
    }

    override fun initData2() {
        initialCouponId = intent.getIntExtra("couponId_cache", -1)
        bizType = intent.getIntExtra("type", -1)
        sellWayId = intent.getIntExtra("sellWayId", -1)
        rechargeAmount = intent.getDoubleExtra("rechargeAmount", 0.0)
        packageItemIds = intent.getStringExtra("packageItemIds")

        // 设置无数据时图片宽高
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.width = ResourceUtils.dpToPx(40f)
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.height = ResourceUtils.dpToPx(40f)
        ImageLoader.loadImage(R.mipmap.pic_coupon_nodata, findViewById<ImageView>(R.id.noDataImageView))

        if (bizType == 5) {
            findViewById<TextView>(R.id.noDataTextView).text = "暂无充返券可用"
        } else {
            findViewById<TextView>(R.id.noDataTextView).text = "暂无优惠券"
        }
        mapPresenter = CouponListPresenter(this, this)
        adapter = CouponsAdapter(this, coupons, (1), bizType)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // 类型为3时显示底部按钮
        if (bizType == 3) {
            findViewById<View>(R.id.bottomLayout).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.bottomLineImageView).visibility = View.GONE
            findViewById<TextView>(R.id.confirmButton).text = "确定"
        }
        // The recharge layout replaces the common bottom bar. Its confirm button exists only after
        // `addView`, so its throttle is set here.
        if (bizType == 5) {
            title = getString(R.string.title_select_coupon_recharge)
            findViewById<LinearLayout>(R.id.commonBottomLayout).removeAllViews()
            rechargeBottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_recharge_coupon, null)
            findViewById<LinearLayout>(R.id.commonBottomLayout).addView(rechargeBottomView)
            setClickThrottle(findViewById<TextView>(R.id.rechargeCouponConfirmButton), 1)
        }
        adapter?.setItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Unavailable or expired coupons ignore taps.
                if (coupons[position].isAvailable == 0 || coupons[position].isExpired == 1) return
                // Tapping the selected coupon deselects it and, for type 5, resets the bottom
                // values to "0".
                if (coupons[position].isChecked) {
                    coupons[position].isChecked = false
                    adapter?.notifyDataSetChanged()
                    checkedPosition = -1

                    if (type == 5) {
                        findViewById<TextView>(R.id.addNumTv).text = "0"
                        findViewById<TextView>(R.id.pieceTextTv).text = "0"
                    }
                    return
                }
                checkedPosition = position
                // Single selection: all flags are cleared before the tapped coupon is marked.
                for (item in coupons) {
                    item.isChecked = false
                }
                coupons[position].isChecked = true


                // 更新底部ui
                if (type == 5) {
                    findViewById<TextView>(R.id.addNumTv).text = coupons[position].amount.toString()
                    findViewById<TextView>(R.id.pieceTextTv).text = "1"

                }

                adapter?.notifyDataSetChanged()
            }
        })
        adapter?.setItemLongClickListener(object : BaseCommonAdapter.OnItemLongClickListener {
            override fun onItemLongClick(itemView: View, position: Int) {
                // Only a long press reported for the expand icon toggles the item's expanded
                // state.
                if (itemView.id == R.id.expandIv) {
                    coupons[position].isExpend = !coupons[position].isExpend
                    adapter?.notifyDataSetChanged()
                }
            }
        })
        setClickThrottle(findViewById<TextView>(R.id.confirmButton), 1)
    }

    override fun onBackPressed() {
        val data = Intent()
        // Leaving with back returns the current selection with the same extras as confirming.
        if (checkedPosition != -1 && coupons.size - 1 >= checkedPosition) {
            data.putExtra("couponId", coupons[checkedPosition].id)
            data.putExtra("couponAmount", coupons[checkedPosition].amount)
            data.putExtra("couponAmountStr", coupons[checkedPosition].amountStr)
            data.putExtra("couponType", coupons[checkedPosition].couponType)
            data.putExtra("dscountedNum", coupons[checkedPosition].dscountedNum)
            setResult(12, data)
        } else {
            setResult(13)
        }
        super.onBackPressed()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 启动者
    ///////////////////////////////////////////////////////////////////////////

    companion object launcher {

        /**
         * Every option has a default, so callers pass only what applies; the caller's
         * `requestCode` comes back with the result.
         */
        fun start(activity: Activity, requestCode: Int, couponId: Int? = -1,
                  type: Int? = -1,rechargeAmount: Double? = 0.0, packageItemIds: String? = "", sellWayId: Int? = -1) {
            val intent = Intent()
            intent.putExtra("couponId_cache", couponId)
            intent.putExtra("type", type)
            intent.putExtra("sellWayId", sellWayId)
            intent.putExtra("rechargeAmount", rechargeAmount)
            intent.putExtra("packageItemIds", packageItemIds)
            intent.setClass(activity, SelectCouponActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

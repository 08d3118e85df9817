/*
 * Shows the coupons usable for an order amount and lets the user pick one. The amount arrives
 * through the intent. initData observes the coupon view model's status and coupons, then
 * fetchCoupons(amount) loads the list. Tapping a coupon makes it the only selected one and
 * remembers its id and value text. The confirm button writes these into the shared view model and
 * closes the screen.
 */
package com.belmera.runningman.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.binding.BindingHolder
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.CouponBean
import com.belmera.runningman.databinding.CouponBinding
import com.belmera.runningman.reuquestviewmodel.CouponRequestViewModel
import com.belmera.runningman.ui.adapter.CouponAdapter
import com.belmera.runningman.viewmodel.AppViewModel

class CouponActivity : MvvmActivity<CouponBinding?>(), BindingListAdapter.BindingItemClickListener {
    private var couponAdapter: CouponAdapter? = null
    private var couponViewModel: CouponRequestViewModel? = null
    private var sharedViewModel: AppViewModel? = null
    private var amount = 0.0
    private var couponValueStr: String = ""
    /**
     * 0 means nothing has been selected, and confirming then leaves the shared view model
     * unchanged.
     */
    private var couponId: Long = 0
    private var couponList: ArrayList<CouponBean> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_layout_
    }

    override fun getBindingConfig(): BindingHolder {
        return BindingHolder(R.layout.activity_coupon_layout_, sharedViewModel)
    }


    override fun createTopBar(): TopBarLayout {
        return binding!!.mTopBarLayout
    }

    override fun getTitleText(): String {
        return "选择优惠券"
    }

    override fun initBeforeViewModel() {
        sharedViewModel = getViewModelProvider(this).get(AppViewModel::class.java)
        couponViewModel = getViewModelProvider(this).get(CouponRequestViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        getViewModel()?.selectedTab = 1
        // Defaults to 0.0 when the intent carries no amount.
        amount = intent.getDoubleExtra("amount", 0.0)
        couponViewModel?.viewStatusLiveData?.observe(this, this)
        couponAdapter = CouponAdapter(this)
        initRecyclerView(binding!!.rvCoupon)
        binding!!.rvCoupon.adapter = couponAdapter
        couponViewModel?.coupons?.observe(this, object : Observer<ArrayList<CouponBean>> {
            override fun onChanged(list: ArrayList<CouponBean>) {
                couponList.clear()
                couponAdapter?.setData(list)
                // couponList takes the same list the adapter was given, so click positions map to
                // the same entries.
                couponList = list
                couponAdapter?.notifyDataSetChanged()
            }
        })

        couponViewModel?.fetchCoupons(amount)

        couponAdapter?.itemClickListener = this
        setViewClickDuration(findViewById<TextView>(R.id.tvAffirm))
    }

    companion object {
        fun start(context: Context, amount: Double) {
            val intent = Intent()
            intent.putExtra("amount", amount)
            intent.setClass(context, CouponActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        if (v == findViewById<TextView>(R.id.tvAffirm)) {
            // Only a chosen coupon is written: its value text goes into orderNo and its id into
            // createTime. The screen closes either way.
            if (couponId != 0L) {
                getViewModel()?.orderNo?.set(couponValueStr)
                getViewModel()?.createTime?.set(couponId)
            }
            finish()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val childData = couponList[position]
        // Coupons with status 0 cannot be chosen, so the tap changes nothing.
        if (childData.status == 0) return
        // Exactly one coupon ends up selected. For example, tapping position 2 of four sets
        // isSelect true on index 2 and false on 0, 1 and 3, and stores index 2's id and value
        // text.
        for ((index, couponData) in couponList.withIndex()) {
            if (position == index) {
                couponData.isSelect = true
                couponId = couponData.couponId
                couponValueStr = couponData.couponValueStr
            } else {
                couponData.isSelect = false
            }
        }
        couponAdapter?.notifyDataSetChanged()
    }
}

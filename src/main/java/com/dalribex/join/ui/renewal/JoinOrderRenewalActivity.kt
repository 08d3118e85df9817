/*
 * initData wires up the two lists and the submit button, observes the view model's two LiveData,
 * then calls loadRenewal for orderNo. show copies the text fields into the layout's binding
 * variables by BR id and hands details and products to their adapters. Product taps keep exactly
 * one item selected; submit sends the first selected year to submitRenewal, and the submit result
 * shows a toast and closes the page.
 */
package com.dalribex.join.ui.renewal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.join.BR
import com.dalribex.join.R
import com.dalribex.join.binding.JoinDetailsBinding
import com.dalribex.join.data.beans.JoinOrderRenewalDataBean
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.widget.TopBarLayout
import com.velnono.toast.ToastUtils

/**
 * 加盟订单续约：订单详情、续约说明，选一个续约年限后提交。extra orderNo 为订单号
 */
class JoinOrderRenewalActivity : MvvmActivity<JoinDetailsBinding, JoinOrderRenewalViewModel>() {

    private lateinit var detailAdapter: JoinDetailAdapter
    private lateinit var productAdapter: ProductAdapter
    private var orderNo: String? = null

    override fun getLayoutId(): Int = R.layout.activity_join_order_renewal

    override fun createTopBar(): TopBarLayout = mViewDataBinding.topBar

    override fun getTopBarTitle(): String = "续约"

    override fun createViewModel(): JoinOrderRenewalViewModel =
        ViewModelProvider(this).get(JoinOrderRenewalViewModel::class.java)

    override fun initData(savedInstanceState: Bundle?) {
        orderNo = intent.getStringExtra("orderNo")
        detailAdapter = JoinDetailAdapter(this)
        productAdapter = ProductAdapter(this)
        mViewDataBinding.detailsRecyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.detailsRecyclerView.adapter = detailAdapter
        mViewDataBinding.renewalLimitRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewDataBinding.renewalLimitRecyclerView.adapter = productAdapter
        // Marks only the tapped item: with three years and a tap on position 2, the flags become
        // false, false, true. The whole list is redrawn so that every item updates.
        productAdapter.itemClickListener = BindingListAdapter.BindingItemClickListener { _, position ->
            productAdapter.data.forEachIndexed { index, product -> product.setSelect(index == position) }
            productAdapter.notifyDataSetChanged()
        }
        mViewDataBinding.bottomCommonLayout.rightBottomButton.text = "确认续约"
        mViewDataBinding.bottomCommonLayout.rightBottomButton.setOnClickListener { submit() }

        mViewModel.renewalDataLiveData.observe(this) { show(it) }
        // Any value posted here counts as success; its content is never read.
        mViewModel.submitResultLiveData.observe(this) {
            ToastUtils.show("续约订单已提交")
            finish()
        }
        mViewModel.loadRenewal(orderNo)
    }

    private fun show(data: JoinOrderRenewalDataBean) {
        // setVariable looks these up by BR id, so the layout must declare these variables for the
        // values to show.
        mViewDataBinding.setVariable(BR.title, data.title)
        mViewDataBinding.setVariable(BR.content, data.content)
        mViewDataBinding.setVariable(BR.hint, data.hint)
        mViewDataBinding.setVariable(BR.price, data.price)
        detailAdapter.setData(data.details)
        detailAdapter.notifyDataSetChanged()
        // isSelect values from the response are kept, so a year the server marks as selected can
        // be submitted without a tap.
        productAdapter.setData(data.products)
        productAdapter.notifyDataSetChanged()
    }

    private fun submit() {
        // If several items are selected, as the response may mark them, the first in list order is
        // sent.
        val product = productAdapter.data.firstOrNull { it.isSelect }
        if (product == null) {
            ToastUtils.show("请选择续约年限")
            return
        }
        // Only the year is sent along with orderNo, which is null when the extra was absent.
        mViewModel.submitRenewal(orderNo, product.year)
    }
}

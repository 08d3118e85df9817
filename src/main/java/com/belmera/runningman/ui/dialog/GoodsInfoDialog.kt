/*
 * Lets the user pick one goods type and one goods weight from two three-column grids, then passes
 * both picks to confirmListener when tvAffirm is tapped. On open, the first entry of each
 * non-empty list is marked and remembered as the pick. Each grid tap clears every flag in its list
 * except the tapped one, updates the remembered pick and redraws that grid. The flags live on the
 * list objects passed in, so the caller's lists keep the marks. A null or empty list leaves that
 * pick null.
 */
package com.belmera.runningman.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.dialog.BaseBindingDialog
import com.velnono.base.util.CollectionUtils
import com.velnono.base.util.SpaceItemDecoration
import com.belmera.runningman.R
import com.belmera.runningman.bean.CouponResult
import com.belmera.runningman.databinding.GoodsSelectBinding
import com.belmera.runningman.ui.adapter.GoodsTypeAdapter
import com.belmera.runningman.ui.adapter.GoodsWeightAdapter
import kotlinx.android.synthetic.main.dialog_goods_info.*

/**
 *@Description: 物品信息选择
 */
class GoodsInfoDialog(context: Context, val goodsTypeList: ArrayList<CouponResult.Coupon>?, val goodsWeightsList: ArrayList<CouponResult.CouponGoods>?) : BaseBindingDialog<GoodsSelectBinding>(context) {
    // Receives the current type and weight picks; either is null when its list was null or empty.
    var confirmListener: ((CouponResult.Coupon?, CouponResult.CouponGoods?) -> Unit)? = null
    override fun getBindingLayoutId(): Int = R.layout.dialog_goods_info
    private var goodsTypeAdapter: GoodsTypeAdapter? = null
    private var goodsWeightAdapter: GoodsWeightAdapter? = null

    // 当前选中的物品类型和重量
    private var selectedGoodsType: CouponResult.Coupon? = null
    // Both picks are set only in initView or by the grid listeners, so they always hold the last
    // marked entries.
    private var selectedGoodsWeight: CouponResult.CouponGoods? = null

    override fun initView() {
        // 绑定视图控件
        mViewBinding?.setViewModel(this)
        bindClick(tvAffirm)
        goodsTypeAdapter = GoodsTypeAdapter(context)
        goodsWeightAdapter = GoodsWeightAdapter(context)

        // 获取 RecyclerView
        val rvGoodsType = mViewBinding?.rvGoodsType!!
        val rvGoodsWeight = mViewBinding?.rvGoodsWeight!!

        // 设置 RecyclerView 的布局管理器为 GridLayoutManager
        val spanCount = 3 // 列数
        setupGrid(rvGoodsType, spanCount)
        setupGrid(rvGoodsWeight, spanCount)

        // 设置 Item 间距
        rvGoodsType.addItemDecoration(SpaceItemDecoration(20, 20, 20, 20))
        rvGoodsWeight.addItemDecoration(SpaceItemDecoration(20, 20, 20, 20))


        // The default mark is set before setData, so the first bind already shows entry 0 as
        // chosen; a three-type list starts as checked, unchecked, unchecked.
        if (!CollectionUtils.isEmpty(goodsTypeList)) {
            goodsTypeList!![0].isChecked = true
            selectedGoodsType = goodsTypeList[0]
        }

        if (!CollectionUtils.isEmpty(goodsWeightsList)) {
            goodsWeightsList!![0].isSelected = true
            selectedGoodsWeight = goodsWeightsList[0]
        }
        // 设置适配器的数据源
        goodsTypeAdapter?.setData(goodsTypeList)
        goodsWeightAdapter?.setData(goodsWeightsList)


        rvGoodsType.adapter = goodsTypeAdapter
        rvGoodsWeight.adapter = goodsWeightAdapter

        goodsTypeAdapter?.itemClickListener = GoodsTypeSelectListener()
        goodsWeightAdapter?.itemClickListener = GoodsWeightSelectListener()

    }

    private fun setupGrid(view:RecyclerView,spanCount: Int){
        view.layoutManager= GridLayoutManager(context, spanCount)
        view.setHasFixedSize(true)
    }


    /**
     * 关闭对话框
     */
    fun dismissDialog() {
        dismiss()

    }

    // 物品类型选择点击事件
    inner class GoodsTypeSelectListener : BindingListAdapter.BindingItemClickListener {
        override fun onItemClick(v: View?, position: Int) {
            // Walks the whole list so exactly one coupon stays checked: tapping position 2 of four
            // gives false, false, true, false.
            goodsTypeList?.forEachIndexed { index, coupon ->
                coupon.isChecked = position == index
            }
            selectedGoodsType = goodsTypeList!![position]
            // Every row is redrawn because the position of the previously checked row is not
            // tracked, and that row must lose its mark.
            goodsTypeAdapter?.notifyDataSetChanged()
        }
    }

    // 重量选择点击事件
    inner class GoodsWeightSelectListener : BindingListAdapter.BindingItemClickListener {
        override fun onItemClick(v: View?, position: Int) {
            // Same single-choice rule as the type grid, using isSelected instead of isChecked.
            goodsWeightsList?.forEachIndexed { index, couponGoods ->
                couponGoods.isSelected = position == index
            }

            selectedGoodsWeight = goodsWeightsList!![position]
            goodsWeightAdapter?.notifyDataSetChanged()

        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == tvAffirm) {
            // Passes the current picks even if the user never tapped, which means the preselected
            // first entries.
            confirmListener?.invoke(selectedGoodsType, selectedGoodsWeight)
            dismiss()
        }
    }

    // Back-press cancelling is not overridden here, so it keeps BaseBindingDialog's behaviour.
    override fun isCancelOutside(): Boolean = true
    override fun isDimEnabled(): Boolean = true
}

/*
 * Builds the bike purchase configuration screen from data held by the host BuyBikeConfigActivity:
 * a price list, a four-column color card, and one card per accessory group and per package group,
 * all stacked in buyBikePlantLinearLayout. Each card's click listener flips isClick flags on the
 * shared beans. It reports the choice back to the activity and, for accessories and packages, asks
 * the activity to recompute the price. New totals arrive through updateTotalMoney, which animates
 * the bottom figure from the previous total. The buy button checks that every required group has a
 * selection. The bottom bar opens a summary dialog whose buy button replays that same check.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.ColorAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.FittingsAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.GoodsAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.OrderConfirmInfoDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.PlantItemAdapter
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_buy_bike_plant_new.*
import java.text.DecimalFormat

/**
 * @description 购买车型配置界面fragment
 */
class BuyBikeConfigFragment : BaseFragmentNew() {


    /**
     * Created in bindData and null before it, which is why every notify call goes through a safe
     * call.
     */
    private var colorAdapter: ColorAdapter<BuyBikeConfigResponse.DataBean.ColorsBean>? = null
    /**
     * Created in initData over bikePriceList. Color choices rewrite the first row's image and
     * refresh through this adapter.
     */
    private var bikePriceAdapter: GoodsAdapter? = null
    /**
     * Latest total received by updateTotalMoney. It is passed to the summary dialog under the key
     * totalMoney.
     */
    private var totalMoney: Double = 0.0
    private var df = DecimalFormat("##0.00")
    /**
     * Start value of the next count animation. At 0.0 the first update counts up from zero.
     */
    private var lastMoney: Double = 0.0
    /**
     * Filled in place by bindData. Listeners and the buy check index it by group position, the
     * same index sent to setPackageItemClick.
     */
    private var packagesList: ArrayList<BuyBikeConfigResponse.DataBean.PackagesBean>? =
            arrayListOf()
    /**
     * Filled in place by bindData. Its group index is the one sent to setAccessoryClick, so the
     * order must match the activity's data.
     */
    private var accessoryList: ArrayList<BuyBikeConfigResponse.DataBean.AccessoryListBean>? =
            arrayListOf()
    /**
     * Shared by reference with ColorAdapter, so setting isClick and notifying redraws the
     * selection.
     */
    private var colorList: ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean> = arrayListOf()
    /**
     * Shared by reference with GoodsAdapter. bindData clears and refills it rather than replacing
     * it, so the adapter keeps seeing the same list.
     */
    private var bikePriceList: ArrayList<BuyBikeConfigResponse.DataBean.BikePricesBean> = arrayListOf()


    override fun getLayoutId(): Int {
        return R.layout.fragment_buy_bike_plant_new
    }

    /**
     * Shows the animated price view and hides the static one. INVISIBLE keeps its space. Both
     * clickable views are handled in onViewClick below.
     */
    override fun initData() {
        buyBikeBottomViewOkTv.text = "购买"
        buyBikeBottomViewMoneyChangeTv.visibility = View.VISIBLE
        buyBikeBottomViewMoneyTv.visibility = View.INVISIBLE
        setThrottledClickListener(buyBikeBottomViewOkTv, 1)
        setThrottledClickListener(buyBikePlantBottomLayout, 1)
        /** 车价 */
        titleRecyclerView.layoutManager = LinearLayoutManager(activity)
        bikePriceAdapter = GoodsAdapter(activity, bikePriceList, R.layout.item_buy_bike_info)
        titleRecyclerView.adapter = bikePriceAdapter
    }

    /**
     * The cast is non-nullable, so calling this while detached or under another host activity
     * throws instead of returning null. Callers must run only while attached to
     * BuyBikeConfigActivity.
     */
    fun getBuyBikeActivity(): BuyBikeConfigActivity? {
        return activity as BuyBikeConfigActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 显示加载框
     */
    private fun showActivityLoading() {
        // Delegates to the activity's calculatePrice(true). It runs before the accessory cards and
        // before the package cards are built, and again after every accessory or package selection
        // change.
        getBuyBikeActivity()?.calculatePrice(true)
    }


    /**
     * 配置数据填充
     */
    fun bindData() {
        // Needs the view to exist, since it uses synthetic views and layoutInflater. Cards are
        // appended and nothing here removes earlier ones, so each call adds another full set.
        val bikeConfigData: BuyBikeConfigResponse.DataBean? =
                getBuyBikeActivity()?.getBikeConfigData()
        if (bikeConfigData != null) {
            // A null list from the response leaves the previous contents untouched. Otherwise
            // contents are replaced in place for the adapter.
            if (bikeConfigData.bikePrices != null) {
                bikePriceList.clear()
                bikePriceList.addAll(bikeConfigData.bikePrices)
                bikePriceAdapter?.notifyDataSetChanged()
            }
            if (bikeConfigData.colors != null) {
                colorList.clear()
                colorList.addAll(bikeConfigData.colors)
                //自动选择颜色
                if (colorList.isNotEmpty()) {
                    // A colorId2 of -1 auto-selects the first color. For example, colors [red,
                    // blue] mark red, set position 0, copy red's name and image into the order,
                    // and put red's image on price row 0. Otherwise the loop looks for the
                    // matching colorId. If none matches, no color is flagged.
                    if (getBuyBikeActivity() != null && getBuyBikeActivity()?.getColorId2() == -1) {
                        colorList[0].isClick = true
                        getBuyBikeActivity()?.setColorSelectPosition(0)
                        getBuyBikeActivity()?.getOrderConfirm()?.bikeImgUrl =
                                colorList[0].bikeImgUrl
                        getBuyBikeActivity()?.getOrderConfirm()?.color = colorList[0].name
                        if (bikePriceList.isNotEmpty()) {
                            // Only the first price row carries the bike image, so only it is
                            // updated.
                            bikePriceList[0].imgUrl = colorList[0].bikeImgUrl
                            bikePriceAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        var position: Int
                        for ((c, colorsBean) in colorList.withIndex()) {
                            position = c
                            val colorId = colorsBean.colorId
                            if (getBuyBikeActivity() != null && colorId == getBuyBikeActivity()?.getColorId2()) {
                                colorsBean.isClick = true
                                getBuyBikeActivity()?.setColorSelectPosition(position)
                                //车辆颜色
                                getBuyBikeActivity()?.getOrderConfirm()?.color = colorsBean.name
                                //更新车辆缩略图
                                getBuyBikeActivity()?.getOrderConfirm()?.bikeImgUrl =
                                        colorsBean.bikeImgUrl
                                if (bikePriceList.isNotEmpty()) {
                                    //更新车辆大图
                                    bikePriceList[0].imgUrl = colorsBean.bikeImgUrl
                                    bikePriceAdapter?.notifyDataSetChanged()
                                }
                                // Stops at the first matching colorId, so at most one color is
                                // flagged.
                                break
                            }
                        }
                    }
                }
                // Inflated with a null parent, so the layout root's params are dropped and addView
                // supplies the container's defaults.
                val itemView =
                        layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                val recycleView: RecyclerView =
                        itemView.findViewById(R.id.buyBikePlantRushTimeRecyclerView)
                val title: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeTv)
                val typeTv: TextView = itemView.findViewById(R.id.buyBikePlantTypeTv)
                val detailIv: ImageView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailIv)
                val detailTv: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailTv)
                // The color card has no optional-group label or detail link.
                typeTv.visibility = View.GONE
                detailIv.visibility = View.GONE
                detailTv.visibility = View.GONE
                title.text = "车辆颜色"
                recycleView.layoutManager = GridLayoutManager(activity, 4)
                colorAdapter =
                        ColorAdapter(activity, colorList, R.layout.item_color_select)
                recycleView.adapter = colorAdapter
                //选择颜色
                colorAdapter?.setItemClickListener(object :
                        BaseRecyclerAdapter.OnItemClickListener {
                    // Single choice: all flags are cleared, then the tapped one is set. Unlike the
                    // other cards, this does not check the running animation or request a price
                    // recalculation.
                    override fun onItemClick(view: View, position: Int) {
                        if (colorList.isEmpty()) {
                            return
                        }
                        for (colorsBean in colorList) {
                            colorsBean.isClick = false
                        }
                        colorList[position].isClick = true
                        getBuyBikeActivity()?.setColorSelectPosition(position)
                        //更新车辆缩略图
                        getBuyBikeActivity()?.getOrderConfirm()?.bikeImgUrl =
                                colorList[position].bikeImgUrl
                        //更新车辆颜色
                        getBuyBikeActivity()?.getOrderConfirm()?.color =
                                colorList[position].name
                        if (bikePriceList.isNotEmpty()) {
                            //更新车辆大图
                            bikePriceList[0].imgUrl =
                                    colorList[position].bikeImgUrl
                            bikePriceAdapter?.notifyDataSetChanged()
                        }
                        colorAdapter?.notifyDataSetChanged()
                    }
                })
                // The color card is added before any accessory or package card, which fixes their
                // order on screen.
                buyBikePlantLinearLayout.addView(itemView)
                colorAdapter?.notifyDataSetChanged()
            }
            /**
             * 可选车配
             */
            val accessoryLists: ArrayList<BuyBikeConfigResponse.DataBean.AccessoryListBean>? =
                    bikeConfigData.accessoryList
            // As with prices, a null list keeps what was copied before.
            if (accessoryLists != null) {
                accessoryList?.clear()
                accessoryList?.addAll(accessoryLists)
            }
            val configBeans: List<BuyBikeConfigResponse.DataBean.PackagesBean>? =
                    bikeConfigData.packages
            if (configBeans != null) {
                packagesList?.clear()
                packagesList?.addAll(configBeans)
            }
        }

        // 车配
        val accessoryLists = accessoryList
        if (accessoryLists != null) {
            showActivityLoading()
            for (d in accessoryLists.indices) {
                // Groups without items are skipped but still count in d, so d stays the index into
                // accessoryList.
                if (accessoryLists[d].list == null) {
                    continue
                }
                val required = accessoryLists[d].required
                val plantAdapter = FittingsAdapter(required, activity, accessoryLists[d].list,
                    R.layout.item_inner_buy_bike_plant_fittings
                )
                val itemView =
                        layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                val recycleView: RecyclerView =
                        itemView.findViewById(R.id.buyBikePlantRushTimeRecyclerView)
                val title: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeTv)
                val detailImg: ImageView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailIv)
                val detailTv: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailTv)
                val descTv: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeDescTv)
                val typeTv: TextView = itemView.findViewById(R.id.buyBikePlantTypeTv)
                detailImg.visibility = View.GONE
                detailTv.visibility = View.GONE
                descTv.text = accessoryLists[d].accessoryTypeDesc
                // A null or empty description hides the line entirely.
                if (accessoryLists[d].accessoryTypeDesc == null || accessoryLists[d].accessoryTypeDesc.length == 0) {
                    descTv.visibility = View.GONE
                } else {
                    descTv.visibility = View.VISIBLE
                }
                // The optional label appears only on an optional group that is first or follows a
                // group with a different required value. With required flags [1,0,0,1,0], the
                // label shows on groups 1 and 4. The check compares with the previous group even
                // when that group was skipped.
                if (accessoryLists[d].required == 1) {
                    typeTv.visibility = View.GONE
                } else {
                    if (d == 0) {
                        typeTv.visibility = View.VISIBLE
                    } else {
                        if (accessoryLists[d].required == accessoryLists[d - 1].required) typeTv.visibility =
                                View.GONE else typeTv.visibility =
                                View.VISIBLE
                    }
                }
                title.text = accessoryLists[d].accessoryTypeName
                recycleView.layoutManager = GridLayoutManager(activity, 2)
                recycleView.adapter = plantAdapter
                //选择车配
                plantAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Taps are ignored while the total is counting, so a selection cannot
                        // change mid-animation.
                        if (buyBikeBottomViewMoneyChangeTv.isPlaying) {
                            return
                        }
                        val isClick = accessoryLists[d].list[position].isClick
                        // In a required group, a selected item cannot be unselected. Other items
                        // toggle independently, so several can be selected at once.
                        if (accessoryLists[d].required == 1 && isClick) {
                            return
                        }
                        accessoryLists[d].list[position].isClick = !isClick
                        // The activity is told the new state before the price is recalculated.
                        getBuyBikeActivity()?.setAccessoryClick(d, position, !isClick)
                        showActivityLoading()
                        plantAdapter.notifyDataSetChanged()
                    }
                })
                buyBikePlantLinearLayout.addView(itemView)
            }
        }

        // 套餐
        val packageLists = packagesList
        if (packageLists != null) {
            showActivityLoading()
            for (d in packageLists.indices) {
                // As with accessories, skipped groups still advance d.
                if (packageLists[d].packageItems == null) {
                    continue
                }
                val required = packageLists[d].required
                val plantAdapter = PlantItemAdapter(required, activity,
                    packageLists[d].packageItems,
                    R.layout.item_buy_bike_plant
                )
                val itemView =
                        layoutInflater.inflate(R.layout.item_buy_bike_plant_new, null)
                val recycleView: RecyclerView =
                        itemView.findViewById(R.id.buyBikePlantRushTimeRecyclerView)
                val title: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeTv)
                val detailImg: ImageView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailIv)
                val detailTv: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeDetailTv)
                val descTv: TextView = itemView.findViewById(R.id.buyBikePlantRushTimeDescTv)
                val typeTv: TextView = itemView.findViewById(R.id.buyBikePlantTypeTv)
                descTv.text = packageLists[d].packageDescription
                if (packageLists[d].packageDescription == null || packageLists[d].packageDescription.length == 0) {
                    descTv.visibility = View.GONE
                } else {
                    descTv.visibility = View.VISIBLE
                }
                if (packageLists[d].required == 1) {
                    typeTv.visibility = View.GONE
                } else {
                    if (d == 0) {
                        typeTv.visibility = View.VISIBLE
                    } else {
                        if (packageLists[d].required == packageLists[d - 1].required) typeTv.visibility =
                                View.GONE else typeTv.visibility =
                                View.VISIBLE
                    }
                }
                title.text = packageLists[d].packageName
                recycleView.layoutManager = GridLayoutManager(activity, 2)
                recycleView.adapter = plantAdapter
                plantAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        if (buyBikeBottomViewMoneyChangeTv.isPlaying) {
                            return
                        }
                        val isClick = packageLists[d].packageItems[position].isClick
                        // Packages are single choice. Every item is cleared, then the tapped one
                        // gets the opposite of its old state. Take optional items [A selected, B]:
                        // tapping B leaves only B, and tapping B again leaves none. In a required
                        // group, tapping the selected item does nothing.
                        if (!(packageLists[d].required == 1 && isClick)) {
                            val packageItems = packageLists[d].packageItems
                            val size = packageItems.size
                            var p = 0
                            while (p < size) {
                                packageLists[d].packageItems[p].isClick = false
                                p++
                            }
                            packageLists[d].packageItems[position].isClick = !isClick
                            getBuyBikeActivity()?.setPackageItemClick(d, position, !isClick)
                            showActivityLoading()
                            plantAdapter.notifyDataSetChanged()
                        }
                    }
                })
                // Unlike accessory cards, package cards keep the detail text and image. Both open
                // packageUrl titled with packageName.
                detailTv.setOnClickListener {
                    ActivityNavigator.openWebPage(
                        activity,
                        packageLists[d].packageName, packageLists[d].packageUrl
                    )
                }
                detailImg.setOnClickListener {
                    ActivityNavigator.openWebPage(
                        activity,
                        packageLists[d].packageName, packageLists[d].packageUrl
                    )
                }
                buyBikePlantLinearLayout.addView(itemView)
            }
        }
    }

    /**更新总价**/
    fun updateTotalMoney(totalMoney: Double) {
        // The static text gets the raw Double, for example "￥3299.0", and stays hidden per
        // initData.
        this.totalMoney = totalMoney
        buyBikeBottomViewMoneyTv.text = "￥$totalMoney"
        // Counts from the previous total to the new one over 600 ms. For example, 0.0 then 3299.0
        // animates 0 to 3299, and the next call starts at 3299. Values pass through Float, so
        // large amounts can lose precision.
        buyBikeBottomViewMoneyChangeTv.setNumberRange(lastMoney.toFloat(), this.totalMoney.toFloat())
        buyBikeBottomViewMoneyChangeTv.setDuration(600)
        buyBikeBottomViewMoneyChangeTv.start()
        lastMoney = this.totalMoney
    }

    override fun onViewClick(view: View?) {
        super.onViewClick(view)
        // Each list's first required group with nothing selected shows a toast, "请" plus the group
        // name, and stops that list's loop. The accessory loop still runs after a failed package
        // check, so two toasts can appear.
        if (view == buyBikeBottomViewOkTv) {
            //判断必选是否选择
            //必选包
            var goNext = true
            val packages = packagesList
            if (packages != null) {
                for (i in packages.indices) {
                    // Only groups flagged required == 1 are checked. Optional groups may stay
                    // empty.
                    if (packages[i].required == 1) {
                        var isPackageSelect = false
                        for (packageItemsBean in packages[i].packageItems) {
                            if (packageItemsBean.isClick) {
                                isPackageSelect = true
                            }
                        }
                        if (!isPackageSelect) {
                            ToastUtils.showLibToast(activity, "请" + packages[i].packageName)
                            goNext = false
                            break
                        }
                    }
                }
            }
            val accessories = accessoryList
            if (accessories != null) {
                for (i in accessories.indices) {
                    if (accessories[i].required == 1) {
                        var isAccessorySelect = false
                        for (listBean in accessories[i].list) {
                            if (listBean.isClick) {
                                isAccessorySelect = true
                            }
                        }
                        if (!isAccessorySelect) {
                            ToastUtils.showLibToast(activity, "请" + accessories[i].accessoryTypeName)
                            goNext = false
                            break
                        }
                    }
                }
            }
            if (!goNext) {
                return
            }
            // Reached only when every required package and accessory group has at least one
            // selected item.
            getBuyBikeActivity()?.showPermissionDeniedDialog()
        } else if (view == buyBikePlantBottomLayout) {
            //底部
            val orderConfirmBean = getBuyBikeActivity()?.getOrderConfirm()
            // The dialog opens only when the order has summary rows.
            if (orderConfirmBean != null && orderConfirmBean.listData.isNotEmpty()) {
                val bundle = Bundle()
                // The dialog reads these two keys from its arguments.
                bundle.putDouble("totalMoney", totalMoney)
                bundle.putParcelableArrayList(
                    "infoList",
                    orderConfirmBean.listData
                )
                val orderConfirmInfoDialog = OrderConfirmInfoDialog()
                orderConfirmInfoDialog.setArguments(bundle)
                orderConfirmInfoDialog.show(
                    childFragmentManager,
                    "OrderConfirmInfoDialog"
                )
                // The dialog's buy button clicks the main buy view, so it goes through the same
                // required-selection check.
                orderConfirmInfoDialog.onBuyClickListener = (object :
                        OrderConfirmInfoDialog.OnBuyClickListener {
                    override fun onBuyClick() {
                        buyBikeBottomViewOkTv.performClick()
                    }
                })
            }
        }
    }
}

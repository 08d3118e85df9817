/*
 * Lets the user configure a bike before buying or renting it: a colour always, plus rental
 * durations and a quantity when bikeType is 3, or a horizontal list of use types otherwise. A
 * CarBuySelectPresenterImpl built with this activity loads the data, which arrives through
 * showBikeDetail and showUseTypes. Those methods refill the shared lists, preselect the first
 * entry and notify the adapters. Click listeners keep only the tapped item marked and copy its
 * values into fields such as colorId, leaseCode and herfUrl. On confirm, bikeType picks the
 * destination: a web page for 1, BuyBikeConfigActivity for 2 and CompanyInfoUpActivity for 3.
 */
package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.data.response.main.CarMallSelectColorResponse
import com.dalribex.mebikeapp.data.response.main.CarMallSelectIUseTypeResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.ColorAdapter
import com.dalribex.mebikeapp.feature.personal.company.infoup.CompanyInfoUpActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.activity_car_mall_select.*

class CarMallSelectActivity : BaseActivity(), CarMallSelectView {

    // Puts the product id and bike type under the keys that initData reads back, where the
    // defaults are 1 and -1. A null context starts nothing.
    companion object Launcher {
        @JvmStatic
        fun startCarMallSelect(context: Context?, productId: Int, bikeType: Int?) {
            val intent = Intent(context, CarMallSelectActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("bikeType", bikeType)
            context?.startActivity(intent)
        }
    }

    private var herfUrl: String? = null  //跳转URL
    // Filled from the selected use type only when bikeType is 2, and handed to
    // BuyBikeConfigActivity. secondaryProductType is set only in showUseTypes, from the first use
    // type, and clicks never change it.
    private var goodsType: Int = 0
    private var productType: Int = 0
    private var secondaryProductType: Int = 0
    private var colorId: Int = -1 //车辆颜色ID
    private var leaseCode: String? = null //租赁列表选中项
    // maxPowerValue and maxPowerText both receive mData.maxPower in showBikeDetail and stay empty
    // when it is null. productName likewise holds prodName for the confirm step.
    private var maxPowerValue = ""
    private var productName = ""
    private var productTitle = ""
    private var maxPowerText = ""


    // Selects the screen variant: 3 shows rental durations and quantity, while other values show
    // use types. Confirm acts only on 1, 2 and 3.
    private var bikeType = 1
    private var productId = -1  //商品ID

    private var presenter: CarBuySelectPresenterImpl? = null

    private var colorAdapter: ColorAdapter<BuyBikeConfigResponse.DataBean.ColorsBean>? = null
    private var rentTimeAdapter: RentTimeAdapter? = null
    private var useTypeAdapter: UseTypeAdapter? = null

    // The adapters are given these same list objects. The lists are cleared and refilled in place,
    // then notifyDataSetChanged is called, rather than being reassigned.
    private var colorList = ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean>()
    private var rentTimeList = ArrayList<CarMallSelectColorResponse.DataBean.LeaseDurationListBean>()
    private var useTypeList = ArrayList<CarMallSelectIUseTypeResponse.DataBean>()


    // Reads the launch extras. If the intent carries no bikeType, the screen falls back to the
    // use-type variant with bikeType 1.
    override fun initData() {
        super.initData()
        val intent = this.intent
        if (null != intent) {
            bikeType = intent.getIntExtra("bikeType", 1)
            productId = intent.getIntExtra("productId", -1)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_car_mall_select
    }

    override fun attachView(presenter: CarMallSelectPresenter?) {
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The presenter is given this activity, which exposes bikeType and productId through
        // type() and getProductId(). The load calls at the end of this method run after initData
        // has filled those fields.
        presenter = CarBuySelectPresenterImpl(this, this)

        confirmButton?.setBackgroundResource(R.drawable.a_radius_button_selector)
        confirmButton.text = "确认选择"

        setClickThrottle(confirmButton, 1)
        setClickThrottle(backButtonIv, 1)


        colorShowRv.layoutManager = GridLayoutManager(this, 4)
        colorAdapter = ColorAdapter(this, colorList, R.layout.item_color_select)
        colorShowRv.adapter = colorAdapter
        // Single selection: every colour is unmarked, then the tapped one is marked, its image is
        // shown and its id is kept in colorId. The whole list is redrawn so the old mark
        // disappears.
        colorAdapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ImageLoader.loadImage(bikeImageIv, colorList[position].bikeImgUrl)

                colorList.forEach {
                    it.isClick = false
                }
                colorList[position].isClick = true
                colorId = colorList[position].colorId
                colorAdapter?.notifyDataSetChanged()
            }
        })

        // Only the rental variant shows durations and the quantity picker. Its adapter and
        // listener are created only here, so rentTimeAdapter stays null in the other variants.
        if (bikeType == 3) {
            rentTimeRv.visibility = View.VISIBLE
            rentTimeTitleTv.visibility = View.VISIBLE
            numberButton.visibility = View.VISIBLE
            buyNumTitleTv.visibility = View.VISIBLE

            useTypeRv.visibility = View.GONE
            useTypeTitleTv.visibility = View.GONE

            rentTimeRv.layoutManager = GridLayoutManager(this, 4)
            rentTimeAdapter = RentTimeAdapter(this, rentTimeList)
            rentTimeRv.adapter = rentTimeAdapter
            // Follows the same single-selection pattern as the colours, keeping the tapped
            // duration's code in leaseCode for the rental confirm step.
            rentTimeAdapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                    rentTimeList.forEach {
                        it.isClick = false
                    }
                    rentTimeList[position].isClick = true
                    leaseCode = rentTimeList[position].code
                    rentTimeAdapter?.notifyDataSetChanged()
                }
            })
        } else {
            rentTimeRv.visibility = View.GONE
            rentTimeTitleTv.visibility = View.GONE
            numberButton.visibility = View.GONE
            buyNumTitleTv.visibility = View.GONE

            useTypeRv.visibility = View.VISIBLE
            useTypeTitleTv.visibility = View.VISIBLE

            // In the other variants, use types scroll horizontally. The layout manager is kept in
            // a local so the click handler can query visible positions.
            val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            useTypeRv.layoutManager = layoutManager
            useTypeAdapter = UseTypeAdapter(this,useTypeList)
            useTypeRv.adapter = useTypeAdapter
            useTypeAdapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    useTypeList.forEach {
                        it.isSelected = false
                    }
                    useTypeList[position].isSelected = true
                    useTypeAdapter?.notifyDataSetChanged()

                    // The buy variant (2) copies the product fields that are later passed to
                    // BuyBikeConfigActivity. Any other variant keeps only herfUrl, which variant 1
                    // opens on confirm.
                    if (bikeType == 2){
                        productTitle = useTypeList[position].productTitle
                        goodsType = useTypeList[position].goodsType
                        productType = useTypeList[position].productType
                    }else{
                        herfUrl = useTypeList[position].herfUrl
                    }

                    // 将选中项向列表中间滚动
                    val firstVis = layoutManager.findFirstVisibleItemPosition()
                    val lastVis = layoutManager.findLastVisibleItemPosition()
                    val childAt = useTypeRv.getChildAt(position - firstVis)
                    val leftX = childAt.left
                    val rightChild = useTypeRv.getChildAt(lastVis - position)
                    val rightX = rightChild.left
                    useTypeRv.smoothScrollBy((leftX - rightX) / 2, 0)
                }
            })
        }

        // Variant 2 asks for buy types and the others ask for use types, while the bike detail is
        // requested in every case.
        if (bikeType == 2) {
            presenter?.loadBuyTypes()
        } else {
            presenter?.loadUseTypes()
        }
        presenter?.loadBikeDetail()
    }

    override fun type(): Int {
        return bikeType
    }

    override fun getProductId(): Int {
        return productId
    }

    // Read only in the rental confirm branch, where numberButton is visible.
    fun getBuyNumber(): Int{
        return numberButton.getNumber()
    }

    /**
     * 展示车辆详情内容
     */
    override fun showBikeDetail(mData: CarMallSelectColorResponse.DataBean) {
        // A null or empty colour list leaves the current list and colorId as they are. Otherwise
        // the first colour is preselected: colours with ids 5 and 7 mark the first one and set
        // colorId to 5.
        if (!mData.colors.isNullOrEmpty()) {
            colorList.clear()
            colorList.addAll(mData.colors)
            colorList[0].isClick = true
            colorId = colorList[0].colorId
            colorAdapter?.notifyDataSetChanged()
        }

        // Works the same way for rental durations. Outside variant 3, rentTimeAdapter is null, so
        // the list is filled but no adapter is notified.
        if (!mData.leaseDurationList.isNullOrEmpty()) {
            rentTimeList.clear()
            rentTimeList.addAll(mData.leaseDurationList)
            rentTimeList[0].isClick = true
            leaseCode = rentTimeList[0].code
            rentTimeAdapter?.notifyDataSetChanged()
        }


        // Shows the bike image of the first colour when the list has at least one colour.
        if (colorList.isNotEmpty()) ImageLoader.loadImage(bikeImageIv, colorList[0].bikeImgUrl)
        titleTv.text = mData.prodName
        titleTipsTv.text = mData.prodDesc
        maxSpeedValueTv.text = mData.maxSpeed
        maxMileageValueTv.text = mData.maxPower
        maxPowerValueTv.text = mData.energyConsumption

        mData.maxPower?.let { maxPowerValue = it}

        mData.maxPower


        mData.maxPower?.let { maxPowerText = it }
        mData.prodName?.let { productName = it }
    }

    /**
     * 展示使用类型列表
     */
    override fun showUseTypes(mData: ArrayList<CarMallSelectIUseTypeResponse.DataBean>) {
        // Replaces the use types and preselects the first one, making the same field copies as a
        // click on it. The difference is that secondaryProductType is set only here.
        if (!mData.isNullOrEmpty()){
            useTypeList.clear()
            useTypeList.addAll(mData)
            useTypeList[0].isSelected = true
            if (bikeType == 2){
                productTitle = useTypeList[0].productTitle
                goodsType = useTypeList[0].goodsType
                productType = useTypeList[0].productType
                secondaryProductType = useTypeList[0].productType
            }else{
                herfUrl = useTypeList[0].herfUrl
            }
            useTypeAdapter?.notifyDataSetChanged()
        }
    }

    // Confirm and back clicks go through setClickThrottle, set up in onCreateContent. If bikeType
    // is outside 1 to 3, confirm does nothing.
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        view?.let {
            when {
                //确认
                it == confirmButton -> {
                    when (bikeType) {
                        1 -> {
                            // herfUrl is the URL of the selected use type, or null if no use types
                            // were loaded.
                            ActivityNavigator.openWebPage(this, "", herfUrl)
                        }
                        2 -> {
                            // The third argument joins the name and title with no separator: "M5"
                            // and "Pro" give "M5Pro".
                            BuyBikeConfigActivity.start(this, 0, "$productName" + productTitle , maxPowerValue, maxPowerText, "", goodsType,productId,productType,"",0,colorId,secondaryProductType)
                        }
                        3 -> {
                            // Passes the product, the chosen colour, the quantity from
                            // numberButton and the selected lease code converted to a string.
                            CompanyInfoUpActivity.start(this,productId,colorId,getBuyNumber(),leaseCode.toString())
                        }
                    }
                }
                //返回
                it == backButtonIv -> finish()
            }
        }
    }
}

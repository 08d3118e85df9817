/*
 * Shows the configuration page for one bike product. The product id comes from the launching
 * intent and is handed to the presenter. The presenter replies through showBikeConfig, which fills
 * the header (name, speed, power, image) and the shared goods list behind the RecyclerView. The
 * header values are also cached in fields so a long-press on a goods row can open
 * BuyBikeConfigActivity with them. Until showBikeConfig has run with a product, those cached
 * fields are still empty strings.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusivePresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusivePresenterImpl
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import kotlinx.android.synthetic.main.activity_about_bike_config.*

class AboutBikeConfigAct : BaseActivity() ,AboutExclusiveView{
    override fun getLayoutResId(): Int {
        return R.layout.activity_about_bike_config
    }
    // Left empty; the presenter is built directly in onCreateContent instead.
    override fun attachView(presenter: AboutExclusivePresenter?) {
    }

    private var presenter: AboutExclusivePresenter? = null
    // Stays null if the intent lacks the "productId" extra, and is passed to loadBikeConfig
    // unchanged.
    private var productId: String? = null

    private var adapter: BikeConfigAdapter? = null
    private fun setupRecyclerView() {
        // The adapter receives the same goodsList instance, so showBikeConfig only refills that
        // list and notifies the adapter instead of building a new one.
        adapter = BikeConfigAdapter(this, goodsList, R.layout.adapter_about_config)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private val goodsList = ArrayList<BikeConfigBean.DataBean.PmallGoodsBoListBean>()
    // Cached header values, filled by showBikeConfig and read through the getters below and by the
    // long-press handler.
    private var imgUrl :String = ""

    fun getImgUrl():String{
        return imgUrl
    }
    private var bikeName : String = ""
    fun getBikeName():String{
        return bikeName
    }
    private var maxPower :String = ""
    fun getMaxPower():String{
        return maxPower
    }
    private var maxSpeed :String = ""
    fun getMaxSpeed():String{
        return  maxSpeed
    }
    override fun showBikeConfig(bean: BikeConfigBean?) {
        // A missing response or missing data hides the config layout and shows the no-data view;
        // the next check then stops processing.
        if (bean?.data == null ){
            bikeConfigLayout.visibility = View.GONE
            llNodata.visibility = View.VISIBLE
        }
        if (bean== null || bean.data==null)return
        val shoppingDetail = bean.data.pmallProductBo
        if(shoppingDetail!=null){
            bikeConfigLayout.visibility = if(shoppingDetail != null){
                View.VISIBLE
            }else{
                View.GONE
            }
            bikeTitleName.text = shoppingDetail.name?:""
            // String templates render a null speed or power as the text "null".
            buyBikeInfoLeftContentTv.text = "${shoppingDetail.maxSpeed}"+""
            buyBikeInfoRightContentTv.text = "${shoppingDetail.maxPower}" + ""
            ImageLoader.load(bugBikePicImageView,shoppingDetail.imgUrl?:"")

            // toString on a null name or image URL gives the text "null", which the buy screen
            // then receives.
            imgUrl = shoppingDetail.imgUrl.toString()
            maxSpeed = "${shoppingDetail.maxSpeed}"+ ""
            maxPower = "${shoppingDetail.maxPower}"+ ""
            bikeName = shoppingDetail.name.toString()

        }
        // A null goods list leaves the current rows untouched. An empty list hides the list and
        // shows no-data. Otherwise the rows are replaced.
        val list = bean.data.pmallGoodsBoList
        if(list ==null) return
        if (list.isEmpty()) {
            recyclerView.visibility = View.GONE
            llNodata.visibility = View.VISIBLE
        } else {
            goodsList.clear()
            goodsList.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }
    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            productId = it.getStringExtra("productId")
        }
        // The activity is passed both as the Android context and as the view that receives the
        // results.
        presenter =  AboutExclusivePresenterImpl(this,this)
        setupRecyclerView()
        // Loading starts after setupRecyclerView, so the adapter already exists when results
        // arrive.
        presenter?.loadBikeConfig(productId)
        adapter?.setItemLongClickListener { view, position ->
            goodsList[position]?.let {

                // The title joins bike and goods names with no separator, e.g. "X1" and "Pro" give
                // "X1Pro".
                BuyBikeConfigActivity.start(
                    this,
                    type = 0,
                    bikeTitle = bikeName+""+goodsList[position].goodsName,
                    maxPower = maxPower,
                    maxSpeed = maxSpeed,
                    bikeImgUrl = imgUrl,
                    goodsType = it.goodsType,
                    productId = it.productId,
                    goodsId = it.goodsId,
                    ""
                )
            }
        }
    }
    override fun shouldShowToolbar(): Boolean {
        return true
    }
}

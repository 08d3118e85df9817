/*
 * Shows a list of plant products and a one-to-three-year picker, then opens a web page whose query
 * string carries the chosen product and term. onCreateContent sets up both RecyclerViews and their
 * click handlers, then starts the presenter's load. The presenter calls back showPlantData, which
 * fills the lists and selects the first product. Item clicks move the single isClick flag and
 * update selectedProduct, year and the bottom buttons. The bottom buttons build the page URL from
 * that state through buildH5Url.
 */
package com.dalribex.mebikeapp.feature.join.plant

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.ItemStringResponse
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.activity_join_plant.*

class JoinPlantActivity : BaseActivity(), JoinPlantListView {

    // Product whose fields go into the web page URL. showPlantData and product clicks set it, and
    // it stays null until data arrives.
    private var selectedProduct: JoinPlantListResponse.DataBean.ProductBean? = null
    private val presenter: JoinPlantPresenter = JoinPlantPresenter(this, this)
    // Products shown in the list: showPlantData fills it with at most the first three, and a tap
    // on moreButton appends the held-back ones.
    private val plantProducts = ArrayList<JoinPlantListResponse.DataBean.ProductBean>()
    // Products past the third, held back until moreButton is tapped.
    private val extraProducts = ArrayList<JoinPlantListResponse.DataBean.ProductBean>()
    private var h5Title: String? = ""
    private var h5Url: String? = ""
    // Term in years, sent as the year parameter. The default 1 matches the first date item, which
    // is preselected below, and date clicks set it to position + 1.
    private var year: Int? = 1
    private val dateItems = arrayListOf(
            ItemStringResponse("一年", true),
            ItemStringResponse("二年", false),
            ItemStringResponse("三年", false))

    private val dateAdapter: DateAdapter = DateAdapter(this, dateItems, R.layout.item_join_date)

    private val plantAdapter: PlantAdapter = PlantAdapter(this, plantProducts, R.layout.item_join_plant)


    // Hides moreButton and appends the held-back products to the shown list, so with five products
    // loaded the list grows from three rows to five.
    private fun initToolbar() {
        moreButton.visibility = View.GONE
        if (extraProducts.isEmpty()) {
            return
        }
        plantProducts.addAll(extraProducts)
        plantAdapter.notifyDataSetChanged()
    }

    // A value of 0 shows only the single confirm button, and any other value shows the left and
    // right pair.
    private fun setBottomButtonMode(year: Int) {
        if (year == 0) {
            bottomViewOkLeftTv.visibility = View.GONE
            bottomViewOkRightTv.visibility = View.GONE
            bottomViewOkOnlyTv.visibility = View.VISIBLE
        } else {
            bottomViewOkLeftTv.visibility = View.VISIBLE
            bottomViewOkRightTv.visibility = View.VISIBLE
            bottomViewOkOnlyTv.visibility = View.GONE
        }
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // The left and single buttons force internetPay to 0 in the URL. The right button passes
        // null, so the selected product's own value is used.
        if (view == bottomViewOkLeftTv || view == bottomViewOkOnlyTv) {
            ActivityNavigator.openWebPage(this, h5Title, buildH5Url(0))
        } else if (view == bottomViewOkRightTv) {
            ActivityNavigator.openWebPage(this, h5Title, buildH5Url(null))
        } else if (view == moreButton) {
            initToolbar()
        }
    }


    // Builds the page URL from h5Url plus the selected product's fields and the chosen year. When
    // index is not null it replaces the product's internetPay. A URL that already holds '?' gets
    // the parameters joined with '&', otherwise '?' starts the query, and a null h5Url yields an
    // empty string.
    private fun buildH5Url(index: Int?): String {
        var i: Int? = selectedProduct?.internetPay
        if (index != null) {
            i = index
        }
        val url = h5Url
        return if (url != null) {
            if (url.contains("?")) {
                url + "&ID=" + selectedProduct?.id + "&carNumbuer=" + selectedProduct?.carNumbuer + "&porfit=" + selectedProduct?.porfit + "&internetPay=" + i + "&joinMoney=" + selectedProduct?.joinMoney + "&year=" + year
            } else
                url + "?ID=" + selectedProduct?.id + "&carNumbuer=" + selectedProduct?.carNumbuer + "&porfit=" + selectedProduct?.porfit + "&internetPay=" + i + "&joinMoney=" + selectedProduct?.joinMoney + "&year=" + year
        } else
            ""
    }

    override fun showPlantData(data: JoinPlantListResponse.DataBean) {
        h5Title = data.h5Title
        h5Url = data.h5Url
        // Both lists are cleared first, so a repeated load replaces the rows instead of appending
        // to them.
        plantProducts.clear()
        extraProducts.clear()
        // Only the first three products are shown at once. For example, with five products,
        // indexes 0 to 2 go to plantProducts and 3 to 4 go to extraProducts.
        if (data.product.size >= 3) {
            plantProducts.add(data.product[0])
            plantProducts.add(data.product[1])
            plantProducts.add(data.product[2])
            for ((index: Int, `object`: JoinPlantListResponse.DataBean.ProductBean) in data.product.withIndex()) {
                if (index > 2) {
                    extraProducts.add(data.product[index])
                }
            }
        } else {

            for (`object` in data.product) {
                plantProducts.add(`object`)
            }
            moreButton.visibility = View.GONE
        }
        // Selects the first product when there is at least one.
        if (plantProducts.isNotEmpty()) {
            plantProducts[0].isClick = true
            selectedProduct = plantProducts[0]
            // The bottom buttons follow the preselected product's internetPay, just as they would
            // after a manual click.
            setBottomButtonMode(plantProducts[0].internetPay)
        }
        plantAdapter.notifyDataSetChanged()
        moreButton.visibility = View.VISIBLE
    }

    override fun getLayoutResId(): Int = R.layout.activity_join_plant

    override fun shouldShowToolbar(): Boolean = true

    override fun onCreateContent(savedInstanceState: Bundle?) {
        bottomViewOkRightTv.text = "确认加盟"
        // Three columns fit the three date items in one row.
        dateRecyclerView.layoutManager = GridLayoutManager(this, 3)
        dateRecyclerView.adapter = dateAdapter
        plantRecyclerView.layoutManager = LinearLayoutManager(this)
        plantRecyclerView.adapter = plantAdapter
        setClickThrottle(bottomViewOkLeftTv, 1)
        setClickThrottle(bottomViewOkRightTv, 1)
        setClickThrottle(bottomViewOkOnlyTv, 1)
        setClickThrottle(moreButton, 1)
        dateAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Clearing every flag before setting one keeps a single date selected.
                for (`object`: ItemStringResponse in dateItems) {
                    `object`.isClick = false
                }
                dateItems[position].isClick = true
                year = position + 1
                dateAdapter.notifyDataSetChanged()
            }
        })
        plantAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // Same single-selection pattern as the date picker, and the new selectedProduct is
                // what buildH5Url reads.
                setBottomButtonMode(plantProducts[position].internetPay)
                for (bean in plantProducts) {
                    bean.isClick = false
                }
                plantProducts[position].isClick = true
                selectedProduct = plantProducts[position]
                plantAdapter.notifyDataSetChanged()
            }
        })
        // The load starts only after the listeners and adapters are in place.
        presenter.loadPlantList()
    }

    override fun attachView(view: JoinPlantView?) {

    }
}

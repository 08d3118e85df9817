/*
 * Lets the user search places by keyword within a city using the AMap POI search, then pick one as
 * a start or end point. initData reads the city and the mode from the intent, sets up the result
 * list and listens for the keyboard's search action. Pressing search runs initTopBar, and its
 * asynchronous result arrives in onPoiSearched, which refills poiList and the adapter. Tapping a
 * row copies that place's title and coordinates into the view model, into the start or end fields
 * according to fromType, and closes the screen.
 */
package com.belmera.runningman.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.binding.BindingHolder
import com.velnono.base.widget.TopBarLayout
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.ContactBean
import com.belmera.runningman.config.AppConfig
import com.belmera.runningman.databinding.SearchAddressBinding
import com.belmera.runningman.ui.adapter.SearchAddressAdapter

class ChooseAddressActivity : MvvmActivity<SearchAddressBinding?>(), TextView.OnEditorActionListener, PoiSearch.OnPoiSearchListener, BindingListAdapter.BindingItemClickListener {
    /**
     * 0 sends a selection to the start fields. Any other value sends it to the end fields. The
     * value defaults to 0 when the intent has no extra.
     */
    private var fromType = 0
    private var cityName = ""
    private var poiSearch: PoiSearch? = null
    private var adapter: SearchAddressAdapter? = null
    /**
     * Holds the rows the adapter shows, in the same order, so a click position indexes it
     * directly.
     */
    private var poiList = ArrayList<ContactBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_address
    }

    override fun getBindingConfig(): BindingHolder {
        return BindingHolder(R.layout.activity_choose_address, getViewModel())
    }


    override fun createTopBar(): TopBarLayout {
        return binding!!.mTopBarLayout
    }

    override fun initBeforeViewModel() {}
    override fun getTitleText(): String {
        return AppConfig.phone!!
    }

    override fun initData(savedInstanceState: Bundle?) {
        cityName = intent.getStringExtra("cityName")
        fromType = intent.getIntExtra("fromType", 0)
        adapter = SearchAddressAdapter(this)
        adapter?.itemClickListener = this
        initRecyclerView(findViewById(R.id.rvSearchAddress))
        findViewById<RecyclerView>(R.id.rvSearchAddress).adapter = adapter
        val search: EditText = findViewById(R.id.edSearch)
        search.setOnEditorActionListener(this)
    }

    /**
     * 进行POI查询
     */
    private fun initTopBar() {
        val search: EditText = findViewById(R.id.edSearch)
        //currentPage 页码 第一页从0开始
        val query = PoiSearch.Query(search.text.toString().trim(), "", cityName)
        query.pageNum = 0
        poiSearch = PoiSearch(this, query).also {
            it.setOnPoiSearchListener(this)
            // Starts the asynchronous search, and the results come back through onPoiSearched on
            // this activity.
            it.searchPOIAsyn()
        }
    }

    override fun onPoiSearched(result: PoiResult?, resultCode: Int) {
        // The list is cleared first, so a null result or an empty pois list leaves the screen
        // empty instead of showing the previous matches. The result code is not consulted.
        poiList.clear()
        val pois: ArrayList<PoiItem>? = result?.pois
        if (pois != null && pois.size > 0) {
            for (i in pois.indices) {
                // A null entry stops the copy, so any items after it are dropped.
                val poi = pois[i] ?: break
                poiList.add(
                    ContactBean(poi.title, poi.snippet, poi.latLonPoint.latitude, poi.latLonPoint.longitude)
                )
            }
        }
        adapter?.setData(poiList)
        adapter?.notifyDataSetChanged()
    }

    override fun onPoiItemSearched(item: PoiItem?, resultCode: Int) {

    }

    /**
     * Only the search action is consumed: it hides the keyboard and starts a search. Returning
     * false for other actions leaves them to the default handling.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(findViewById(R.id.edSearch))
            initTopBar()
            return true
        }
        return false
    }

    companion object {
        fun start(context: Activity, cityName: String, fromTo: Int) {
            val intent = Intent()
            intent.putExtra("cityName", cityName)
            intent.putExtra("fromType", fromTo)
            intent.setClass(context, ChooseAddressActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // The position comes from the adapter, which was given poiList, so it indexes the same
        // place.
        val contact = poiList[position]
        if (fromType == 0) {
            getViewModel()?.receiverName?.set(contact.title)
            getViewModel()?.startLatitude?.set(contact.latitude)
            getViewModel()?.startLongitude?.set(contact.longitude)
        } else {
            getViewModel()?.endCity?.set(contact.title)
            getViewModel()?.endLatitude?.set(contact.latitude)
            getViewModel()?.endLongitude?.set(contact.longitude)
        }
        finish()
    }
}

/*
 * Lets the user pick an address from nearby POIs shown on a map with a bottom-sheet list, then
 * returns it to the caller or opens a rescue screen. The launcher puts type and order extras,
 * initData reads them, and onCreateContent titles the screen by type and wires the map controller,
 * presenter, list and location helper. Location fixes, camera moves and area notifications update
 * location or call the presenter again. The presenter answers through showPoiList and
 * showForbiddenAreas.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.Marker
import com.amap.api.services.core.PoiItem
import com.dalribex.mebikeapp.R
import com.dalribex.mebikeapp.area.notify.OperateAreaNotifier
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity
import com.dalribex.mebikeapp.feature.personal.company.repair_list.RepairListActivity
import com.dalribex.mebikeapp.map.GDMapView
import com.dalribex.mebikeapp.map.LocationConfig
import com.dalribex.mebikeapp.map.MarkerClickListener
import com.dalribex.mebikeapp.map.MarkerSelectListener
import com.dalribex.mebikeapp.util.NoLocationUtils
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.SoftKeyboardResizer
import com.dalribex.mebikeapp.util.StatusBarUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Observable
import java.util.Observer

class SelectBackAddressActivity : BaseActivity(), PoiView, MarkerSelectListener, MarkerClickListener,
    View.OnClickListener, BackAddressMapController.LocationChangeListener, Observer {


    /**
     * There are two ways in: startWithOrder passes order data and expects no result, while start
     * passes only type and waits for a result under requestCode.
     */
    companion object launcher {
        fun startWithOrder(activity: Activity, type: Int?, bikeId: Int?, pmallOrderMainId: Int?, pmallSubOrderNo: String?) {
            val intent = Intent()
            intent.setClass(activity, SelectBackAddressActivity::class.java)
            // A null type, bikeId or order id is read back as 0 in initData, since getIntExtra
            // falls back to its default.
            intent.putExtra("type", type)
            intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
            intent.putExtra("pmallOrderMainId", pmallOrderMainId)
            intent.putExtra("bikeId", bikeId)

            activity.startActivity(intent)
        }

        fun start(activity: Activity, requestCode: Int, type:Int?) {
            val intent = Intent()
            intent.setClass(activity, SelectBackAddressActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Built in onCreateContent; attachView is left empty, so this field is the activity's only
     * reference to it.
     */
    private var poiPresenter: PoiPresenter? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var adapter: PoiAddressAdapter? = null
    private var mapPresenter: BackAddressMapController? = null

    /**
     * This is the list handed to the adapter; showPoiList refills it in place, and item taps index
     * it by position.
     */
    private val poiList = ArrayList<PoiItem>()
    /**
     * With 0, the picked address goes back to the caller; with 1, the rescue screen opens. Any
     * other value shows empty titles and ignores item taps.
     */
    private var type = 0
    private var pmallSubOrderNo = ""
    private var pmallOrderMainId = 0
    private var bikeId = 0
    private var address = ""
    /**
     * Sent with a picked address; leaving without a pick on type 0 sends 11 instead.
     */
    private val resultCode = 12

    /**
     * Handed out through getLocation; it starts from AppState.locationConfig and is replaced by
     * each location fix and camera change.
     */
    private var location:LocationConfig? = AppState.locationConfig

    override fun getLayoutResId(): Int {
        return com.dalribex.mebike.R.layout.activity_select_back_address
    }

    private var locationUtils: NoLocationUtils? = null
    /**
     * Sets up the POI list: an adapter over poiList, a divider decoration, and the tap handler
     * that acts on the chosen POI.
     */
    private fun initToolbar() {
        findViewById<RecyclerView>(R.id.poiInfoRecyclerView).layoutManager = LinearLayoutManager(this)
        adapter = PoiAddressAdapter(
            this@SelectBackAddressActivity,
            poiList,
            com.dalribex.mebike.R.layout.item_power_station
        )
        findViewById<RecyclerView>(R.id.poiInfoRecyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.poiInfoRecyclerView).addItemDecoration(
            DividerItemDecoration(
                this@SelectBackAddressActivity,
                1,
                DensityUtils.dp2px(this@SelectBackAddressActivity, 1f), com.dalribex.mebike.R.color.line_color


            )
        )

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Joins province, city, adName and snippet with no separator, treating nulls as
                // empty; e.g. a null province, city "A", adName "B" and snippet "C" give "ABC".
                address = (poiList[position].provinceName ?: "") + (poiList[position].cityName ?: "") +(poiList[position].adName ?: "") + (poiList[position].snippet ?: "")

                // Returns the address and the POI coordinates to the caller and closes.
                if (type == 0) {
                    val intent = Intent()
                    intent.putExtra("address", address)
                    intent.putExtra("takeLatitude", poiList[position].latLonPoint.latitude)
                    intent.putExtra("takeLongitude", poiList[position].latLonPoint.longitude)
                    setResult(resultCode, intent)
                    finish()
                }

                // Opens the rescue screen with the order data and this POI; this screen stays
                // open, so back returns here.
                if (type == 1) {
                    EmergencyRescueActivity.start(this@SelectBackAddressActivity,bikeId,pmallOrderMainId,pmallSubOrderNo,address,poiList[position].latLonPoint.latitude,poiList[position].latLonPoint.longitude)
                }

            }
        })

    }


    override fun attachView(presenter: PoiPresenter?) {


    }

    override fun getLocation(): LocationConfig? {
        return location
    }

    /**
     * Reads the launch extras. Any exception is swallowed, so fields set before it keep their
     * values and the rest stay at their defaults.
     */
    override fun initData() {
        super.initData()
        try {
            val intent = intent
            if (intent != null) {
                type = intent.getIntExtra("type", 0)
                bikeId = intent.getIntExtra("bikeId", 0)
                pmallOrderMainId = intent.getIntExtra("pmallOrderMainId", 0)
                pmallSubOrderNo = intent.getStringExtra("pmallSubOrderNo")

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Refills the shared list, then raises the bottom sheet to a peek height scaled from the
     * screen and shows the location button.
     */
    override fun showPoiList(markerBeanList: ArrayList<PoiItem>) {


        poiList.clear()
        poiList.addAll(markerBeanList)
        adapter?.notifyDataSetChanged()

        // Multiplies before dividing so integer math keeps precision: a second entry of 1334 gives
        // 1334 * 242 / 667 = 484, while dividing first would give 0.
        val height: Int = AppState.getScreenSize()[1] * 242 / 667
        bottomSheetBehavior?.peekHeight = height
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        findViewById<ImageView>(R.id.locationButton).visibility = View.VISIBLE

        // Bottom padding of the peek height plus 30 dp draws the icon that far up from the view's
        // bottom edge, above the collapsed sheet.
        findViewById<ImageView>(R.id.locationButton).setPadding(
            ResourceUtils.dp2px(15f),
            0,
            0,
            height + ResourceUtils.dp2px(30f)
        )
    }

    override fun onClick(v: View?) {

    }


    override fun onMarkerClick(marker: Marker?) {

    }

    override fun onMarkerSelected(marker: Marker?) {

    }

    /**
     * Type 0 callers get 11, which tells a back press apart from a pick (a pick sends 12).
     */
    override fun onBackPressed() {
        if (type == 0) {
            setResult(11)
        }
        super.onBackPressed()

    }

    /**
     * Releases the map controller and stops the operate-area notifications registered in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapPresenter?.destroy2()
        OperateAreaNotifier.getInstance().deleteObserver(this)
    }


    override fun onPause() {
        super.onPause()
        mapPresenter?.pause()
    }

    /**
     * java.util.Observable ignores an observer that is already registered, so repeated resumes add
     * it once; it stays registered while paused, until onDestroy.
     */
    override fun onResume() {
        super.onResume()
        mapPresenter?.resume()

        OperateAreaNotifier.getInstance().addObserver(this)
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }


    /**
     * Matches the clicked view by identity against each button.
     */
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view === findViewById<ImageView>(R.id.backButton)) {
            if (type == 0) {
                setResult(11)
            }
            finish()
        } else if (view === findViewById<ImageView>(R.id.backBottomButton)) {
            // Collapses the sheet back to its peek height, which showPoiList sets.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (view === findViewById<TextView>(R.id.rightButtonOut)) {
            if (type == 1) {
                RepairListActivity.start(this, 1, bikeId)
            }
        } else if (view === findViewById<ImageView>(R.id.locationButton)) {
            mapPresenter?.moveCameraToLocation()
        }
    }

    /**
     * Asks the presenter to reload forbidden areas when the operate-area notifier fires; other
     * observables are ignored.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable === OperateAreaNotifier.getInstance()) {
            poiPresenter?.loadForbiddenAreas()
        }
    }

    /**
     * Order matters here. The map view gets onCreate before the controller wraps it, and the
     * adapter is built before the first refreshPoi, so showPoiList has an adapter to notify.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        findViewById<GDMapView>(R.id.mapViewAddress).onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.selectAddressToolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)

        // Type 1 also labels the right button, and only for that type does the right button open
        // RepairListActivity.
        when (type) {
            0 -> {
                findViewById<TextView>(R.id.titleViewOut).text = "请选择送货地址"
                findViewById<TextView>(R.id.rightButtonOut).text = ""
            }
            1 -> {
                findViewById<TextView>(R.id.titleViewOut).text = "请选择救援地址"
                findViewById<TextView>(R.id.rightButtonOut).text = "救援记录"
            }
            else -> {
                findViewById<TextView>(R.id.titleViewOut).text = ""
                findViewById<TextView>(R.id.rightButtonOut).text = ""
            }
        }

        mapPresenter= BackAddressMapController(findViewById(R.id.mapViewAddress), this)
        bottomSheetBehavior = BottomSheetBehavior.from<View>(findViewById<ConstraintLayout>(R.id.bottomLayout))
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)


        poiPresenter = BackAddressPoiPresenter(this, this)


        // Sets the initial map state before any fix; the location callback repeats these two calls
        // on each fix.
        mapPresenter?.clearFences()

        mapPresenter?.zoomToBounds(0, 0)

        // Camera changes now reach onLocationChanged.
        mapPresenter?.callback = this

        setClickThrottle(findViewById<ImageView>(R.id.backButton), 1)
        setClickThrottle(findViewById<ImageView>(R.id.backBottomButton), 1)
        setClickThrottle(findViewById<TextView>(R.id.rightButtonOut), 1)
        setClickThrottle(findViewById<ImageView>(R.id.locationButton), 1)
        initToolbar()
        poiPresenter?.refreshPoi()
        poiPresenter?.loadForbiddenAreas()



        SoftKeyboardResizer.attach(this)

        // On each fix, this points the map target at the app-wide fix and adopts the callback's
        // location. It then reloads POIs and areas and resets fences and zoom as at startup.
        locationUtils = NoLocationUtils(this, this)
        locationUtils?.locationCallback = {

            mapPresenter?.targetLatLng = AppState.locationConfig?.latLng
            location = it
            poiPresenter?.refreshPoi()
            poiPresenter?.loadForbiddenAreas()
            mapPresenter?.clearFences()
            mapPresenter?.zoomToBounds(0, 0)

        }


    }


    /**
     * Camera moves reload POIs around the new location but leave forbidden areas as they are.
     */
    override fun onLocationChanged(cameraPosition: LocationConfig) {
        location = cameraPosition
        poiPresenter?.refreshPoi()

    }

    override fun showForbiddenAreas(areaList: List<AreaResponse.DataBean.AreaVosBean>?) {
        mapPresenter?.drawAreaPolygons(areaList, -1)
        mapPresenter?.drawAreaPolylines(areaList, -1)
    }

    /**
     * Both callbacks copy the POI panel's visibility to topLayout; INVISIBLE keeps topLayout's
     * space in the layout.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {


                if (findViewById<FrameLayout>(R.id.poiInfoBehaviorLayout).visibility == View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.topLayout).visibility = View.VISIBLE
                }else{
                    findViewById<FrameLayout>(R.id.topLayout).visibility = View.INVISIBLE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                if (findViewById<FrameLayout>(R.id.poiInfoBehaviorLayout).visibility == View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.topLayout).visibility = View.VISIBLE
                }else{
                    findViewById<FrameLayout>(R.id.topLayout).visibility = View.INVISIBLE
                }
            }
        }



}

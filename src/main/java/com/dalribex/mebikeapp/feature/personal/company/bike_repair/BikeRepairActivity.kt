/*
 * Collects a bike fault report: the user toggles damaged parts in a four-column grid, types a
 * description and attaches photos through an embedded photo fragment, then the confirm button
 * checks the input and asks the presenter to submit. The activity is also the BikeRepairView, so
 * the presenter reads the bike id, order id, selected parts, trimmed description and image URLs
 * back through the getters at submit time instead of getting them as arguments. Open it with
 * start(), whose extras onCreateContent reads before it builds the grid, the photo fragment and
 * the presenter.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.company_personal.BikeRepairLocationResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.decoration.GridSpacingItemDecoration
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import kotlinx.android.synthetic.main.activity_company_personal_bike_repair.*

class BikeRepairActivity : BaseActivity(), BikeRepairView {

    private var bikeId: Int = 0
    private var virGroupId: Long = 0
    private var adapter:BikeRepairLocationAdapter? = null
    private var presenter: BikeRepairPresenterImpl? = null
    private var photosFragment: BasePhotoFragment? = null
    // -1 marks a missing order; the model sends pmallOrderId only when it is above 0, so both -1
    // and 0 leave it out of the request.
    private var pmallOrderId = -1   //维修保养订单id

    override fun attachView(presenter: BikeRepairPresenter?) { }

    override fun onCreateContent(bundle: Bundle?) {
        intent?.run {
            bikeId= getIntExtra("bikeId", 0)
            virGroupId=getLongExtra("virGroupId",virGroupId)
            pmallOrderId = getIntExtra("pmallOrderId",-1)
        }

        initRecyclerView()
        initPhotoAndEditText()
        // The activity is passed as both the Activity and the view, and the presenter reads
        // nothing until submitReport runs, so the form may change freely before the click.
        presenter= BikeRepairPresenterImpl(this,this)
        confirmButton.text="上报故障"
        setClickThrottle(confirmButton,1)
        SoftKeyboardAdjuster.attach(this,R.id.personalRepairScrollView,R.id.repairIntroduceEditText)
    }

    // The checks run in a fixed order: parts, then description length, then photo state, and the
    // first failure shows one toast and stops. Length is measured on the trimmed description,
    // while the counter shows the raw length, so three leading spaces plus 18 characters shows
    // 21/400 but still fails the 20-character check.
    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        if (view == confirmButton){
            if (getDamagedPart().isEmpty()){
                ToastUtils.showLibToast(this,"请选择损坏部位")
                return
            }

            if (getDescription().length < 20){
                ToastUtils.showLibToast(this,"请输入故障描述，至少输入20字")
                return
            }

            // upload state: 0 ready to submit, 1 uploading, 3 upload failed
            when(photosFragment?.getUploadState()){
                // Only this branch reaches the presenter; a null fragment or any other state falls
                // into the empty else branch, so the click does nothing.
                0 ->{
                    presenter?.submitReport()
                }
                1 ->{
                    ToastUtils.showLibToast(this,"图片正在上传中，请稍后")
                }
                3 ->{
                    ToastUtils.showLibToast(this,"图片上传失败，请重新上传")
                }
                else ->{}
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_company_personal_bike_repair

    override fun setRightButtonClickListener(view: View?) {
        super.setRightButtonClickListener(view)
        // Opens the repair record list for the same bike id that this form reports against.
        RepairListActivity.start(this,getBikeId())
    }

    // initRepairLocations must fill repairItems before the adapter is built, because the adapter
    // holds that same list, and clicks change isSelect on the shared objects that getDamagedPart
    // later reads.
    private fun initRecyclerView(){
        initRepairLocations()
        repairLocationRecyclerView.layoutManager= GridLayoutManager(this, 4)
        adapter= BikeRepairLocationAdapter(this, repairItems, R.layout.item_bike_repair_location)
        repairLocationRecyclerView.adapter= adapter
        // The spacing decoration uses 4 columns to match the GridLayoutManager span count, and
        // converts 27dp to pixels for the current screen density.
        repairLocationRecyclerView.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp2px(this, 27f),false))
        adapter?.let { itemAdapter ->
            itemAdapter.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Clicking toggles the item, so a second tap on the same cell clears it;
                    // notifyDataSetChanged redraws every cell with its new border.
                    repairItems[position].isSelect = !repairItems[position].isSelect
                    itemAdapter.notifyDataSetChanged()
                }
            })
        }
    }

    // List order sets the grid order and the order of labels in getDamagedPart; the item with code
    // 6 is added last, so it fills the final cell even though its code is lower than the two
    // before it.
    private val repairItems= ArrayList<BikeRepairLocationResponse>()
    private fun initRepairLocations(){
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_handlebar,"车把",false,1))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_light,"车灯",false,2))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_brake,"刹车",false,3))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_wheel,"车轮",false,4))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_battery,"电池",false,5))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_seat,"车座",false,7))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_support,"支撑",false,8))
        repairItems.add(BikeRepairLocationResponse(R.mipmap.icon_bike_other,"其他",false,6))
    }

    override fun shouldShowToolbar(): Boolean = true

    companion object {
        @JvmStatic
        fun start(context: Context?, pmallOrderId:Int?, bikeId:Int?, virGroupId:Long?){
            val intent=Intent(context, BikeRepairActivity::class.java)
            intent.putExtra("pmallOrderId",pmallOrderId)
            intent.putExtra("bikeId",bikeId)
            intent.putExtra("virGroupId",virGroupId)
            context?.startActivity(intent)
        }
    }

    override fun getRightButtonText(): String {
        return "记录"
    }

    override fun getTitleText(): String {
        return "维修保养"
    }

    // Joins the labels of the selected items in list order, using the enumeration comma as
    // separator. Selecting the third and fourth items gives their two labels joined by one
    // separator; selecting none returns an empty string, which setViewClick rejects.
    override fun getDamagedPart(): String {
        var damagedPart=""
        for (repairItem in repairItems) {
            if (repairItem.isSelect){
                if (TextUtils.isEmpty(damagedPart)){
                    damagedPart= repairItem.introduce.toString()
                }else{
                    damagedPart = "$damagedPart、${repairItem.introduce}"
                }
            }
        }

        return damagedPart
    }

    override fun getBikeId(): Int  = bikeId

    override fun getImagesUrl(): String? = photosFragment?.getUploadUrls()

    // The list is cleared and the adapter reference dropped before super.onDestroy, so nothing
    // keeps the items after the activity is gone.
    override fun onDestroy() {
        repairItems.clear()
        adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getPmallOrderId():Int = pmallOrderId

    // Looking the fragment up by container id first reuses the instance the FragmentManager
    // restores after recreation, so a second photo fragment is never added on top of it.
    private fun initPhotoAndEditText(){
        photosFragment = supportFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (photosFragment == null) {
            photosFragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(supportFragmentManager, photosFragment!!, R.id.photosFragment)
        }

        repairIntroduceEditText.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                // trim with it <= ' ' removes leading and trailing spaces and control characters;
                // the result is cached in description, which is all that getDescription returns.
                description=repairIntroduceEditText.text.toString().trim { it <= ' ' }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the untrimmed length; this code does not limit input to 400.
                textCountTextView.text ="${charSequence.length}/400"
            }

        })
    }

    // Starts empty, so submitting before any typing fails the 20-character check.
    private var description = ""
    override fun getDescription(): String {
        return description
    }
}

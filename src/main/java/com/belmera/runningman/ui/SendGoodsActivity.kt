/*
 * Collects the contact phone, name, address and door number for one end of a delivery, either
 * typed in or picked from a list of saved addresses, then moves on to placing the order. The
 * "fromType" extra, read in initData, picks the side. A value of 0 fills the sender-side
 * properties of the data-binding view model, and any other value fills the destination-side ones.
 * It also picks the title and the input hints. A second view model loads the saved addresses for
 * that side into the list. Submit checks all four inputs before writing them back and opening
 * PlaceOrderActivity.
 */
package com.belmera.runningman.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.config.DataBindingConfig
import com.velnono.base.util.CollectionUtils
import com.velnono.base.util.NumberFormatUtil
import com.velnono.base.widget.TopBarLayout
import com.velnono.toast.ToastUtils
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.base.MvvmActivity
import com.belmera.runningman.bean.AddressBean
import com.belmera.runningman.config.AppConfig
import com.belmera.runningman.databinding.ActivitySendGoodsBindingBase
import com.belmera.runningman.reuquestviewmodel.RequestGoodsInfoViewModel
import com.belmera.runningman.ui.adapter.AddressAdapter
import kotlinx.android.synthetic.main.activity_send_goods_address.*

class SendGoodsActivity : MvvmActivity<ActivitySendGoodsBindingBase> (), BindingListAdapter.BindingItemClickListener{

    companion object {
        /**
         * Pass 0 for the sending side; every branch tests only fromType == 0, so any other value
         * means the receiving side.
         */
        fun start(context: Activity,fromType:Int) {
            val starter = Intent().apply {
                putExtra("fromType", fromType)
                setClass(context, SendGoodsActivity::class.java)
            }
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_goods_address
    }

    override fun getBindingConfig(): DataBindingConfig {
        // Binds a ClickProxy under BR.clickHandler so the layout can call chooseAddress and
        // submit.
        return DataBindingConfig(R.layout.activity_send_goods_address, viewModel).putExtra(BR.clickHandler, ClickProxy())
    }

    override fun createTopBar(): TopBarLayout {
        return mViewDataBinding.mTopBarLayout
    }

    // Holds the address history; it stays null until initBeforeViewModel runs.
    private var viewModel2: RequestGoodsInfoViewModel?=null
    override fun initBeforeViewModel() {
        viewModel2 =getViewModelProvider(this).get(RequestGoodsInfoViewModel::class.java)
    }

    override fun getTitleText(): String {
        // Reflects the intent extra only when called after initData has stored fromType; before
        // that, the default 0 applies.
        return if(fromType == 0) "发货地址" else "收货地址"
    }

    /**
     * 把输入框中的电话、姓名、地址、门牌号写入视图模型
     */
    private fun initTopBar() {
        // For side 0, the address input is stored in receiverName and the door number in
        // receiverPhone. onItemClick writes these same properties and onResume reads receiverName
        // back, so all three places must stay in step.
        if(fromType == 0) {
            viewModel?.senderPhone?.set(edSendGoodsPhone.text.toString().trim())
            viewModel?.senderName?.set(edSendGoodsName.text.toString().trim())
            viewModel?.receiverName?.set(edChooseGoodsAddress.text.toString().trim())
            viewModel?.receiverPhone?.set(edDetailBuildDoorNumber.text.toString().trim())
        } else {
            // For the other side, the address input goes to endCity and the door number to
            // endAddress, matching onItemClick and onResume.
            viewModel?.startAddress?.set(edSendGoodsPhone.text.toString().trim())
            viewModel?.startCity?.set(edSendGoodsName.text.toString().trim())
            viewModel?.endCity?.set(edChooseGoodsAddress.text.toString().trim())
            viewModel?.endAddress?.set(edDetailBuildDoorNumber.text.toString().trim())
        }
    }

    inner class ClickProxy {
        fun chooseAddress() {
            // With no stored phone the tap does nothing, which also keeps the !! below from
            // throwing.
            if (!TextUtils.isEmpty(AppConfig.phone)) {
                ChooseAddressActivity.start(this@SendGoodsActivity, AppConfig.phone!!,fromType)
            }
        }

        fun submit(){
            // Checks the inputs in screen order and stops at the first empty one, so only one
            // toast shows. The check uses untrimmed text, so a whitespace-only input passes here
            // and is saved as an empty string by initTopBar.
            if(TextUtils.isEmpty(edSendGoodsPhone.text.toString())) {
                ToastUtils.show("请您填写电话")
                return
            }else if(TextUtils.isEmpty(edSendGoodsName.text.toString())) {
                ToastUtils.show("请您填写姓名")
                return
            }else if(TextUtils.isEmpty(edChooseGoodsAddress.text.toString())) {
                ToastUtils.show("请您填写地址")
                return
            } else if(TextUtils.isEmpty(edDetailBuildDoorNumber.text.toString())) {
                ToastUtils.show("请您填写具体门牌号")
                return
            }
            // Stores the inputs in the view model before this screen finishes and the order screen
            // starts.
            initTopBar()
            finish()
            PlaceOrderActivity.start(this@SendGoodsActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and again on every return to this screen, replacing whatever is in
        // the address input with the stored value; a null value leaves the input empty.
        if(fromType == 0) {
            edChooseGoodsAddress.setText(viewModel?.receiverName?.get())
        } else {
            edChooseGoodsAddress.setText(viewModel?.endCity?.get())
        }
    }

    private var fromType:Int = 0//发货地址/收货地址
    private var adapter:AddressAdapter?=null
    override fun initData(bundle: Bundle?) {
        viewModel?.selectedTab = 1
        // A missing extra falls back to 0, the sending side.
        fromType = intent.getIntExtra("fromType", 0)
        if(fromType == 0) {
            edSendGoodsPhone.hint = NumberFormatUtil.getString(R.string.send_goods_person_phone)
            edSendGoodsName.hint = NumberFormatUtil.getString(R.string.send_goods_person_name)
            edChooseGoodsAddress.hint = NumberFormatUtil.getString(R.string.please_choose_send_goods_address)
        } else {
            edSendGoodsPhone.hint = NumberFormatUtil.getString(R.string.get_goods_person_phone)
            edSendGoodsName.hint = NumberFormatUtil.getString(R.string.get_goods_person_name)
            edChooseGoodsAddress.hint = NumberFormatUtil.getString(R.string.please_choose_get_goods_address)
        }
        adapter = AddressAdapter(this)
        initRecyclerView(rvHistoryAddress)
        rvHistoryAddress.adapter = adapter
        viewModel2?.run {
            // Each emitted list replaces the adapter data whole and redraws the list.
            addressList?.observe(this@SendGoodsActivity, Observer<ArrayList<AddressBean>> {
            adapter?.data = it
            adapter?.notifyDataSetChanged()
            })
        }
        adapter?.itemClickListener = this
        // The observer and click listener are attached before the request, so the first result is
        // shown and can be tapped.
        viewModel2?.requestAddresses(fromType)
    }

    override fun onItemClick(view: View?, position: Int) {
        val dataList = adapter?.data
        // Null data throws, while an empty list just returns.
        if (dataList == null) {
            throw NullPointerException()
        }
        if (CollectionUtils.isEmpty(dataList)) {
            return
        } else {
            val address = dataList!![position]
            address?.let {
                edSendGoodsPhone.setText(address?.phone)
                edSendGoodsName.setText(address?.name)
                edChooseGoodsAddress.setText(address?.address)
                edDetailBuildDoorNumber.setText(address?.detail)
                if(fromType == 0) {
                    viewModel?.senderPhone?.set(address?.phone)
                    viewModel?.senderName?.set(address?.name)
                    // Joins name and phone with a space. For example, name "A" and phone "123"
                    // give "A 123", and a null part becomes the text "null".
                    viewModel?.receiverAddress?.set(address?.name + " " + address?.phone)
                    viewModel?.receiverName?.set(address?.address)
                    viewModel?.receiverPhone?.set(address?.detail)
                    viewModel?.startLatitude?.set(address?.latitude)
                    viewModel?.startLongitude?.set(address?.longitude)
                } else {
                    viewModel?.startAddress?.set(address?.phone)
                    viewModel?.startCity?.set(address?.name)
                    viewModel?.endDetail?.set(address?.name + " " + address?.phone)
                    viewModel?.endCity?.set(address?.address)
                    viewModel?.endAddress?.set(address?.detail)
                    viewModel?.endLatitude?.set(address?.latitude)
                    viewModel?.endLongitude?.set(address?.longitude)
                }
                // Records the side that was last filled from the history list; submit does not set
                // this.
                viewModel?.orderType?.set(fromType)
            }
        }
    }


}

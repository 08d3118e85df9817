/*
 * Shows the progress steps of an order as a list and offers a cancel action. Navigator.start packs
 * the order values into Intent extras. onCreateContent reads them into the properties
 * SendProgressView exposes, sets up the bottom bar and list, then creates SendProgressPresenter
 * and asks it to load. The presenter reads those properties when it builds requests, so they must
 * be filled before loadProgress runs. Replies come back through showProcesses and
 * showCancelButton.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.SendProgressResponse

class SendProgressActivity : BaseActivity(), SendProgressView {

    companion object Navigator {

        /**
         * Defaults apply only when an argument is left out. An explicit null is stored as a null
         * extra, and the reader's default is used when it is read back.
         */
        @JvmStatic
        fun start(
            activity: Context,
            state: Int? = 0,
            orderNo: String?,
            changeBatteryId: Long? = 0,
            changeBatteryType: Int? = 1,
            goPage:Int? = 0
        ) {
            val starter = Intent(activity, SendProgressActivity::class.java)
            starter.putExtra("state", state)
            starter.putExtra("orderNo", orderNo)
            starter.putExtra("goPage", goPage)
            starter.putExtra("changeBatteryId", changeBatteryId)
            starter.putExtra("changeBatteryType", changeBatteryType)
            activity.startActivity(starter)
        }
    }

    /**
     * 0 unless the extra says otherwise; 1 enables the title chosen from changeBatteryType and
     * lets the presenter offer the cancel button.
     */
    override var state: Int = 0
        private set
    private var presenter32: SendProgressPresenter? = null
    /**
     * The adapter holds this same list, so showProcesses refills it in place and only notifies.
     */
    private val processes = ArrayList<SendProgressResponse.DataBean.ProcessesBean>()
    private var adapter: ProgressAdapter? = null
    override var goPage: Int = 0
        private set
    override var changeBatteryId: Long = 0
        private set
    override var orderNo: String? = null
        private set
    private var changeBatteryType = 1
    override fun getLayoutResId(): Int {
        return R.layout.layout_progress
    }

    override fun onCreateContent(state: Bundle?) {

        var mIntent = intent;
        mIntent?.let {
            this.state = it.getIntExtra("state", 0)
            this.goPage = it.getIntExtra("goPage", 0)
            this.orderNo = it.getStringExtra("orderNo")
            this.changeBatteryId = it.getLongExtra("changeBatteryId",0);
            this.changeBatteryType = it.getIntExtra("changeBatteryType", 1);
        }

        // The title is set only for state 1; changeBatteryType 1 picks one label and any other
        // value picks the second.
        if(this.state == 1){
            if(this.changeBatteryType == 1){
                setTitle("免费换电")
            }else{
                setTitle("紧急换电")
            }
        }

        // Only the single bottom button is made visible and given the cancel-order label.
        findViewById<View>(R.id.bottomLayout).visibility = View.GONE
        findViewById<TextView>(R.id.bottomViewOkLeftTv).visibility = View.GONE
        findViewById<TextView>(R.id.bottomViewOkRightTv).visibility = View.GONE
        findViewById<TextView>(R.id.bottomViewOkOnlyTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.bottomViewOkOnlyTv).text = "取消订单";
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkOnlyTv), 1);

        // Created only after the extras are read, since loadProgress reads them through this view.
        presenter32 = SendProgressPresenter(this, this)

        findViewById<RecyclerView>(R.id.progressRecyclerview).layoutManager = LinearLayoutManager(this)
        adapter = ProgressAdapter(this, processes, R.layout.item_progress_send)
        findViewById<RecyclerView>(R.id.progressRecyclerview).adapter = adapter

        presenter32?.loadProgress()
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            findViewById<TextView>(R.id.bottomViewOkOnlyTv) -> {
                presenter32?.cancelOrder()
            }
        }
    }

    override fun attachView(presenter: ProgressPresenter?) {

    }

    override fun showProcesses(progressList: ArrayList<SendProgressResponse.DataBean.ProcessesBean>) {
        processes.clear()
        processes.addAll(progressList)
        adapter?.notifyDataSetChanged()
    }

    override fun showCancelButton() {
        setRightButtonLabel("取消订单")
    }

    /**
     * The toolbar's right button, labelled by showCancelButton, triggers the same cancelOrder as
     * the bottom button.
     */
    override fun setRightButtonClickListener(view: View?) {
        presenter32?.cancelOrder()
    }
}

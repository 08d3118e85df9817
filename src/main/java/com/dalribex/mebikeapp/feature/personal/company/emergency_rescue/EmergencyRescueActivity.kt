/*
 * Screen that requests an emergency rescue for a bike and order passed in the intent. It shows the
 * returned fee, distance and rules, and on confirm opens the rescue description screen. It
 * implements EmergencyRescueView, so the presenter reads the request fields straight from its
 * properties. These must be set from the intent before loadRescueData runs in onCreateContent.
 * dataLoaded decides whether the confirm button reloads or moves on.
 */
package com.dalribex.mebikeapp.feature.personal.company.emergency_rescue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueResponse
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.SoftKeyboardResizer

class EmergencyRescueActivity : BaseActivity(), EmergencyRescueView {

	/**
	 * Read by the presenter as request parameters; only onCreateContent assigns them, from extras
	 * that default to 0 or 0.0 when absent.
	 */
	override var pmallOrderMainId: Int = 0
		private set
	override var bikeId: Int = 0
		private set
	override var takeLongitude: Double = 0.toDouble()
		private set
	override var takeLatitude: Double = 0.toDouble()
		private set
	override var pmallSubOrderNo: String = ""
		private set
	private var address = ""
	/**
	 * Filled from the response's rescueFee and forwarded to the description screen; it stays empty
	 * until a load succeeds.
	 */
	private var rescueFee = ""

	private var presenter: EmergencyRescuePresenter? = null

	// 标记：数据是否已加载
	private var dataLoaded = false

	override fun getTitleText(): String = "紧急救援"

	override fun getLayoutResId(): Int {
		return R.layout.activity_emergency_rescue
	}

	override fun onCreateContent(arg: Bundle?) {
		val intent = intent
		if (intent != null) {
			address = intent.getStringExtra("address")
			takeLatitude = intent.getDoubleExtra("takeLatitude", 0.0)
			takeLongitude = intent.getDoubleExtra("takeLongitude", 0.0)
			bikeId = intent.getIntExtra("bikeId", 0)
			pmallOrderMainId = intent.getIntExtra("pmallOrderMainId", 0)
			pmallSubOrderNo = intent.getStringExtra("pmallSubOrderNo")
		}

		presenter = EmergencyRescuePresenter(this, this)
		findViewById<TextView>(R.id.confirmButton).text = getString(R.string.text_confirm_rescue)
		setClickThrottle(findViewById<TextView>(R.id.confirmButton), 1)
		SoftKeyboardResizer.attach(this)

		// 加载救援数据
		presenter?.loadRescueData()
	}

	override fun shouldShowToolbar(): Boolean = true
	override fun attachView(callback: RescueViewCallback?) {

	}

	/**
	 * Called by the presenter for each response with non-null data. The first call renders the
	 * views and marks data as loaded. A call arriving after that skips rendering and opens the
	 * description screen instead.
	 */
	override fun showRescueData(data: EmergencyRescueResponse.DataBean) {
		if (dataLoaded) {
			RescueDescribeActivity.LAUNCHER.start(this, bikeId, pmallOrderMainId, pmallSubOrderNo, address, takeLatitude, takeLongitude, rescueFee)
			return
		}

		dataLoaded = true

		// 填充图片
		ImageLoader.loadImage(findViewById<ImageView>(R.id.rescueBikePicIv), data.bikeImageUrl)

		// 填充距离和费用
		findViewById<TextView>(R.id.rescueBikeContentDistanceTv).text = data.rescueDistanceText
		findViewById<TextView>(R.id.rescueBikeContentPriceTv).text = data.rescueFeeText

		// 填充费用规则
		data.chargeRule?.let {
			findViewById<TextView>(R.id.rescueRuleTv).text = it.title
			findViewById<TextView>(R.id.rescueRuleContentTv).text = it.desc
		}

		// 填充救援项目
		data.rescueProject?.let {
			findViewById<TextView>(R.id.rescueProjectTv).text = it.title
			findViewById<TextView>(R.id.rescueProjectContentTv).text = it.desc
		}
		// Stored here so both launch paths forward the fee of the response that was shown.
		rescueFee = data.rescueFee
	}

	override fun setViewClick(view: View?) {
		super.setViewClick(view)
		// Before any data arrives, the confirm button only retries the request. A user whose first
		// load failed therefore needs another tap after a successful retry to proceed.
		if (view == findViewById<TextView>(R.id.confirmButton)) {
			if (dataLoaded) {
				// 数据已加载，跳转
				RescueDescribeActivity.LAUNCHER.start(this, bikeId, pmallOrderMainId, pmallSubOrderNo, address, takeLatitude, takeLongitude, rescueFee)
			} else {
				// 数据未加载，再次请求
				presenter?.loadRescueData()
			}
		}
	}

	companion object {

		/**
		 * Puts each argument under the key that onCreateContent reads.
		 */
		fun start(activity: Context, bikeId: Int?, pmallOrderMainId: Int?, pmallSubOrderNo: String?, address: String?,
		          takeLatitude: Double?, takeLongitude: Double?) {
			val intent = Intent(activity, EmergencyRescueActivity::class.java)
			with(intent) {
				putExtra("address", address)
				putExtra("takeLatitude", takeLatitude)
				putExtra("takeLongitude", takeLongitude)
				putExtra("pmallSubOrderNo", pmallSubOrderNo)
				putExtra("pmallOrderMainId", pmallOrderMainId)
				putExtra("bikeId", bikeId)
			}

			activity.startActivity(intent)
		}
	}


}

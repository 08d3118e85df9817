/*
 * Presenter that links JoinDetailsView to JoinDetailsModel and attaches itself to the view when it
 * is built. loadOrderDetails does the main work. It fetches the order, flattens the describe
 * groups for the adapter, and sets the progress, texts and buttons according to the order status.
 * Abandoning and cancelling a renewal both call it again after success. The operationType and
 * bundle fields are filled in only by loadOrderDetails, so cancelRenewal and getBundle rely on a
 * load having finished first.
 */
package com.dalribex.mebikeapp.feature.join.details

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.area.category.OrderButton
import com.dalribex.mebikeapp.area.category.OrderStatus
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse

class JoinDetailsPresenterImpl(mContext: Activity, mView: JoinDetailsView) : BasePresenter(mContext), JoinDetailsPresenter {
  private val activity = mContext
  private val view = mView
  /**
   * The model is created in init, and every call goes through a safe call on it.
   */
  private var model: JoinDetailsModel? = null

  /**
   * This is only assigned for the operating and already-offer statuses, so getBundle returns null
   * until one of those orders has loaded.
   */
  private var bundle: Bundle? = null

  init {
    view.attachView(this)
    model = JoinDetailsModel(activity)
  }

  /**
   * Does nothing without an order number. Otherwise it calls the inherited cancelOrder with
   * operation 3, tracks the Disposable and tells the view on success.
   */
  override fun onPaySuccess() {
    if (TextUtils.isEmpty(view.getOrderNo())) {
      return
    }
    addDisposable(model?.cancelOrder(view.getOrderNo(), 3,
        object : ResultHolder<BaseResponse>() {
          override fun onError(code: Int, msg: String) {
            super.onError(code, msg)
          }

          override fun setData(dataBean: BaseResponse) {
            super.setData(dataBean)
            view.onPaySuccess()
          }
        }))
  }

  override fun onPayFailed() {
    // The result is routed by payChannelId: 1 shows the pay details, 2 shows the pay result, and
    // any other value is ignored.
    model?.payByOtherWithCard(0, view.getPayType(), 14, view.getOrderNo(),object : ResultHolder<PayByOtherResponse.DataBean>() {
          override fun onError(code: Int, msg: String) {
            super.onError(code, msg)
          }

          override fun setData(dataBean: PayByOtherResponse.DataBean) {
            super.setData(dataBean)
            if (dataBean.payChannelId == 1) {
              view.showPayDetail(dataBean)
            } else if (dataBean.payChannelId == 2) {
              view.showPayResult(dataBean)
            }
          }
        })
  }

  /**
   * After a successful abandon the details are loaded again so the screen shows the new status.
   * Errors are already toasted by the model.
   */
  fun abandonOrder() {
    model?.requestAbandon(view.getOrderNo(), object : ResultHolder<BaseResponse>() {
      override fun setData(dataBean: BaseResponse?) {
        super.setData(dataBean)
        loadOrderDetails()
      }
    })
  }


  /**
   * This passes the status stored by the last load. If that status is renewal-waiting, the model
   * closes the activity itself and this callback does not run.
   */
  fun cancelRenewal() {
    addDisposable(model?.cancelRenewalOrder(operationType,view.getOrderNo(),
        object : ResultHolder<BaseResponse>() {
          override fun setData(dataBean: BaseResponse?) {
            super.setData(dataBean)
            view.onRenewalSuccess()
            loadOrderDetails()
          }
        }))
  }

  /**
   * This holds 0 until the first details load stores orderStatus in it.
   */
  private var operationType = 0
  fun loadOrderDetails() {
    model?.fetchOrderDetails(view.getOrderNo(),
        object : ResultHolder<JoinOrderDetailsResponse.DataBean>() {
          override fun setData(dataBean: JoinOrderDetailsResponse.DataBean) {
            super.setData(dataBean)
            dataBean.describeList?.let {
              val describeList = ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>()
              // flatten the groups, tagging each item with the index of its group
              var flag = 0
              // For example, groups [[a, b], [c]] give a and b flag 0 and c flag 1, so the adapter
              // draws a separator above c. An empty group still advances the flag.
              for (list in it) {
                list.forEach { bean ->
                  bean.lineFlag = flag
                  describeList.add(bean)
                }
                flag += 1
              }
              view.setDescribeList(describeList)
            }
            // The progress info is set even when describeList is null.
            view.setProcessInfo(dataBean.processFlag,
                dataBean.processRightDate,
                dataBean.processRightStr,
                dataBean.processLeftDate,
                dataBean.processLeftStr)
            // Buttons are cleared before any are added. When both renewable and cancelRenewable
            // are 1, only the renewal button is shown.
            view.refreshButtons()
            if (dataBean.renewable == 1) {
              view.showButton(OrderButton.BUTTON_RENEWAL)
            } else if (dataBean.cancelRenewable == 1) {
              view.showButton(OrderButton.BUTTON_CANCEL_RENEWAL)
            }
            // Saved for cancelRenewal, which passes it to the model.
            operationType = dataBean.orderStatus

            // An abandoned order skips the texts, contract info and status colours, but it still
            // reaches the Alipay check below.
            if (dataBean.orderStatus == OrderStatus.ORDER_ALREADY_ABANDON.code) {
              view.showAbandoned()
            } else {
              view.setTitleText(dataBean.titleText)
              view.setStatusText(dataBean.statusText)
              view.setContractInfo(
                  dataBean.contractRealName, dataBean.contractIdCard,
                  dataBean.contactMobile)
              // Each return below exits setData, so the unpaid-unaudited and operating statuses
              // never reach the Alipay button check.
              when {
                dataBean.orderStatus == OrderStatus.ORDER_NO_PAY_NO_AUDIT.code ||
                    dataBean.orderStatus == OrderStatus.ORDER_ON_OFFER.code ||
                    dataBean.orderStatus == OrderStatus.ORDER_ALREADY_PAY_NO_AUDIT_ALREADY_ABANDON.code -> {
                  view.setButtonTextColor(R.color.focus_text_color)
                  if (dataBean.orderStatus == OrderStatus.ORDER_NO_PAY_NO_AUDIT.code) {
                    view.addButton(OrderButton.BUTTON_GIVE_UP)
                    view.showButton(OrderButton.BUTTON_PAY)
                    return
                  }
                }
                dataBean.orderStatus == OrderStatus.ORDER_ALREADY_PAY_NO_AUDIT.code -> {
                  view.setButtonTextColor(R.color.second_other_color)
                }
                dataBean.orderStatus == OrderStatus.ORDER_OPERATING.code || dataBean.orderStatus == OrderStatus.ORDER_ALREADY_OFFER.code -> {
                  view.setButtonTextColor(R.color.text_third_color)
                  // A new bundle is built on every such load, for getBundle to hand to a tips
                  // dialog. colorValue is added only when it is non-empty.
                  bundle = Bundle()
                  bundle?.putString("title", dataBean.popTitle)
                  bundle?.putString("content", dataBean.popContent)
                  if (!TextUtils.isEmpty(dataBean.colorValue)) {
                    bundle?.putString("colorValue", dataBean.colorValue)
                  }
                  if (dataBean.orderStatus == OrderStatus.ORDER_OPERATING.code) {
                    view.addButton(OrderButton.BUTTON_SELL_ADVANCE)
                    return
                  }
                }
                dataBean.orderStatus == OrderStatus.ORDER_RENEWAL_WAIT_OPERATING.code -> {
                  view.setButtonTextColor(R.color.text_third_color)
                }
                else -> {
                  view.setButtonTextColor(R.color.text_second_color)

                }
              }
            }

            // Reached by every status except the two that return early inside the when.
            if (dataBean.showAlipayBtn == 1) {
              view.addButton(OrderButton.BUTTON_INPUT_ALIPAY_ACCOUNT)
            }
          }
        })
  }

  fun getView(): JoinDetailsView {
    return view
  }

  fun getBundle(): Bundle? {
    return bundle
  }

  /**
   * Confirms first, and only on success opens the Alipay account input through the CC component
   * call with the order number. A failed confirm just toasts.
   */
  fun goToAlipayAccountInput() {
    model?.requestConfirm(view.getOrderNo(), object : ResultHolder<BaseResponse>() {
      override fun setData(dataBean: BaseResponse?) {
        super.setData(dataBean)
        val builder = com.billy.cc.core.component.CC.obtainBuilder("JoinComponent")
        builder.setActionName("JoinInputAlipayAccountActivity")
        builder.addParam("orderNo", view.getOrderNo())
        builder.build().call()
      }
    })
  }
}

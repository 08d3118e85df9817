/*
 * Runs the product-list screen's network calls with RxJava and hands the results to LiveData
 * supplied by the caller: labels, paged products and like toggles. Each request builds a parameter
 * map and passes it with an endpoint path through RequestParamsBuilder. It then subscribes through
 * ApiManager.bindObserver with a LoadingObserver that receives the status LiveData given to the
 * constructor. Label and like requests share compositeDisposable, while the product request is
 * tracked on its own in subscription, so a newer page request cancels the older one. dispose()
 * ends both.
 */
package com.dalribex.goodthing.data.repository

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dalribex.goodthing.api.GoodthingApi
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.PraiseBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.observer.LoadingObserver
import com.velnono.base.livedata.BaseLiveData
import com.velnono.common.flow.ToastUtils
import com.velnono.base.viewmodel.LoadState
import com.velnono.base.viewmodel.RefreshState
import com.velnono.common.flow.RequestParamsBuilder
import com.velnono.network.ApiManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*** 商品列表使用*/
@SuppressLint("CheckResult")
class ProductListController(
    private val viewStatusLiveData: MutableLiveData<LoadState>,
    private val viewStatusByPageLiveData: MutableLiveData<RefreshState>
) {
    /*** retrofit 取消使用*/
    private var subscription: Disposable? = null
    /**
     * Set to null by dispose(). loadLabels and likeProdInList create a new one when it is null, so
     * those requests can still be issued after disposal.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Called from the product request's onSubscribe, so the running list request can be cancelled
     * by the next loadProdList or by dispose().
     */
    fun setSubscription(subscription: Disposable?) {
        this.subscription = subscription
    }

    /*** 获取标签*/
    fun loadLabels(liveData: BaseLiveData<List<LabelListBean>>) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        ApiManager.getInstance().createService(GoodthingApi::class.java)
            .fetchLabelsStream(RequestParamsBuilder.buildParams("/ecommerce/label/list", null))
            .compose(ApiManager.getInstance()
                .bindObserver(object : LoadingObserver<List<LabelListBean>>(compositeDisposable,
                    null, viewStatusLiveData) {
                    override fun onSuccess(
                        message: String,
                        data: List<LabelListBean>?
                    ) {
                        // A null data list on success leaves the labels already held untouched
                        // rather than clearing them.
                        if (data != null) {
                            liveData.value = data
                        }
                    }

                    override fun onFailure(
                        code: Int,
                        message: String?,
                        data: List<LabelListBean>?
                    ) {
                        super.onFailure(code, message, data)
                        ToastUtils.showToast(message)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        ToastUtils.showToast(e?.message)
                    }
                }))
    }

    fun loadProdList(
        liveData: BaseLiveData<List<ProdListBean>>, orderType: Int,
        labels: Int, publishTimeType: Int,
        pageNum: ObservableField<Int>, pageSize: Int
    ) {
        // Only one product request runs at a time. The previous one is cancelled before a new page
        // is requested, so a late answer for an older page cannot be appended after a newer one.
        subscription?.dispose()
        val map = HashMap<String, String>()
        map["orderType"] = orderType.toString()
        map["labels"] = labels.toString()
        map["publishTimeType"] = publishTimeType.toString()
        // pageNum is read here and again in the callbacks. Page 1 means a fresh load, and any
        // other value means loading more.
        map["pageNum"] = pageNum.get().toString()
        map["pageSize"] = pageSize.toString()
        // For page 1 the observer gets only viewStatusLiveData, and for later pages only
        // viewStatusByPageLiveData, so a first load and a load-more report through separate status
        // streams. compositeDisposable is not passed because subscription tracks this request.
        ApiManager.getInstance().createService(GoodthingApi::class.java)
            .fetchProductsStream(RequestParamsBuilder.buildParams("/ecommerce/prod/list", map))
            .compose(
                ApiManager.getInstance()
                    .bindObserver(object :
                        LoadingObserver<List<ProdListBean>>(
                            null,
                            if (pageNum.get() == 1) null else viewStatusByPageLiveData,
                            if (pageNum.get() != 1) null else viewStatusLiveData
                        ) {
                        override fun onSuccess(
                            message: String,
                            data: List<ProdListBean>?
                        ) {
                            if (data != null) {
                                // Page 1 replaces the whole list, and later pages append to it.
                                if (pageNum.get() == 1) {
                                    liveData.value = data
                                } else {
                                    // A new list is built from the old items followed by the new
                                    // ones and then assigned. For example, 20 held items plus 20
                                    // returned give a fresh 40-item value. A null current value
                                    // yields just the new page.
                                    val list = ArrayList<ProdListBean>()
                                    liveData.value?.let {
                                        list.addAll(it)
                                    }
                                    list.addAll(data)
                                    liveData.value = list
                                }
                            }
                        }

                        override fun onFailure(
                            code: Int,
                            message: String?,
                            data: List<ProdListBean>?
                        ) {
                            super.onFailure(code, message, data)
                            ToastUtils.showToast(message)
                            // Lowers pageNum by one after a failed page, so that page is not
                            // counted as loaded. For example, a failed page 3 leaves pageNum at 2.
                            pageNum.set(pageNum.get() - 1)
                        }

                        override fun onException(e: Throwable?) {
                            super.onException(e)
                            ToastUtils.showToast(e?.message)
                            // Same one-step rollback of pageNum as in onFailure, applied when the
                            // request throws.
                            pageNum.set(pageNum.get() - 1)
                        }

                        // Stores the handle so that loadProdList and dispose() can cancel this
                        // request.
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            setSubscription(d)
                        }
                    })
            )
    }

    /*** 点赞*/
    fun likeProdInList(
        isRefreshOneData: BaseLiveData<Boolean>,
        refreshPage: BaseLiveData<Int>,
        liveData: BaseLiveData<List<ProdListBean>>, position: Int, whetherLike: Int
    ) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        //点赞处理
        val list = liveData.value
        val params = HashMap<String, String>()
        // likedStatus asks for the opposite of the current state: whetherLike 0 sends "1", and any
        // other value sends "0".
        params["likedStatus"] = if (whetherLike == 0) {
            1
        } else {
            0
        }.toString()
        // Requires liveData to hold a list with an item at position. This same list reference is
        // used by onSuccess, which edits its items in place.
        params["prodId"] = list!![position].prodId.toString()

        ApiManager.getInstance().createService(GoodthingApi::class.java)
            .thumbsUpStream(RequestParamsBuilder.buildParams("/ecommerce/like/thumbsUp", params))
            .compose(ApiManager.getInstance().bindObserver(
                object : LoadingObserver<PraiseBean>(
                    compositeDisposable, null, null
                ) {
                    override fun onSuccess(
                        message: String,
                        bean: PraiseBean?
                    ) {
                        if (bean != null) {
                            // The item is updated in place from the server's answer, then the
                            // current list is posted again. isRefreshOneData and refreshPage tell the
                            // observer to redraw only the row at this position.
                            list[position].whetherLike = bean.whetherLike
                            list[position].likesNum = bean.likesNum
                            list[position].likesNumStr = bean.likesNumStr
                            isRefreshOneData.value = true
                            liveData.value = liveData.value
                            refreshPage.value = position
                        }
                    }

                    override fun onFailure(
                        code: Int,
                        message: String?,
                        bean: PraiseBean?
                    ) {
                        super.onFailure(code, message, bean)
                        ToastUtils.showToast(message)
                    }

                    override fun onException(e: Throwable?) {
                        super.onException(e)
                        ToastUtils.showToast(e?.message)
                    }
                }))
    }

    /**
     * Cancels the label and like requests and the current product request. compositeDisposable is
     * set to null because RxJava disposes anything added to an already disposed container at once,
     * so later label or like calls need a fresh one.
     */
    fun dispose() {
        compositeDisposable?.dispose()
        compositeDisposable = null
        subscription?.dispose()
    }

}

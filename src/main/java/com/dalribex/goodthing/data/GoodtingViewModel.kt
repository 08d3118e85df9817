/*
 * Holds the state behind a paged, filterable product list and publishes results through LiveData
 * for the view. Label, sort and tag filters plus page counters feed the repository's product
 * query. loadLabels fills the label options, and loadProducts fetches a page that either replaces
 * or extends the shown list. toggleLike sends a like change for the item at selectedPosition and
 * patches that item in place. loadProducts cancels any running load first, so page stays in step
 * with the request in flight.
 */
package com.dalribex.goodthing.data

import androidx.lifecycle.viewModelScope
import com.dalribex.goodthing.data.bean.GoodthingSortData
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.data.repository.ProductRepository
import com.velnono.base.livedata.BaseLiveData
import com.velnono.base.viewmodel.BaseViewModel
import com.velnono.base.viewmodel.LoadState
import com.velnono.base.viewmodel.RefreshState
import com.velnono.common.flow.ToastUtils
import com.velnono.common.flow.resolve
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GoodtingViewModel : BaseViewModel() {

    /**
     * Index into the published product list that toggleLike acts on; set it before calling
     * toggleLike, which indexes the list with it directly.
     */
    var selectedPosition = 0
    /**
     * 商品标签id
     */
    var labelId = -1
    /**
     * 商品排序id
     */
    var sortId = 0
    /**
     * 标签id
     */
    var tagId = 0
    /**
     * 记录页数
     */
    var page = 1
    /**
     * 单页数量
     */
    var pageSize = 20
        private set
    /**
     * 判断是否为下拉刷新
     */
    var isRefreshing = false
    /**
     * Set to true by toggleLike after a matched like update; nothing in this class reads or resets
     * it.
     */
    var isEndReached = false


    /**
     * 上一个loadJob对象
     */
    private var loadJob: Job? = null

    private val repository = ProductRepository()


    /**
     * toggleLike patches this list at the same index as the published list, and only when it is
     * long enough to hold that index.
     */
    val prodList = ArrayList<ProdListBean>()
    val sortTabsLiveData = BaseLiveData<List<GoodthingSortData>>()
    val secondSortLiveData = BaseLiveData<List<GoodthingSortData>>()
    var labelsLiveData = BaseLiveData<List<LabelListBean>>()
        private set
    val prodListLiveData = BaseLiveData<ArrayList<ProdListBean>>()
    /**
     * Another name for prodListLiveData; both return the same object.
     */
    val prodLiveData: BaseLiveData<ArrayList<ProdListBean>> get() = prodListLiveData
    /**
     * Emits the one index a like changed, so the view can redraw just that row.
     */
    var updatedPositionLiveData = BaseLiveData<Int>()
        private set




    // ==================== 标签列表 ====================

    fun loadLabels() {
        viewModelScope.launch(Dispatchers.Main) {
            // LOADING is shown before the request and SHOW_CONTENT as soon as it returns, on
            // success or failure alike; a failure only shows a toast.
            viewStatusLiveData.value = LoadState.LOADING
            val resultLabels = repository.fetchLabelList()
            viewStatusLiveData.value = LoadState.SHOW_CONTENT

            resolve(resultLabels,
                onSuccess = { labels, _ ->
                    labelsLiveData.value = labels
                },
                onFailure = { _, msg, _ ->
                    ToastUtils.showToast(msg)
                }
            )
        }
    }

    // ==================== 点赞操作 ====================

    fun toggleLike() {
        // The id and position are captured before the suspend call, so the reply can be matched
        // against the list as it was when the like was requested; this throws if the list is null
        // or the position is out of range.
        val prodId = prodListLiveData.value!![selectedPosition].prodId
        val currentPosition = selectedPosition

        viewModelScope.launch(Dispatchers.Main) {
            val currentWhetherLike = prodListLiveData.value!![selectedPosition].whetherLike

            val result = repository.likeProd(prodId, currentWhetherLike)

            resolve(result, onSuccess = { bean, _ ->

                val dataList = prodListLiveData.value
                if (dataList == null || dataList.isEmpty()) {
                    return@resolve
                }

                /**
                 * currentPosition 和传入的点赞接口prodId是否一致
                 */
                val isPositionMatched = if(dataList.size > currentPosition) {
                    // 判断 prod id是否一致
                    dataList[currentPosition].prodId == prodId
                }else{
                    // 越界
                    false
                }

                if (isPositionMatched) {

                    // A null bean leaves the item unchanged and emits nothing.
                    if(bean != null){

                        dataList[currentPosition].likesNum = bean.likesNum
                        dataList[currentPosition].likesNumStr = bean.likesNumStr
                        dataList[currentPosition].whetherLike = bean.whetherLike

                        if (prodList.isNotEmpty()) {
                            if (prodList.size > currentPosition) {
                                prodList[currentPosition].likesNum = bean.likesNum
                                prodList[currentPosition].likesNumStr = bean.likesNumStr
                                prodList[currentPosition].whetherLike = bean.whetherLike
                            }
                        }
                        // 通知 View 仅刷新该 position
                        updatedPositionLiveData.value = currentPosition
                        isEndReached = true

                        // The same list object is assigned again, so observers are notified of the
                        // change.
                        prodListLiveData.value = dataList
                    }
                } else if (dataList.size > currentPosition) {
                    for ((index, item) in dataList.withIndex()) {
                        if (item.prodId == prodId) {

                            if(bean != null){
                                item.likesNum = bean.likesNum
                                item.whetherLike = bean.whetherLike
                                item.likesNumStr = bean.likesNumStr

                                if(prodList.isNotEmpty()){
                                    if(prodList.size > index){
                                        prodList[index].likesNum = bean.likesNum
                                        prodList[index].likesNumStr = bean.likesNumStr
                                        prodList[index].whetherLike = bean.whetherLike
                                    }
                                }

                                updatedPositionLiveData.value = index
                            }

                            // This runs even when bean is null, and the loop stops at the first
                            // matching id.
                            isEndReached = true
                            prodListLiveData.value = dataList
                            return@resolve
                        }
                    }
                }
            })
        }
    }

    // ==================== 商品列表 ====================

    /**
     * 获取商品列表
     */
    fun loadProducts(isRefresh: Boolean = true) {
        // 取消之前的 loadJob
        loadJob?.let {
            // The cancelled request had already moved page forward, so page steps back one.
            // Example: page 3 in flight goes back to 2, and a load-more makes it 3 again.
            if (it.isActive) {
                it.cancel()
                // 如果之前有正在加载的翻页请求，当前准备重新获取同一页数据，则回退页数
                if (page > 1) {
                    page--
                }
            }
        }

        // A refresh restarts at page 1 and shows the full loading state; a load-more only moves to
        // the next page.
        if (isRefresh) {
            isRefreshing = true
            page = 1
            viewStatusLiveData.value = LoadState.LOADING
        }else{
            page++
        }

        loadJob = viewModelScope.launch(Dispatchers.Main) {

            val result = repository.fetchProdList(
                orderType = sortId,
                labels = labelId,
                publishTimeType = tagId,
                pageNum = page,
                pageSize = pageSize
            )

            viewStatusLiveData.value = LoadState.SHOW_CONTENT

            resolve(result,
                onSuccess = { products, _ ->
                    val newItems = ArrayList<ProdListBean>()
                    if (page > 1) {
                        val currentList = prodListLiveData.value
                        if (!currentList.isNullOrEmpty()) {
                            newItems.addAll(currentList)
                        }
                        viewStatusByPageLiveData.value = RefreshState.LOAD_FINISH
                    }
                    products?.let {
                        // Saving runs in its own coroutine, so the list is published without
                        // waiting for storage; on page 1 the stored list is cleared before the
                        // save.
                        viewModelScope.launch {
                            if(page == 1){
                                repository.clearProdList()
                            }
                            repository.saveProdList(it)
                        }
                        newItems.addAll(it)
                    }



                    prodListLiveData.value = newItems
                },
                onFailure = { errorCode, msg, _ ->
                    if (page > 1) {
                        // A failed load-more steps page back, so the next attempt asks for the
                        // same page again; a failed first page leaves page at 1.
                        viewStatusByPageLiveData.value = RefreshState.LOAD_FINISH
                        page --
                    }
                },
                onError = {
                    if (page > 1) {
                        viewStatusByPageLiveData.value = RefreshState.LOAD_FINISH
                        page --
                    }
                }
            )
        }
    }


}

/*
 * Keeps the product list's filter and paging state and hands it to ProductListController, which
 * fills the LiveData fields and view status passed to it. The page counter is an ObservableField
 * passed by reference, so the controller sees the number that loadData sets. reset clears the
 * screen data and returns the filters to their defaults. release disposes the controller and drops
 * it, after which every loading call does nothing.
 */
package com.dalribex.goodthing.data

import androidx.databinding.ObservableField
import com.dalribex.goodthing.data.bean.GoodthingSortData
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.data.repository.ProductListController
import com.velnono.base.livedata.BaseLiveData
import com.velnono.base.viewmodel.BaseViewModel
import com.velnono.base.viewmodel.LoadState
import com.velnono.base.viewmodel.RefreshState

/**
 * 数据控制中心
 */

class GoodthingDataViewModel : BaseViewModel() {

    // MARK: 单模块数据
    private var repository: ProductListController? = null // 数据控制器
    val loadingState = BaseLiveData<Boolean>() // 加载状态
    val productList = ArrayList<ProdListBean>() // 产品列表
    val comprehensiveSequencingLiveData = BaseLiveData<List<GoodthingSortData>>() // 筛选类型
    val releaseTimeListLiveData = BaseLiveData<List<GoodthingSortData>>() // 筛选子类表
    val labelList = BaseLiveData<List<LabelListBean>>() // 产品分类列表
    val productLiveData = BaseLiveData<List<ProdListBean>>() // 产品列表数据
    val selectedIndex = BaseLiveData<Int>() // 当前加载item

    // MARK: 产品列表需要传递的参数
    private var filterId = 0 // 排序id
    private var sortId = 0 // 类型id
    var labelId = 0 // 分类id
    private var pageCursor = 0 // 制定从第几个开始
    var pageSize = 0 // 加载条数
        private set
    private var page: ObservableField<Int> = ObservableField(1) // 页码
    var totalCount = 0 // 总数
    private var refreshing = false // 是否是刷新, 默认是false

    /**
     * Starts with filterId -1, 20 items per page and loading off; reset restores the same
     * filterId.
     */
    init {
        repository = ProductListController(viewStatusLiveData, viewStatusByPageLiveData)
        filterId = -1
        pageSize = 20
        loadingState.setValue(false)
    }

    /**
     * 加载产品列表
     */
    fun loadData(refresh:Boolean) {
        // A refresh goes back to page 1 and clears totalCount, while a non-refresh call adds one.
        // A refresh followed by two further calls therefore requests pages 1, 2 and 3.
        if (refresh) {
            page.set(1)
            totalCount = 0
            refreshing = true
        } else {
            page.set(page.get() as Int + 1)
            refreshing = false
            // Only the next-page path marks the paged status as loading here.
            viewStatusByPageLiveData.setValue(RefreshState.LOAD) // 开始加载
        }
        repository?.loadProdList(productLiveData, pageCursor, filterId, sortId, page, pageSize)
    }

    // MARK: 外部数据提取
    val prodList: ArrayList<ProdListBean> get() = productList // 外部需要的数组
    val isRefreshing: Boolean get() = refreshing // 是否是刷新

    // MARK: 外部数据设置
    fun setSortId(sortId: Int) { this.sortId = sortId }            // 设置类型id
    fun setPageCursor(pageCursor: Int) { this.pageCursor = pageCursor } // 设置起始位置
    fun setFilterId(filterId: Int) { this.filterId = filterId } // 设置排序id

    // MARK: 产品分类
    fun loadLabels() {
        repository?.loadLabels(labelList)
    }

    /**
     * After this, every repository call is skipped through the safe call.
     */
    override fun release() {
        super.release()
        repository?.dispose()
        this.repository = null
    }

    /**
     * 获取指定Index的数据
     */
    fun loadByIndex(index: Int) {
        // Passes labelId and the index, together with the loading and selection LiveData, for the
        // controller to fill.
        repository?.likeProdInList(loadingState, selectedIndex, productLiveData, labelId, index)
    }

    /**
     * 将界面渲染数据重置
     */
    fun reset() {
        // Unlike release, reset disposes the controller but keeps it, so loads still work after a
        // reset.
        repository?.dispose()
        productList.clear() // 清空后,需要掉用刷新
        comprehensiveSequencingLiveData.setValue(null)
        releaseTimeListLiveData.setValue(null)
        labelList.setValue(null)
        productLiveData.setValue(null)
        sortId = 0
        pageCursor = 0
        filterId = -1
        // 默认是加载完成
        viewStatusByPageLiveData.setValue(RefreshState.LOAD_FINISH)
        viewStatusLiveData.setValue(LoadState.SHOW_CONTENT)
        // 标签重置为第一个
        labelId = 0
        page.set(1)
    }

}

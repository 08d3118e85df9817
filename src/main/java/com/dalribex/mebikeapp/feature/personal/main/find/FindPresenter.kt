/*
 * Drives the discovery page. loadData requests notices, fresh news and up to three entry images,
 * pushes them to FindView, and remembers each entry's title and link. The three click handlers
 * later open those stored links in a web page, so they rely on a load having finished; before that
 * they pass empty strings. One request at a time is tracked through the request handle.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import io.reactivex.disposables.Disposable

/*
 *  描述：新鲜事的控制器
 */
class FindPresenter(context: Activity, mView: FindView) : BasePresenter(context),
    FindPresenterContract{
    private var model: FindDataModel?
    private val view: FindView

    private var firstTitle: String = ""
    private var firstJumpUrl: String = ""
    private var secondTitle: String = ""
    private var secondJumpUrl: String = ""
    private var thirdTitle: String = ""
    private var thirdJumpUrl: String = ""
    /**
     * Handle of the request in flight, released when it finishes, fails or is replaced.
     */
    private var request:Disposable? = null

    init {
        model = FindDataModel(context)
        view = mView
    }

    fun getView(): FindView = view

    /**
     * 请求发现页数据
     */
    override fun loadData(){
        // Drops the previous request's handle before the new one replaces it.
        removeDisposable(request)
        request = model?.requestFindData(object : ResultHolder<FindResponse.DataBean>(){
            override fun setData(bean: FindResponse.DataBean?) {
                super.setData(bean)
                removeDisposable(request)
                view.hideRefreshing()
                // A null bean only stops the refresh indicator, and the shown lists and entries
                // stay as they were.
                if (bean != null){
                    view.showNotices(bean.notices)//显示系统公告
                    view.showFakeNews(bean.fakeNews)//显示新鲜事

                    // Empty defaults are sent for any slot the list does not fill; for example,
                    // two entries give images 1 and 2 and an empty third. Stored titles and links
                    // are not cleared, so a missing slot keeps the value from an earlier load.
                    var jumpImage1 = ""
                    var jumpImage2 = ""
                    var jumpImage3 = ""

                    //显示跳转图片
                    if (bean.jumpList != null){

                        if (bean.jumpList.size > 0){
                            jumpImage1 = bean.jumpList[0].imgUrl//图片1地址
                            firstJumpUrl = bean.jumpList[0].jumpUrl//图片1跳转地址
                            firstTitle = bean.jumpList[0].title//图片1跳转的title
                        }

                        if (bean.jumpList.size > 1){
                            jumpImage2 = bean.jumpList[1].imgUrl//图片2地址
                            secondJumpUrl = bean.jumpList[1].jumpUrl//图片2跳转地址
                            secondTitle = bean.jumpList[1].title//图片2跳转的title
                        }

                        if (bean.jumpList.size > 2){
                            jumpImage3 = bean.jumpList[2].imgUrl//图片3地址
                            thirdJumpUrl = bean.jumpList[2].jumpUrl//图片3跳转地址
                            thirdTitle = bean.jumpList[2].title//图片3跳转的title
                        }

                        // When jumpList is null, showEntryImages is not called at all.
                        view.showEntryImages(jumpImage1, jumpImage2, jumpImage3)
                    }//if (bean.jumpList != null)
                }//if (bean != null)
            }

            override fun onError(errorCode: Int, msg: String?) {
                super.onError(errorCode, msg)
                view.hideRefreshing()
                removeDisposable(request)
            }
        })
        checkUserPayScoreState(request)
    }

    /**
     * 带标题跳转
     */
    override fun onShoppingGuideClick(){
        ActivityNavigator.openWebPage(activity, firstTitle, firstJumpUrl)
    }

    /**
     * 带标题跳转
     */
    override fun onOfficeClick(){
        ActivityNavigator.openWebPage(activity, secondTitle, secondJumpUrl)
    }

    /**
     * 带标题跳转
     */
    override fun onLogisticsClick(){
        ActivityNavigator.openWebPage(activity, thirdTitle, thirdJumpUrl)
    }
}

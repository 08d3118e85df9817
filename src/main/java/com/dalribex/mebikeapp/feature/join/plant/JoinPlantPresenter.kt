/*
 * Links the activity and the model. loadPlantList sends the request and passes the resulting
 * Disposable to checkUserPayScoreState. A non-null response has its data forwarded to the view,
 * and errors show a toast.
 */
package com.dalribex.mebikeapp.feature.join.plant

import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse
import com.dalribex.mebikeapp.util.ToastUtils

internal class JoinPlantPresenter(activity: JoinPlantActivity, val view: JoinPlantListView?) : BasePresenter(activity), JoinPlantView {
    val activity: JoinPlantActivity
    private val model: JoinPlantModel

    fun loadPlantList() {
        checkUserPayScoreState(
                model.requestPlantList(object: ResultHolder<JoinPlantListResponse>() {
                    override fun onError(code: Int, msg: String) {
                        super.onError(code, msg)
                        ToastUtils.showToast(activity, msg)
                    }

                    override fun setData(data: JoinPlantListResponse?) {
                        super.setData(data)
                        if (data != null) {
                            view?.showPlantData(data.data)
                        }
                    }

                     // onResult is routed into onError with code -1, so these results also end in
                     // a toast that carries msg.
                     override fun onResult(code: Int, msg: String)  {
                         onError(-1, msg)
                     }
                }))
    }


    /**
     * Both fields are assigned here, and the model is built from the same activity the presenter
     * holds.
     */
    init {
        this.activity = activity
        model = JoinPlantModel(activity)
    }
}

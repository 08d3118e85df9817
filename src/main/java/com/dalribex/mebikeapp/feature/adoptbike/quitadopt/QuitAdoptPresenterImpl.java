/*
 * Links the quit-adoption screen to QuitAdoptApi. Both actions read the order number from the view
 * at call time and pass the request's Disposable to checkUserPayScoreState. They only handle
 * success, since the API layer already toasts failures.
 */
package com.dalribex.mebikeapp.feature.adoptbike.quitadopt;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.RefundOrderDetailsResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;

public class QuitAdoptPresenterImpl extends BasePresenter implements QuitAdoptPresenter {

    private QuitAdoptView view;
    private QuitAdoptApi api;

    public QuitAdoptPresenterImpl(Activity activity, QuitAdoptView view) {
        super(activity);
        this.view = view;
        // Registers itself with the view before the API object exists, so the view holds a
        // presenter from the end of construction on.
        view.setPresenter(this);
        api = new QuitAdoptApi(activity);
    }

    @Override
    public void confirmQuit() {
        checkUserPayScoreState(api.quitAdopt(view.getOrderNo(), new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                // After a successful quit, the result screen opens for the same order number and
                // this screen is finished, which removes it from the back stack.
                ActivityNavigator.openAdoptRefundResult(QuitAdoptPresenterImpl.this.getHostActivity(), view.getOrderNo(), 2);
                QuitAdoptPresenterImpl.this.getHostActivity().finish();
            }
        }));
    }

    @Override
    public void loadRefundDetails() {
        checkUserPayScoreState(api.fetchRefundDetails(view.getOrderNo(), new ResultHolder<RefundOrderDetailsResponse.DataBean>() {
            @Override
            public void setData(RefundOrderDetailsResponse.DataBean data) {
                super.setData(data);
                view.showRefundDetails(data);
            }
        }));
    }

}

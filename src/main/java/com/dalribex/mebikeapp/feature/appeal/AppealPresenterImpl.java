/*
 * Mediates between the appeal screen and AppealModel. loadReasons fetches the reason list and
 * pushes a non-empty result into the view. submitAppeal reads the order number, reason, advice and
 * photo URLs from the view at call time and posts them. Both requests report failures as a toast,
 * and a successful submit hands the server message to the view's success dialog. Each request's
 * disposable is passed to checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.appeal;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class AppealPresenterImpl extends BasePresenter implements AppealPresenter {
    private AppealModel model;
    private AppealView view;


    public AppealPresenterImpl(Activity activity, AppealView view) {
        super(activity);
        this.view = view;
        model = new AppealModel(activity);
    }

    public void loadReasons() {
        io.reactivex.disposables.Disposable disposable = model.fetchReasons(new ResultHolder<AppealReasonResponse>() {
            @Override
            public void setData(AppealReasonResponse response) {
                super.setData(response);
                // An empty list leaves the reasons already on screen untouched.
                if (CollectionUtils.isEmpty(response.getData())) {
                    return;
                }
                view.showReasons(response.getData());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ToastUtils.showLibToast(getActivity(), errorMessage);
            }

            // Routes this outcome to the error toast with code -1, discarding the received code;
            // submitAppeal's version forwards the real code instead.
            @Override
            public void onResult(int code, String message) {
                onError(-1, message);
            }
        });
        checkUserPayScoreState(disposable);
    }

    public void submitAppeal() {
        // All fields are read from the view when the call is made, so they reflect the screen's
        // state at the moment of the tap.
        io.reactivex.disposables.Disposable disposable = model.postAppeal(view.getOrderNo(), view.getReasonId(), view.getReasonText(), view.getAdvice(), view.getPhotoUrls(), new ResultHolder<ReportPostResponse>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ToastUtils.showLibToast(getActivity(), errorMessage);
            }

            @Override
            public void setData(ReportPostResponse response) {
                super.setData(response);
                view.showAppealSucceed(response.getMessage());
            }

            @Override
            public void onResult(int code, String message) {
                onError(code, message);
            }
        });
        checkUserPayScoreState(disposable);
    }
}

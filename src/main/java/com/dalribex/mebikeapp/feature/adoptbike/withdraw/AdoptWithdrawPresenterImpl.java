/*
 * Connects the withdraw screen to AdoptWithdrawApi. It loads withdrawal info for the view's type
 * and submits the form values read from the view, passing each Disposable to
 * checkUserPayScoreState. Loading toasts its own errors, while submission relies on the API layer
 * for them.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptWithdrawTestResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class AdoptWithdrawPresenterImpl extends BasePresenter implements AdoptWithdrawPresenter {

    private AdoptWithdrawView view;
    private AdoptWithdrawApi api;

    public AdoptWithdrawPresenterImpl(Activity activity, AdoptWithdrawView view) {
        super(activity);
        this.view = view;
        // It does not register itself with the view; the activity keeps it in its own field.
        api = new AdoptWithdrawApi(activity);
    }

    public void loadWithdrawInfo() {
        checkUserPayScoreState(api.fetchWithdrawInfo(view.type(), new ResultHolder<AdoptWithdrawTestResponse>() {
            @Override
            public void setData(AdoptWithdrawTestResponse data) {
                super.setData(data);
                // A null response or a missing data body is ignored, which leaves the screen with
                // its defaults.
                if(data != null && data.getData() != null) {
                    view.showWithdrawInfo(data.getData());
                }
            }

            @Override
            public void onError(int result, String message) {
                super.onError(result, message);
                ToastUtils.showLibToast(AdoptWithdrawPresenterImpl.this.getHostActivity(), message);
            }

            @Override
            public void onResult(int status, String message) {
                super.onResult(status, message);
                // Status results are forwarded to onError with -1 as the code, so they show the
                // same toast.
                onError(-1, message);
            }
        }));
    }

    public void submitWithdraw() {
        // All four values are read from the view at the moment of submission, after the activity's
        // local checks have passed.
        checkUserPayScoreState(api.requestWithdraw(view.type(), view.name(), view.getAlipayAccount(), view.getInputAmount(), new ResultHolder<String>() {
            @Override
            public void setData(String data) {
                super.setData(data);
                view.onWithdrawSuccess(data);
            }
        }));
    }

}

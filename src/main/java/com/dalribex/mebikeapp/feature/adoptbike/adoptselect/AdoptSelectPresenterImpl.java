/*
 * Loads the adoption plans through AdoptSelectModel and reports them to the view. A response with
 * data goes to showData, while errors and result-code replies are shown as a toast.
 */
package com.dalribex.mebikeapp.feature.adoptbike.adoptselect;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptSelectResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class AdoptSelectPresenterImpl extends BasePresenter implements AdoptSelectPresenter {

    private AdoptSelectView view;
    private AdoptSelectModel model;
    public AdoptSelectPresenterImpl(Activity activity,AdoptSelectView view) {
        super(activity);
        this.view=view;
        this.model = new AdoptSelectModel(activity);
    }

    public void loadAdoptSelect() {
        checkUserPayScoreState(model.requestAdoptSelect(new ResultHolder<AdoptSelectResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(AdoptSelectPresenterImpl.this.getActivity(), message);
            }

            @Override
            public void setData(AdoptSelectResponse adoptSelectResponse) {
                super.setData(adoptSelectResponse);
                // A null response or null data is dropped silently, so the view keeps whatever it
                // showed before.
                if (adoptSelectResponse != null && adoptSelectResponse.getData() != null) {
                    view.showData(adoptSelectResponse.getData());
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                // onResult is routed through onError with code -1, so its message is shown as a
                // toast too.
                onError(-1, message);
            }
        }));
    }


}

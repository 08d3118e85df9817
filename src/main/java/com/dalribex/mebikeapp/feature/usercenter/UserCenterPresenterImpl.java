/*
 * Runs the user-center fetch for a UserCenterView and sends the result back to that view. The
 * constructor builds a UserCenterModel on the same activity and attaches itself to the view.
 * fetchUserCenter passes the returned Disposable to addDisposable.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

public class UserCenterPresenterImpl extends BasePresenter implements UserCenterPresenter {
    @NonNull
    private UserCenterView view;
    private UserCenterModel model;

    public UserCenterPresenterImpl(Activity activity, UserCenterView view) {
        super(activity);
        // Fails at once with a NullPointerException if no view is given, since every callback
        // below calls the view.
        Preconditions.checkNotNull(view, "UserCenterView is not null!");
        this.view = view;
        model = new UserCenterModel(activity);
        this.view.attachView(this);
    }

    @Override
    public void fetchUserCenter() {
        // With no network the method returns without making a request or touching the view.
        if (!ResourceUtils.isNetworkAvailable()) {
            return;
        }
        // The entry type decides two things. Any type other than 1 passes true as the loading flag
        // and makes an error finish the activity. Type 1 does neither.
        addDisposable(model.requestUserCenter(view.getEntryType() != 1, new ResultHolder<UserCenterResponse.DataBean>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
                view.hideLoading();
                if(view.getEntryType() != 1){
                    getActivity().finish();
                }
            }

            @Override
            public void setData(UserCenterResponse.DataBean data) {
                super.setData(data);
                view.hideLoading();
                view.showUserCenter(data);
            }

            @Override
            public void onResult(int code, String msg) {
                // Routed to onError with code -1, so the code given here is dropped.
                onError(-1, msg);
            }

            @Override
            public void reset() {
                super.reset();
                getActivity().finish();
            }
        }));
    }
    
}

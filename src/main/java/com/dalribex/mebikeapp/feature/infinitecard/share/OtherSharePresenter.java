/*
 * Runs the share screen's two loads and forwards their results to the view. Each load wraps a
 * repository request in its own ResultHolder. A success with non-null data goes to showShareInfo,
 * an error shows a toast only when its message is non-empty, and onResult is redirected to onError
 * with code -1. The Disposable returned by each request is passed to checkUserPayScoreState from
 * BasePresenter.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptShareResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class OtherSharePresenter extends BasePresenter implements OtherShareBaseView {
    /**
     * The activity passed in. It is set once in the constructor and used only to deliver loaded
     * data.
     */
    private OtherShareView view;
    private AdoptShareRepository repository;

    public OtherSharePresenter(Activity activity, OtherShareView otherShareView) {
        super(activity);
        view = otherShareView;
        repository = new AdoptShareRepository(activity);
    }

    /**
     * Called by the activity when intentType is 1; only one of the two loads runs per screen.
     */
    public void loadShareInfo() {
        checkUserPayScoreState(repository.requestShareInfo(new ResultHolder<AdoptShareResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // produces no toast.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                ToastUtils.showLibToast(OtherSharePresenter.this.getActivity(), message);
            }

            @Override
            public void setData(AdoptShareResponse adoptShareResponse) {
                super.setData(adoptShareResponse);
                // Responses without data are dropped, so the view never receives null data from
                // here.
                if (adoptShareResponse == null || adoptShareResponse.getData() == null) {
                    return;
                }
                view.showShareInfo(adoptShareResponse);
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                // Every onResult ends in onError with code -1, so its message is toasted exactly
                // like an error.
                onError(-1, message);
            }
        }));
    }

    /**
     * Mirrors loadShareInfo step for step; only the repository request differs.
     */
    public void loadShareReward() {
        checkUserPayScoreState(repository.requestShareReward(new ResultHolder<AdoptShareResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                ToastUtils.showLibToast(OtherSharePresenter.this.getActivity(), message);
            }

            @Override
            public void setData(AdoptShareResponse adoptShareResponse) {
                super.setData(adoptShareResponse);
                if (adoptShareResponse == null || adoptShareResponse.getData() == null) {
                    return;
                }
                view.showShareInfo(adoptShareResponse);
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(-1, message);
            }
        }));
    }
}

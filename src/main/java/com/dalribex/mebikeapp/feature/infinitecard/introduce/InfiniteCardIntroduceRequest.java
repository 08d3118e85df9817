/*
 * Network access for the introduce screen. requestCardList fetches an
 * InfiniteCardIntroduceResponse from the introduce URL with no parameters and a progress
 * indicator. It passes the unwrapped data list to the caller and shows errors as toasts. It
 * returns the Disposable produced by ApiRequests.requestWithProgress.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.infinite.InfiniteCardIntroduceResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class InfiniteCardIntroduceRequest extends NetworkRepository {


    public InfiniteCardIntroduceRequest(Activity activity) {
        super(activity);
    }

    public Disposable requestCardList(final ResultHolder<List<InfiniteCardIntroduceResponse.DataBean>> resultHolder) {

        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getInfiniteCardIntroduceUrl(), null, new
                ResultHolder<InfiniteCardIntroduceResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                        ToastUtils.showLibToast(InfiniteCardIntroduceRequest.this.getActivity(), errorMessage);
                    }

                    @Override
                    public void onResult(int resultCode, String result) {
                        super.onResult(resultCode, result);
                        // Forwards its code and text to onError, so they are also shown as a
                        // toast.
                        onError(resultCode, result);
                    }

                    @Override
                    public void setData(InfiniteCardIntroduceResponse data) {
                        super.setData(data);
                        // A null data list is dropped. In that case the caller's setData, and so
                        // onDataLoaded, never runs, and the screen keeps its empty state.
                        if (data.getData() != null) {
                            resultHolder.setData(data.getData());
                        }
                    }

                }, InfiniteCardIntroduceResponse.class);
    }
}

/*
 * Runs two area queries for the view's current city and target and reports the results to the
 * view. loadRegions and loadAreas each cancel their own request in flight before starting a new
 * one, and keep its Disposable in a field until a callback clears it. loadRegions shows the
 * loading indicator, and whichever request ends last hides it, judged by whether the other field
 * is null. Region results set the map reload distance and show return areas; area results go to
 * showSearchReturnAreas.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.bike.BasePresenter2;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.callback.TextInputListener;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RidingAreaPresenterImpl extends BasePresenter2 implements RidingAreaPresenter {
    @NonNull
    private RidingAreaView view;
    private RidingAreaApi areaApi;
    private Disposable regionDisposable;
    private Disposable areaDisposable;

    public RidingAreaPresenterImpl(Activity activity, RidingAreaView view) {
        super(activity, view);
        // A null view throws here with this message, before anything is registered.
        Preconditions.checkNotNull(view, "ServiceAreaView is not null!");
        this.view = view;
        // Hands itself to the view, which stores it and registers it for lifecycle callbacks.
        this.view.setPresenter(this);
        areaApi = new RidingAreaApi(activity);
    }

    private void displayAreas(List<SearchReturnAreaListResponse> areaList) {
        // The view is only asked to draw a non-empty list.
        if (CollectionUtils.isEmpty(areaList)) {
            return;
        }

        this.view.showReturnAreas(areaList);
    }

    @Override
    public void requestUnlockBike() {
        // Passes the view's bizType with the fixed values 2 and -1.0 for both coordinates, and no
        // input listener.
        areaApi.submitReserveOrder(view.getBizType(), 2,
                -1.0, -1.0, (TextInputListener) null);
    }

    @Override
    public void loadAreas() {
        // Cancels an earlier area request, so a stale reply cannot overwrite the newest one.
        dispose(areaDisposable);
        areaDisposable = areaApi.searchReturnRegionArea(
                view.getAreaType(),
                view.getCityId(),
                view.getTargetLat(),
                view.getTargetLng(),
                false,
                new ResultHolder<SearchReturnRegionResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        RidingAreaPresenterImpl.this.dispose(areaDisposable);
                        areaDisposable = null;
                        // Hides the indicator only if the region request has also finished.
                        if (regionDisposable == null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void setData(SearchReturnRegionResponse data) {
                        super.setData(data);
                        // The indicator is handled before the null checks, so it clears even when
                        // the reply carries no data.
                        if (regionDisposable == null) {
                            view.hideLoading();
                        }
                        RidingAreaPresenterImpl.this.dispose(areaDisposable);
                        areaDisposable = null;
                        if (data.getData() == null) {
                            return;
                        }
                        if (data.getData().getAreaVos() == null) {

                            return;
                        }
                        view.showSearchReturnAreas(data.getData().getAreaVos());
                    }

                    @Override
                    public void onResult(int state, String msg) {
                        super.onResult(state, msg);
                        // Any onResult is handled the same way as an error for this request.
                        onError(state, msg);
                    }
                });
        addDisposable(areaDisposable);
    }

    @Override
    public void loadRegions() {
        // Only this load shows the indicator, so it should start before loadAreas.
        view.showLoading();
        dispose(regionDisposable);
        regionDisposable = areaApi.searchReturnRegion(
                view.getAreaType(),
                view.getCityId(),
                view.getTargetLat(),
                view.getTargetLng(),
                false,
                new ResultHolder<SearchReturnRegionResponse>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        RidingAreaPresenterImpl.this.dispose(regionDisposable);
                        regionDisposable = null;
                        if (areaDisposable == null) {
                            view.hideLoading();
                        }

                        ToastUtils.showLibToast(RidingAreaPresenterImpl.this.getActivity(), errorMsg);

                        // Error codes 202 and 203 close the hosting activity after the toast.
                        switch (errorCode) {
                            case 202:
                            case 203:
                                RidingAreaPresenterImpl.this.getActivity().finish();
                                break;
                        }
                    }

                    @Override
                    public void setData(SearchReturnRegionResponse data) {
                        super.setData(data);
                        if (areaDisposable == null) {
                            view.hideLoading();
                        }
                        RidingAreaPresenterImpl.this.dispose(regionDisposable);
                        regionDisposable = null;
                        if (data.getData() == null) {
                            return;
                        }
                        // maxDistance is scaled by 500 and truncated: 2.0 gives 1000 m, and 1.003
                        // gives 501 m.
                        view.setRequestDistance((int) (data.getData().getMaxDistance() * 500));
                        if (data.getData()
                                .getAreaVos() != null) {
                            displayAreas(data.getData().getAreaVos());
                        }
                    }

                    @Override
                    public void onResult(int state, String msg) {
                        super.onResult(state, msg);
                        // Unlike the error path, this hides the indicator without waiting for the
                        // area request and leaves regionDisposable set.
                        view.hideLoading();
                        ToastUtils.showLibToast(RidingAreaPresenterImpl.this.getActivity(), msg);
                    }
                });
        addDisposable(regionDisposable);
    }
}

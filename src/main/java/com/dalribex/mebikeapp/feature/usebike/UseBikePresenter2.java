/*
 * Keeps an active bike-order screen up to date and carries out the bike return. Order details are
 * polled every five seconds, and each response refreshes fields that later calls read: box
 * position, search target, operating area id and return codes. returnBike stores the server's
 * return code in errorCode and errorMessage. When the box is not known to be linked over
 * Bluetooth, it first runs a chain of box instructions, "B" and then "Q". handleReturnError then
 * turns the stored code into payment, fault reporting or a finish page. Return-area and
 * return-region searches share one loading indicator.
 */
package com.dalribex.mebikeapp.feature.usebike;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.bike.BasePresenter2;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.MarkerBean;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogResponse;
import com.dalribex.mebikeapp.data.response.bike.BoxInfoResponse;
import com.dalribex.mebikeapp.data.response.bike.ReturnBikeResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse;
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse;
import com.dalribex.mebikeapp.data.response.order.OrderDetailsResponse;
import com.dalribex.mebikeapp.data.response.order.PreReturnBikeResponse;
import com.dalribex.mebikeapp.feature.pay.succeed.CompanyFinishActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.BluetoothUtils;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.base.bus.livedata.LiveDataBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UseBikePresenter2 extends BasePresenter2 implements UseBikePresenter {
    /**
     * The screen, which also supplies the order id, bike code, city code and Bluetooth log that
     * requests need.
     */
    private UseBikeView view;
    private UseBikeApi bikeRequest;
    /**
     * True until an order poll reports return code 414, and set back to true by the first later
     * poll that reports any other code.
     */
    private boolean isFirstTime = true;
    /**
     * Set only by loadBoxInfo: true when the box info carried a non-empty Bluetooth MAC.
     * returnBike and retryBleConnect read it to decide whether a live Bluetooth link is expected.
     */
    private boolean boxConnected = false;
    /**
     * Handles to the in-flight order, area and region calls; each is removed before a new call
     * replaces it. areaCall and regionCall are nulled on completion, and that null lets the other
     * search hide the shared loading indicator.
     */
    private Disposable orderCall;
    private Disposable areaCall;
    private Disposable regionCall;
    private int boxType;
    /**
     * Return code and message kept by returnBike so the box-instruct retry chain can pass them to
     * handleReturnError once it ends.
     */
    private int errorCode;
    /**
     * Read by handleReturnError for code 405: 1 opens the pay-finish screen, any other value opens
     * herUrl as a web page. Refreshed from return and order responses that carry data.
     */
    private int herfType=1;
    private String btMac, errorMessage, herUrl;
    /**
     * areaId is the operating area from the latest order poll; forbidAreaId is the last
     * forbidden-travel area announced, so the same id is not announced twice.
     */
    private int areaId, forbidAreaId;
    /**
     * Number of "B" instructs sent in the current return chain; reset to 0 by returnBike and
     * whenever the chain hands off to handleReturnError.
     */
    private int retryCount = 0;
    /**
     * The box fields hold the position from the latest poll; the target is the center for area
     * searches. A 0 means unknown, and searchReturnAreas does nothing while either target
     * coordinate is 0.
     */
    private double boxLatitude, boxLongitude, targetLatitude, targetLongitude;

    /**
     * Registers itself with the view through attachView and builds the request helper from the
     * same activity.
     */
    public UseBikePresenter2(Activity activity, UseBikeView view) {
        super(activity, view);
        this.view = view;
        view.attachView(this);
        bikeRequest = new UseBikeApi(activity);
    }


    /**
     * Prompts only when the box has a MAC and Bluetooth is on but no link is up; any of the three
     * early returns skips the prompt.
     */
    private void retryBleConnect() {
        if (!boxConnected) return;
        if (!BluetoothUtils.isBluetoothEnabled()) return;
        if (BluetoothUtils.isConnected()) return;
        view.showBleDisconnected();
    }


    @Override
    public boolean isFirstTime() {
        return isFirstTime;
    }



    /**
     * Reloads order details every 5 seconds; the first tick comes after 5 seconds, not at once.
     * The subscription goes through addDisposable like the presenter's other calls.
     */
    @Override
    public void startPolling() {
        Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // false keeps the current target point and leaves the area loading
                        // indicator alone.
                        loadOrderDetails(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * onDestroy2 runs before the request. Polling is restarted here only when the server answers
     * with an unlisted code and the user is not a company user.
     */
    @Override
    public void returnBike() {
        onDestroy2();
        view.showLoading();
        bikeRequest.returnBike(view.getOrderId(), new ResultHolder<ReturnBikeResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // These five codes are stored for handleReturnError instead of being toasted.
                // Example: 405 with no box link starts the "B" chain, which ends in
                // handleReturnError(405, msg, true).
                if (code == 200 || code == 401 || code == 403 || code == 405||code==514) {
                    retryCount = 0;
                    errorCode = code;
                    errorMessage = msg;
                    // Without a live box link the server-side "B" instruct is used; with one, the
                    // view shows the result itself.
                    if (!boxConnected || !BluetoothUtils.isBluetoothEnabled() || !BluetoothUtils.isConnected()) {
                        sendBoxInstruct(true, "B", null);
                        return;
                    }
                    view.showReturnError(true, code, errorMessage);
                } else {
                    ToastUtils.showLibToast(getActivity(), msg);
                    view.dismissLoading();
                    if (!ResourceUtils.isCompanyUser()) {
                        startPolling();
                    }
                }
            }

            // After taking herfType and herUrl from the body, a received response is fed into this
            // holder's onError with its own code and message, so it goes through the same code
            // dispatch.
            @Override
            public void setData(ReturnBikeResponse data) {
                super.setData(data);
                if (data!=null){
                    if (data.getData()!=null){
                        herfType=data.getData().getHerfType();
                        herUrl=data.getData().getHerUrl();
                    }
                    onError(data.getCode(),data.getMessage());
                }
            }

            @Override
            public void onResultData(int code, String msg, ReturnBikeResponse data) {
                super.onResultData(code, msg, data);
                if (data!=null&&data.getData()!=null){
                    herfType=data.getData().getHerfType();
                    herUrl=data.getData().getHerUrl();
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }

    /**
     * Codes 412 and 411/415 set return status 1 and 2, and 413 shows pre-return data without a
     * body. Other codes are toasted and passed to handleReturnError with success true, so 200
     * leads to payment or the company finish screen.
     */
    @Override
    public void preReturnBike() {
        bikeRequest.fetchPreReturnBike(view.getOrderId(), 1, new ResultHolder<PreReturnBikeResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (code == 412) {
                    view.setReturnStatus(1);
                } else if (code == 411 || code == 415) {
                    view.setReturnStatus(2);
                } else if (code == 413) {
                    view.showPreReturnData(null, code);
                } else {
                    ToastUtils.showLibToast(getActivity(), msg);
                    handleReturnError(code, msg, true);
                }
            }


            @Override
            public void setData(PreReturnBikeResponse data) {
                super.setData(data);
                // isDispatch 0 shows the plain pre-return data with code -1; any other value shows
                // the detail view.
                if (data == null || data.getData() == null) return;
                if (data.getData().getIsDispatch() == 0) {
                    view.showPreReturnData(data.getData(), -1);
                } else {
                    view.showPreReturnDetail(data.getData());
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }

    @Override
    public void uploadBluetoothLog() {
        // The holder overrides nothing, so the result only gets ResultHolder's default handling.
        bikeRequest.uploadBluetoothLog(view.getBluetoothLog(), new ResultHolder<BluetoothLogResponse>() {

        });
    }

    @Override
    public int getBoxType2() {
        return boxType;
    }

    @Override
    public int getAreaId() {
        return areaId;
    }

    /**
     * Replaces any in-flight region search. Unlike searchReturnAreas, it neither checks for a zero
     * target nor shows the loading indicator itself.
     */
    @Override
    public void searchReturnRegion() {
       removeDisposable(regionCall);
        addDisposable(regionCall=bikeRequest.searchReturnRegionArea(view.getCityCode(), areaId, targetLatitude, targetLongitude, false, new ResultHolder<SearchReturnRegionResponse>() {


            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                removeDisposable(regionCall);
                regionCall=null;
                // The loading indicator is hidden only if the area search has already finished and
                // nulled areaCall.
                if (areaCall==null)view.hideReturnAreaLoading();
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }

            @Override
            public void setData(SearchReturnRegionResponse data) {
                super.setData(data);
                if (areaCall==null)view.hideReturnAreaLoading();
                removeDisposable(regionCall);
                regionCall=null;
                // Nothing is drawn when the body or its area list is missing; the loading state
                // was already cleared above.
                if (data.getData() == null || data.getData().getAreaVos() == null)
                    return;
                view.showReturnRegion(data.getData().getAreaVos());
            }
        }));
    }

    @Override
    public void loadBoxInfo() {
        // An empty or null MAC marks the box as not connected, which makes returnBike use the
        // server "B" instruct instead of the view's own error display.
        bikeRequest.queryBoxInfo(view.getBikeCode(), new ResultHolder<BoxInfoResponse>() {
            @Override
            public void setData(BoxInfoResponse data) {
                super.setData(data);
                if (data.getData() != null) {
                    boxType = data.getData().getBoxType();
                    btMac = data.getData().getBtMac();
                    if (TextUtils.isEmpty(btMac)) {
                        boxConnected = false;
                    } else {
                        view.showBoxConnectedState();
                        boxConnected = true;
                    }
                }
            }
        });
    }

    @Override
    public void searchReturnAreas() {
        // Returns before showing any loading when either target coordinate is 0.
        if (targetLatitude == 0 || targetLongitude == 0) return;
        view.showReturnAreaLoading();
        removeDisposable(areaCall);
        addDisposable(areaCall = bikeRequest.searchNearParking(view.getCityCode(), areaId, targetLatitude, targetLongitude, new ResultHolder<List<SearchReturnAreaListResponse>>() {


            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (regionCall==null)view.hideReturnAreaLoading();
                areaCall=null;
            }

            @Override
            public void setData(List<SearchReturnAreaListResponse> data) {
                super.setData(data);
                // Mirrors the region search: the indicator is hidden only if regionCall is already
                // null.
                if (regionCall==null)view.hideReturnAreaLoading();
                removeDisposable(areaCall);
                areaCall = null;
                if (data == null) return;
                view.showReturnAreas(data);
                List<MarkerBean> markerResponse = new ArrayList<>();
                for (SearchReturnAreaListResponse response : data) {
                    // Only park points with at least two central-point values become markers.
                    // Index 0 is longitude and index 1 latitude; for example, [116.4, 39.9] gives
                    // latitude 39.9 and longitude 116.4.
                    if (response.getCentralPonit() != null && response.getCentralPonit().size() > 1 && response.getParkPoint() == 1) {
                        MarkerBean markerBean = new MarkerBean();
                        markerBean.setLatitude(response.getCentralPonit().get(1));
                        markerBean.setLongitude(response.getCentralPonit().get(0));
                        markerBean.setTitle(response.getAreaName());
                        markerResponse.add(markerBean);
                    }
                }
                // The marker list, possibly empty, goes out on the addPointMarkerUseBike channel
                // rather than to the view.
                LiveDataBus.get().with("addPointMarkerUseBike").setValue(markerResponse);
            }
        }));
    }

    @Override
    public String getBtMac2() {
        return btMac;
    }

    @Override
    public void loadOrderDetails(boolean reloadArea) {
        removeDisposable(orderCall);
        // reloadArea true sends 1, hides the area loading indicator on completion and moves the
        // target point to the box.
        addDisposable(orderCall = bikeRequest.fetchOrderDetails(reloadArea ? 1 : 0, view.getOrderId(), false, new ResultHolder<OrderDetailsResponse>() {


            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
                removeDisposable(orderCall);
                if (reloadArea)
                    view.hideReturnAreaLoading();
            }

            @Override
            public void onResultData(int code, String msg, OrderDetailsResponse data) {
                super.onResultData(code, msg, data);
                removeDisposable(orderCall);
                if (reloadArea)
                    view.hideReturnAreaLoading();
                if (data!=null&&data.getData()!=null){
                    herUrl=data.getData().getHerUrl();
                    herfType=data.getData().getHerfType();
                }
                // success is false, so code 200 only dismisses loading without navigating, while
                // 400, 405 and 514 still leave the screen.
                handleReturnError(code, msg, false);
            }

            @Override
            public void setData(OrderDetailsResponse data) {
                super.setData(data);
                if (reloadArea)
                    view.hideReturnAreaLoading();
                removeDisposable(orderCall);
                OrderDetailsResponse.DataBean bean = data.getData();
                if (bean == null) {
                    ToastUtils.showLibToastRes(getActivity(), R.string.result_error);
                    return;
                }

                // Each of the next three calls runs only while the view reports it lacks that
                // layer.
                areaId = bean.getOperateAreaId();
                // 营运区域标记点处理
                if (!view.hasOperateArea()) setStatus(areaId);

                // 停车点标记点处理
                if (!view.hasParkingArea()) showOrderStatus(areaId);

                // 骑行禁停区标记点处理
                if (!view.hasRidingArea()) showErrorCode(areaId);

                if (reloadArea) {
                    targetLatitude = bean.getBoxLatitude();
                    targetLongitude = bean.getBoxLongitude();
                }
                // Status 5 and showForbidAreaId fire only for a positive id that differs from the
                // last one stored. Example: ids 7, 7, 9 across polls announce 7, then 9.
                if (data.getData().getForbidTravelAreaId() > 0 && forbidAreaId != data.getData().getForbidTravelAreaId()) {
                    view.setReturnStatus(5);
                    forbidAreaId = data.getData().getForbidTravelAreaId();
                    view.showForbidAreaId(forbidAreaId);
                }
                // The first fix, with boxLatitude still 0, always recenters; later fixes recenter
                // only when reloadArea is set. A 0,0 position is never drawn.
                if (boxLatitude == 0) {
                    if (bean.getBoxLatitude() != 0 || bean.getBoxLongitude() != 0)
                        view.showBoxLocation(bean.getBoxLatitude(), bean.getBoxLongitude(), true);
                } else {
                    if (bean.getBoxLatitude() != 0 || bean.getBoxLongitude() != 0)
                        view.showBoxLocation(bean.getBoxLatitude(), bean.getBoxLongitude(), reloadArea);
                }
                boxLatitude = bean.getBoxLatitude();
                boxLongitude = bean.getBoxLongitude();
                // Until a target is known, searches center on the box.
                if (targetLatitude == 0) {
                    targetLatitude = boxLatitude;
                    targetLongitude = boxLongitude;
                }

                view.showBatteryInfo(bean.getPlantNo(), bean.getBatteryLevel(), bean.getExtensionMileage());
                view.showOrderTimeAndMileage(data.getData().getOrderTime(), data.getData().getMileage());
                // Region locations are drawn only for return code 412 or area type 3; otherwise
                // null clears them.
                if (data.getData().getReturnCode() == 412 || data.getData().getAreaType() == 3) {
                    view.showRegionLocations(bean.getRegionLocations());
                } else {
                    view.showRegionLocations(null);
                }
                view.showCarLocation(data.getData().getCarLocationStatus(), data.getData().getCarLocationString());
                // Code 414 sets status 3 once, on the transition from isFirstTime true, and while
                // it lasts the target follows the box on every poll. The first later poll with
                // another code runs the else branch once: it hides the forbid dialog, reruns the
                // area search and recenters on the box.
                if (data.getData().getReturnCode() == 414) {
                    if (isFirstTime) {
                        isFirstTime = false;
                        view.setFirstTimeFlag(false);
                        view.setReturnStatus(3);
                    }
                    targetLatitude = boxLatitude;
                    targetLongitude = boxLongitude;
                    if (!view.hasRegionArea()) showProgress(areaId);

                } else {
                    if (!isFirstTime) {
                        isFirstTime = true;
                        view.hideForbidDialog();
                        searchReturnAreas();
                        view.setFirstTimeFlag(isFirstTime);
                        view.showBoxLocation(bean.getBoxLatitude(), bean.getBoxLongitude(), true);
                        targetLatitude = boxLatitude;
                        targetLongitude = boxLongitude;
                    }
                }

            }
        }));
    }


    @Override
    public void sendBoxInstruct(boolean reScan, String instruct, String msgKey) {
        // A "B" outside the return chain counts as a first instruct; that flag, or true for "C",
        // is passed to the request.
        boolean firstInstruct = TextUtils.equals(instruct, "B") && !reScan;
        // reScan true marks the return chain: loading is shown and each "B" is counted.
        if (reScan) {
            view.showLoading();
            if (TextUtils.equals(instruct, "B")) retryCount++;
        }
        if (TextUtils.equals(instruct, "A")) view.showBoxConnecting();
        bikeRequest.sendBoxInstructWithAudio(instruct, view.getBikeCode(), msgKey, view.getOrderId(), TextUtils.equals(instruct, "C") ? true : firstInstruct, new ResultHolder<SendBoxInstructResponse>() {

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // "A" hides the connecting indicator on either outcome.
                if (TextUtils.equals(instruct, "A")) view.dismissBoxConnecting();
                // In the chain, a failure resends "B" until retryCount reaches 3, then hands the
                // stored code to handleReturnError. Example: three failed sends make retryCount 1,
                // 2, 3; the third failure calls handleReturnError and resets it to 0.
                if (reScan) {
                    if (retryCount >= 3) {
                        view.showLoading();
                        retryCount = 0;
                        handleReturnError(errorCode, errorMessage, true);
                    } else {
                        sendBoxInstruct(true, "B", null);
                    }
                } else {
                    ToastUtils.showLibToast(getActivity(), msg);
                    retryBleConnect();
                }
            }

            @Override
            public void setData(SendBoxInstructResponse data) {
                super.setData(data);
                if (TextUtils.equals(instruct, "A")) view.dismissBoxConnecting();
                // Outside the chain, success only toasts the server message and checks the
                // Bluetooth link; a "B" also offers the retry dialog.
                if (!reScan) {
                    ToastUtils.showLibToast(getActivity(), data.getMessage());
                    retryBleConnect();
                    if (TextUtils.equals(instruct, "B")) view.showBoxRetryDialog();
                } else if (data.getData() == null) {
                    if (reScan) {
                        if (retryCount >= 3) {
                            view.showLoading();
                            retryCount = 0;
                            handleReturnError(errorCode, errorMessage, true);
                        } else {
                            sendBoxInstruct(true, "B", null);
                        }
                    }
                } else {
                    if (!reScan) return;
                    // A successful "B" is followed 1500 ms later by "Q" with the message key from
                    // its response. A successful "Q" ends the chain through handleReturnError.
                    if (TextUtils.equals(instruct, "B")) {
                        new Handler().postDelayed(() -> sendBoxInstruct(true, "Q", data.getData().getMsgKey()), 1500);
                    } else {
                        view.showLoading();
                        retryCount = 0;
                        handleReturnError(errorCode, errorMessage, true);
                    }
                }
            }

        });
    }

    @Override
    public void submitFeedback(int type) {
        // Goes to the home screen after a toast whether the report succeeds or fails.
        bikeRequest.reportFault(view.getOrderId(), type, view.getBikeCode(), 5, new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                ToastUtils.showLibToast(getActivity(), data.getMessage());
                ActivityNavigator.openHomeActivity(getActivity());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
                ActivityNavigator.openHomeActivity(getActivity());
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code,msg);
            }
        });
    }

    @Override
    public void searchFault(boolean isOpen) {
        // Fault types are fetched only while AppState.faultHistoryList is empty; otherwise, with
        // isOpen true, the view is told at once.
        if (CollectionUtils.isEmpty(AppState.faultHistoryList)) {
            if (!isOpen) {
                // With a null holder nothing here reacts to the result.
                bikeRequest.queryFaultTypes(5, null);
            } else {
                bikeRequest.queryFaultTypes(5, new ResultHolder<SearchFaultResponse>() {

                    @Override
                    public void onResult(int code, String msg) {
                        // Dismisses loading and opens home instead of the fault view.
                        super.onResult(code, msg);
                        view.dismissLoading();
                        ActivityNavigator.openHomeActivity(getActivity());
                    }

                    @Override
                    public void setData(SearchFaultResponse data) {
                        super.setData(data);
                        view.onFaultSearched();
                    }
                });
            }
        } else {
            if (isOpen) view.onFaultSearched();
        }
    }

    /**
     * Maps a return code to the next step. 514 waits 5 seconds before going to payment and returns
     * before loading is dismissed; every other code dismisses loading first. 403 and 401 open
     * fault search, 400 goes to payment, and 405 goes to a finish page.
     */
    @Override
    public void handleReturnError(int code, String msg, boolean success) {
        if (code == 514) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.dismissLoading();
                    onDestroy2();
                    ActivityNavigator.openPayment(getActivity(), view.getOrderId());
                    ToastUtils.showLibToast(getActivity(), msg);
                    getActivity().finish();
                }
            }, 5000);

           return;
        }
        view.dismissLoading();
        switch (code) {
            case 200:
                break;
            case 403:
                onDestroy2();
                searchFault(true);
                break;
            case 400:
                onDestroy2();
                ActivityNavigator.openPayment(getActivity(), view.getOrderId());
                ToastUtils.showLibToast(getActivity(), msg);
                getActivity().finish();
                return;
            case 401:
                onDestroy2();
                searchFault(true);
                break;
            case 405:
                onDestroy2();
                if (ResourceUtils.isCompanyUser()) {
                    getActivity().startActivity(new Intent(getActivity(), CompanyFinishActivity.class));
                    getActivity().finish();
                } else {
                    if (herfType==1){
                        ActivityNavigator.openPayFinish(getActivity(), view.getOrderId());
                    }else {
                        ActivityNavigator.openWebPage(getActivity(),"",herUrl);
                    }
                    getActivity().finish();
                }
                return;
            // Unlisted codes are toasted and the screen stays.
            default:
                ToastUtils.showLibToast(getActivity(), msg);
                break;
        }
        // Only 200 with success leaves here: company users get the company finish screen, others
        // payment.
        if (success && code == 200) {
            if (ResourceUtils.isCompanyUser()) {
                getActivity().startActivity(new Intent(getActivity(), CompanyFinishActivity.class));
                getActivity().finish();
            } else {
                ActivityNavigator.openPayment(getActivity(), view.getOrderId());
                getActivity().finish();
            }
        }
    }

    /**
     * Overrides the search center. The next poll keeps it unless reloadArea, return code 414 or
     * the end of a 414 period resets it to the box.
     */
    @Override
    public void setTargetLocation(double latitude, double longitude) {
        this.targetLatitude = latitude;
        this.targetLongitude = longitude;
    }
}

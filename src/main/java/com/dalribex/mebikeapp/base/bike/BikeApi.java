/*
 * Builds request parameter maps for bike lookups, orders, reservations, returns, fault reports,
 * box commands, return-area and parking searches, and Bluetooth log uploads, and sends each
 * through ApiRequests with the Activity held by the PayByOtherPresenter superclass. Each method
 * fills a HashMap and picks a path from ApiPaths or a literal path. It then either hands the
 * caller's ResultHolder straight to ApiRequests or wraps it in an anonymous ResultHolder that
 * unwraps the payload, turns an empty payload into an error and routes error codes. Every
 * anonymous wrapper sends onResult into its own onError, so one handler covers both callbacks.
 * Some callbacks read or write shared static state in AppState, AppFlags and BikeState: fault
 * caches, the pending count, the initial-value flag and the login check.
 */
package com.dalribex.mebikeapp.base.bike;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.api.AppFlags;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.callback.TextInputListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogNewResponse;
import com.dalribex.mebikeapp.data.response.bike.BluetoothLogResponse;
import com.dalribex.mebikeapp.data.response.bike.BoxInfoResponse;
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse;
import com.dalribex.mebikeapp.data.response.bike.ReturnBikeResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchFaultResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionPResponse;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnRegionResponse;
import com.dalribex.mebikeapp.data.response.bike.SendBoxInstructResponse;
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse;
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse;
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.BluetoothUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits getActivity() from PayByOtherPresenter, and every request and navigation here uses that
 * Activity. The order methods cast it to BaseActivity, so the presenter must be built with a
 * BaseActivity for those calls.
 */
public class BikeApi extends PayByOtherPresenter {

    /**
     * The Activity is stored only by the superclass and this class keeps no fields of its own, so
     * one instance can issue any number of the requests below.
     */
    public BikeApi(Activity activity) {
        super(activity);
    }

    /**
     * Looks up a bike by id, plate or QR code and delivers only the unwrapped DataBean to the
     * caller. A mobileLatitude or mobileLongitude of -1 means no sign position. A reserveType or
     * personalCarFlag of 0 or less, or an empty orderNo, is left out of the request.
     */
    public Disposable queryBikeDetails(int personalCarFlag, String orderNo, double mobileLatitude,
                                       double mobileLongitude, String code, int type, int reserveType, int carType,
                                       boolean progress, final ResultHolder<BikeDetailsResponse.DataBean> resultHolder){
        Map<String, Object> map = new HashMap<>();
        // type picks which key carries code: 1 sends bikeId, 2 sends plateNo and 3 sends QRCode;
        // any other value sends no identifier at all.
        if(type == 1){
            map.put("bikeId", ResourceUtils.nullToEmpty(code));
        } else if(type == 2){
            map.put("plateNo", ResourceUtils.nullToEmpty(code));
        } else if(type == 3){
            map.put("QRCode", ResourceUtils.nullToEmpty(code));
        }
        if(reserveType > 0){
            map.put("reserveType", reserveType);
        }
        // personalCar is always sent, and it is taken from carType rather than personalCarFlag.
        map.put("personalCar", carType);
        // The device position comes from the shared AppState.locationConfig, not from the
        // parameters, and the + "" concatenation sends it as strings. When locationConfig or its
        // LatLng is null, both keys are omitted.
        if(AppState.locationConfig != null && AppState.locationConfig.getLatLng() != null) {
            map.put("mobileLongitude", AppState.locationConfig.getLatLng().longitude + "");
            map.put("mobileLatitude", AppState.locationConfig.getLatLng().latitude + "");
        }
        // -1 acts as a sentinel: if either coordinate is -1, neither sign field is sent. For
        // example, (31.2, -1) sends no signLatitude.
        if(mobileLatitude != -1 && mobileLongitude != -1) {
            map.put("signLatitude", mobileLatitude);
            map.put("signLongitude", mobileLongitude);
        }
        if(personalCarFlag > 0){
            map.put("personalCarFlag", personalCarFlag);
        }
        if(!TextUtils.isEmpty(orderNo)){
            map.put("orderNo", orderNo);
        }
        // The wrapper adapts a ResultHolder<BikeDetailsResponse> to the caller's
        // ResultHolder<DataBean>. Each override calls super first, so the base handling still runs
        // before forwarding.
        ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchBikeDetailV3(), map, progress, new ResultHolder<BikeDetailsResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (resultHolder != null) {
                    resultHolder.onError(code, message);
                }
            }

            @Override
            public void setData(BikeDetailsResponse data) {
                super.setData(data);
                // An empty payload is turned into error -1 with the generic result_error string,
                // so the caller gets onError instead of setData(null).
                if (data.getData() == null) {
                    onError(-1, ResourceUtils.getString(R.string.result_error));
                    return;
                }
                if (resultHolder != null) {
                    resultHolder.setData(data.getData());
                }
            }

            @Override
            public void onResultData(int code, String message, BikeDetailsResponse data) {
                super.onResultData(code, message, data);
                if (resultHolder != null) {
                    // Unlike setData, this path forwards getData() without an emptiness check.
                    resultHolder.onResultData(code, message, data.getData());
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                // onResult is routed into this wrapper's onError, so the caller sees it as an
                // error with the same code and message.
                onError(code, message);
            }
        }, BikeDetailsResponse.class);
        return null;
    }

    /**
     * Sends orderNo to the path from getBikeKnightCancel with a progress indicator. The caller's
     * holder is passed straight through and receives the raw BaseResponse.
     */
    public Disposable queryOrderStatus(String orderNo, ResultHolder<BaseResponse> resultHolder) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeKnightCancel(), map, resultHolder, BaseResponse.class);
    }


    public Disposable returnBike(String orderNo, ResultHolder<ReturnBikeResponse> resultHolder){
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // The path is picked per call: knight mode switches to getBikeKnightReturn, otherwise
        // getBikeReturnV2 is used. Both take only orderNo and show no progress.
        String url = ApiPaths.INSTANCE.getBikeReturnV2();
        if(ResourceUtils.isKnightMode()){
            url = ApiPaths.INSTANCE.getBikeKnightReturn();
        }
        return ApiRequests.request(getActivity(), url, map, false,
                resultHolder, ReturnBikeResponse.class);
    }

    /**
     * 骑士服查询订单状态
     */
    public Disposable queryProcessingOrder(int carType,
                                           ResultHolder<ProcessingOrderResponse> resultHolder) {
        // reserveType is sent only for a positive carType; 0 queries without it.
        Map<String, Object> map = new HashMap<>();
        if (carType > 0) {
            map.put("reserveType", carType);
        }
        return ApiRequests.requestWithProgress(getActivity(),
                ApiPaths.INSTANCE.getBikeKnightOrderStatus(), map,
                new ResultHolder<ProcessingOrderResponse>() {

                    // Errors are only shown as a toast here and are not forwarded, so the caller's
                    // holder gets no callback when this path fails.
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        ToastUtils.showLibToast(getActivity(), message);
                    }

                    @Override
                    public void setData(ProcessingOrderResponse data) {
                        super.setData(data);
                        // resultHolder is called without a null check, so callers must pass one.
                        // An empty payload becomes resultHolder.onError with the response's own
                        // code and message; otherwise the whole response, not just the payload, is
                        // delivered.
                        if (data.getData() == null) {
                            resultHolder.onError(data.getCode(), data.getMessage());
                        } else {
                            resultHolder.setData(data);
                        }
                    }

                    @Override
                    public void onResult(int code, String message) {
                        super.onResult(code, message);
                        onError(code, message);
                    }
                }, ProcessingOrderResponse.class);
    }

    /**
     * 首页扫码获取车辆数据
     */

    public Disposable searchBikeIndex(int isIndex, final ResultHolder resultHolder) {
        // Posts isIndex with a progress indicator and passes the unwrapped SearchBikeResponse
        // payload to a raw ResultHolder.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isIndex", isIndex);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeKnightSearchBike(), map, true, new ResultHolder<SearchBikeResponse>() {

            @Override
            public void onError(int code, String message) {
                // This override skips super.onError and forwards straight to the caller.
                resultHolder.onError(code, message);
            }

            @Override
            public void setData(SearchBikeResponse data) {
                // An empty payload is reported through onError using the code and message of the
                // response itself.
                if (data.getData() == null || resultHolder == null) {
                    onError(data.getCode(), data.getMessage());
                    return;
                }
                resultHolder.setData(data.getData());
            }

            @Override
            public void onResult(int code, String message){
                super.onResult(code, message);
                onError(code, message);
            }

            @Override
            public void reset() {
                super.reset();
                resultHolder.reset();
            }
        }, SearchBikeResponse.class);
    }

    /**
     * 检查开仓
     *
     * @param bikeId
     * @param resultHolder
     */
    public Disposable checkBikeStatus(int bikeId,
                                      ResultHolder<BaseResponse> resultHolder) {
        // Sends only bikeId to the self-charging open-bunker path without progress; the caller's
        // holder receives the raw BaseResponse.
        Map<String, Object> map = new HashMap<>();
        map.put("bikeId", bikeId);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getPmallSelfChargingOpenBunker(), map, false, resultHolder, BaseResponse.class);
    }

    /**
     * 查询故障类型
     */
    public Disposable queryFaultTypes(int type, final ResultHolder resultHolder) {
        // Besides forwarding, this caches the result in shared state: type 4 fills
        // AppState.faultList and type 5 fills AppState.faultHistoryList, which other code can read
        // without another request.
        Map<String, Object> map = new HashMap();
        map.put("type", type);

        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchFaultsAlt(), map, false, new ResultHolder<SearchFaultResponse>() {

            @Override
            public void setData(SearchFaultResponse data) {
                super.setData(data);
                // With no payload, only type 5 raises an error (-1 plus the server message). Other
                // types return silently, and the caller's holder gets no callback.
                if (data.getData() == null) {
                    if (type == 5) {
                        onError(-1, data.getMessage());
                    }
                    return;
                }
                // Any type other than 4 or 5 is forwarded to the caller without being cached.
                if (type == 4) {
                    AppState.faultList = data.getData();
                } else if (type == 5) {
                    AppState.faultHistoryList = data.getData();
                }
                if (resultHolder != null) {
                    resultHolder.setData(data);
                }
            }

            @Override
            public void onResult(int code, String message){
                super.onResult(code, message);
                onError(code, message);
            }
        }, SearchFaultResponse.class);
    }

    public Disposable searchReturnRegion(int carType, int operateAreaId, double lat, double lon, boolean
            progress, ResultHolder<SearchReturnRegionResponse> resultHolder) {
        // Both coordinates and operateAreaId are always sent; only zoomLevel depends on carType.
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", lon);
        map.put("latitude", lat);
        map.put("operateAreaId", operateAreaId);
        // zoomLevel is tiered by carType: 17 and up gives 1, 12 to 16 gives 2, 1 to 11 gives 3,
        // and 0 or below sends none. For example, carType 14 fails the first test and passes the
        // second, so zoomLevel is 2.
        if (carType > 0) {
            if (carType >= 17) {
                map.put("zoomLevel", 1);
            } else if (carType >= 12) {
                map.put("zoomLevel", 2);
            } else {
                map.put("zoomLevel", 3);
            }

        }
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchReturnAreaV3(), map, progress, resultHolder, SearchReturnRegionResponse.class);
    }

    /**
     * 查询车辆盒子信息
     *
     * @param bikeId
     */
    public Disposable queryBoxInfo(int bikeId,
                                   ResultHolder<BoxInfoResponse> callback) {
        // Sends bikeId to the getBikeGetMacV2 path without progress and hands back the raw
        // BoxInfoResponse.
        Map<String, Object> map = new HashMap();
        map.put("bikeId", bikeId);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeGetMacV2(), map, false, callback, BoxInfoResponse.class);
    }

    /**
     * 预约查询车辆详情
     *  QRCode   bikeId    plateno  三类参数传输一种即可
     */
    public Disposable queryBikeByCode(double mobileLatitude, double mobileLongitude,
                                      String code, int type, int carType, int carFlag, boolean isHoll, final ResultHolder<BikeDetailsResponse.DataBean> resultHolder) {
        // Uses the same identifier rule as queryBikeDetails: types 1, 2 and 3 send bikeId, plateNo
        // and QRCode, and other values send none.
        Map<String, Object> map = new HashMap<>();
        if (type == 1) {//选择输入
            map.put("bikeId", ResourceUtils.nullToEmpty(code));
        } else if (type == 2) {//选择车牌号
            map.put("plateNo", ResourceUtils.nullToEmpty(code));
        } else if (type == 3) {//扫码
            map.put("QRCode", ResourceUtils.nullToEmpty(code));
        }
        if (carType > 0) {
            map.put("reserveType", carType);
        }
        map.put("personalCar", carFlag);
        if (AppState.locationConfig != null && AppState.locationConfig.getLatLng() != null) {
            map.put("mobileLongitude", AppState.locationConfig.getLatLng().longitude + "");
            map.put("mobileLatitude", AppState.locationConfig.getLatLng().latitude + "");
        }
        // If either coordinate equals -1, both sign fields are left out.
        if (mobileLatitude != -1 && mobileLongitude != -1) {
            map.put("signLatitude", mobileLatitude);
            map.put("signLongitude", mobileLongitude);
        }
        map.put("personalCar", 1);
        String api = ApiPaths.INSTANCE.getBikeUncheckBikeDetail();
        // isHoll is passed as the progress flag of ApiRequests.request.
        ApiRequests.request(getActivity(), api, map, isHoll, new ResultHolder<BikeDetailsResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Error code 2023 reaches the caller without a toast; every other code is shown as
                // a toast first and then forwarded.
                if(code != 2023) {
                    ToastUtils.showLibToast(getActivity(), message);
                }
                if (resultHolder != null) {
                    resultHolder.onError(code, message);
                }
            }

            @Override
            public void setData(BikeDetailsResponse data) {
                super.setData(data);
                if (data.getData() == null) {
                    onError(-1, ResourceUtils.getString(R.string.result_error));
                    return;
                }
                if (resultHolder != null) {
                    resultHolder.setData(data.getData());
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code, message);
            }
        }, BikeDetailsResponse.class);
        return null;
    }

    /**
     * 骑士服下单
     *
     * @param bikeId
     * @param useType
     */
    public Disposable submitOrder(final int bikeId, final int useType,
                                  ResultHolder<SubmitOrderResponse> callback) {
        // Stops before any request when checkLocationAvailable() returns false. The cast throws if
        // the presenter's Activity is not a BaseActivity.
        if (!((BaseActivity) getActivity()).checkLocationAvailable()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bikeId", bikeId);
        map.put("useType", useType);

        // The caller's callback hears only about errors outside the routed codes below. A
        // successful order is handled here by navigation and never reaches callback.setData.
        ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeKnightMakeOrder(), map, new ResultHolder<SubmitOrderResponse>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // useType 1 sets the shared AppFlags.initialValue to 4 on every error, before the
                // code-specific routing runs.
                if (useType == 1) {
                    AppFlags.initialValue = 4;
                }
                // Each recognised code opens a screen instead of showing a toast; 418, 417 and 473
                // also set AppState.pendingCount to 1 before navigating.
                if (code == 416) {//未缴纳押金
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 404) {//余额不足
                    ActivityNavigator.openDepositSelectDefault(getActivity());

                } else if (code == 418) {//押金审核中
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 417) {//审核失败。
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 473) { //未登记骑行证
                    AppState.pendingCount = 1;
                    ActivityNavigator.openCertificate(getActivity());
                } else {
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                    ToastUtils.showLibToast(getActivity(), message);
                }
            }

            @Override
            public void setData(SubmitOrderResponse data) {
                super.setData(data);
                // An empty payload is treated as an error with the response's own code and
                // message, so it goes through the same routing.
                if (data.getData() == null) {
                    onError(data.getCode(), data.getMessage());
                    return;
                }
                // Only order status 200 navigates, opening the use-bike screen with bikeId and
                // orderNo; any other status does nothing here.
                if (data.getData().getOrderStatus() == 200) {
                    ActivityNavigator.openUseBike(getActivity(), data.getData().getBikeId(), data.getData().getOrderNo());
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code, message);
            }
        },SubmitOrderResponse.class);
        return null;
    }

    /**
     * 预约下单
     */
    public Disposable submitReserveOrder(final int bikeId, final int type, double mobileLongitude,
                                         double mobileLatitude, final TextInputListener listener) {
        // Uses the same location guard as submitOrder: it returns null without a request when
        // location is unavailable.
        if (!((BaseActivity) getActivity()).checkLocationAvailable()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bikeId", bikeId);
        map.put("orderType", type);
        // Position is sent only for orderType 1, and only when neither coordinate is -1.
        if (type == 1 && mobileLatitude != -1 && mobileLongitude != -1) {
            map.put("mobileLongitude", mobileLongitude);
            map.put("mobileLatitude", mobileLatitude);
        }
        ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeMakeOrder(), map, new ResultHolder<SubmitOrderResponse>() {

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The shared AppFlags.initialValue is set on every error. For type 2 it follows
                // BikeState.bikeDetails.getExclusiveFlag(): 0 gives 4, 1 gives 6, and other values
                // leave it unchanged, so BikeState.bikeDetails must be set. Any other type gives
                // 1.
                if (type == 2) {
                    if (BikeState.bikeDetails.getExclusiveFlag() == 0) {
                        AppFlags.initialValue = 4;
                    } else if (BikeState.bikeDetails.getExclusiveFlag() == 1) {
                        AppFlags.initialValue = 6;
                    }
                } else {
                    AppFlags.initialValue = 1;
                }
                // Code routing matches submitOrder, except that unrecognised codes are only shown
                // as a toast because this method has no callback.
                if (code == 416) {//未缴纳押金
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 404) {//余额不足
                    ActivityNavigator.openDepositSelectDefault(getActivity());

                } else if (code == 418) {//押金审核中
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 417) {//审核失败。
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 473) { //未登记骑行证
                    AppState.pendingCount = 1;
                    ActivityNavigator.openCertificate(getActivity());
                } else {
                    ToastUtils.showLibToast(getActivity(), message);
                }
            }

            @Override
            public void setData(SubmitOrderResponse data) {
                super.setData(data);
                if (data.getData() == null){
                    onError(data.getCode(), data.getMessage());
                    return;
                }
                // A successful type 1 order clears AppState.loginChecked.
                if(type == 1){
                    AppState.loginChecked = false;
                }
                // Order status picks the follow-up: 300 shows HaveNoPayDialog and gives it the
                // order number, 100 passes the order number and remaining seconds to the listener,
                // and 200 opens the use-bike order screen. Other statuses are ignored.
                switch(data.getData().getOrderStatus()){
                    case 300:
                        HaveNoPayDialog dialog = new HaveNoPayDialog(getActivity());
                        dialog.show();
                        dialog.setCode(data.getData().getOrderNo());
                        break;
                    case 100:
                        if (listener != null){
                            listener.onTextInput(data.getData().getOrderNo(),
                                    data.getData().getRemainSecond());
                        }
                        break;
                    case 200:
                        ActivityNavigator.openUseBikeOrder(getActivity(), data.getData().getOrderNo(),
                                data.getData().getBikeId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code, message);
            }
        }, SubmitOrderResponse.class);
        return null;
    }

    /**
     * 预约车辆
     */
    public Disposable reserveBike(final int bikeId, final int type, final TextInputListener listener) {
        // Uses the same location guard; the request carries only bikeId, with type sent as
        // reserveType.
        if (!((BaseActivity) getActivity()).checkLocationAvailable()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bikeId", bikeId);
        map.put("reserveType", type);
        ApiRequests.requestWithProgress(getActivity(), ApiPaths.INSTANCE.getBikeKnightReserveOrder(), map, new ResultHolder<SubmitOrderResponse>() {

            @Override
            public void setData(SubmitOrderResponse data) {
                super.setData(data);
                if(data.getData() == null){
                    // An empty body calls the listener, when present, with a null order and 0 seconds.
                    if (listener != null) {
                        listener.onTextInput(null, 0);
                    }
                    return;
                }
                // Success handling mirrors submitReserveOrder: type 1 clears
                // AppState.loginChecked, and the order status chooses the dialog, the listener or
                // navigation.
                if(type == 1){
                    AppState.loginChecked = false;
                }
                switch(data.getData().getOrderStatus()){
                    case 300:
                        HaveNoPayDialog dialog = new HaveNoPayDialog(getActivity());
                        dialog.show();
                        dialog.setCode(data.getData().getOrderNo());
                        break;
                    case 100:
                        if (listener != null){
                            listener.onTextInput(data.getData().getOrderNo(),
                                    data.getData().getRemainSecond());
                        }
                        break;
                    case 200:
                        ActivityNavigator.openUseBikeOrder(getActivity(), data.getData().getOrderNo(),
                                data.getData().getBikeId());
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Only type 1 touches AppFlags.initialValue, setting it to 1; other types keep its
                // current value. The code routing that follows matches submitReserveOrder.
                if (type == 1) {
                    AppFlags.initialValue = 1;
                }
                if (code == 416) {//未缴纳押金
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 404) {//余额不足
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 418) {//押金审核中
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 417) {//审核失败。
                    AppState.pendingCount = 1;
                    ActivityNavigator.openDepositSelectDefault(getActivity());
                } else if (code == 473) { //未登记骑行证
                    AppState.pendingCount = 1;
                    ActivityNavigator.openCertificate(getActivity());
                } else {
                    ToastUtils.showLibToast(getActivity(), message);
                }
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code, message);
            }
        }, SubmitOrderResponse.class);
        return null;
    }

    public Disposable searchReturnRegionArea(int carType, int operateAreaId, double lat,
                                             double lon, boolean progress, ResultHolder<SearchReturnRegionResponse> resultHolder) {
        // Differs from searchReturnRegion only in its path, getBikeSearchNearForbidReturnArea; the
        // parameters and zoomLevel tiers are the same.
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", lon);
        map.put("latitude", lat);
        map.put("operateAreaId", operateAreaId);
        if (carType > 0) {
            if (carType >= 17) {
                map.put("zoomLevel", 1);
            } else if (carType >= 12) {
                map.put("zoomLevel", 2);
            } else {
                map.put("zoomLevel", 3);
            }
        }
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchNearForbidReturnArea(), map, progress, resultHolder, SearchReturnRegionResponse.class);
    }

    /**
     * 发送开仓关仓指令
     */
    public Disposable sendBoxInstruct(String key, int bikeId, String tag, String orderNo, String anormaly,
                                       boolean progress, ResultHolder<SendBoxInstructResponse> resultHolder) {
        // operation and bikeId are always sent; orderNo, key and audioRatioParam are each sent
        // only when non-empty.
        Map<String, Object> map = new HashMap<>();
        map.put("operation", key);
        map.put("bikeId", bikeId);
        if (!TextUtils.isEmpty(orderNo)) {
            map.put("orderNo", ResourceUtils.nullToEmpty(orderNo));
        }
        if (!TextUtils.isEmpty(tag)) {
            map.put("key", tag);
        }
        if (!TextUtils.isEmpty(anormaly)) {
            map.put("audioRatioParam", anormaly);
        }
        // The Bluetooth state from BluetoothUtils goes with every command, as 1 when enabled and 0
        // otherwise.
        map.put("bluetoothOpenStatus", BluetoothUtils.isBluetoothEnabled() ? 1 : 0);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSendBoxV2(), map, progress, resultHolder, SendBoxInstructResponse.class);
    }

    public Disposable sendBoxInstructSimple(String key, int bikeId, String anormaly, ResultHolder<SendBoxInstructResponse> resultHolder) {
        // Sends no order number, key or progress; only operation, bikeId and the optional
        // audioRatioParam vary.
        return sendBoxInstruct(key, bikeId, "", "", anormaly, false, resultHolder);
    }

    public Disposable sendBoxInstructWithAudio(String key, int bikeId, String anormaly, String orderNo,
                                               boolean progress, ResultHolder<SendBoxInstructResponse> resultHolder) {
        // The argument order differs from sendBoxInstruct: anormaly goes into the tag slot and is
        // sent as "key". The audio slot gets an empty string, so this overload never sends
        // audioRatioParam.
        return sendBoxInstruct(key, bikeId, anormaly, orderNo, "", progress, resultHolder);
    }

    /**
     * 报修
     *
     * @param code     故障列表代码
     */
    public Disposable reportFault(String orderNo, int code, int bikeId, int reserveType,
                                  ResultHolder<BaseResponse> responseCallback) {
        // All four fields are always sent; reserveType travels under the key "type", and orderNo
        // is put as given, even when null.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("type", reserveType);
        map.put("orderNo", orderNo);
        map.put("bikeId", bikeId);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeReportFault(),
                map, false, responseCallback, BaseResponse.class);
    }


    public void uploadBluetoothLog(BluetoothLogNewResponse responce,ResultHolder resultBack){
        // The mobile number from AppState is always sent; with a null responce it is the only
        // field.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", AppState.mobile);
        // Each field of BluetoothLogNewResponse is copied under the server's key name; for
        // example, getConnectStartTime() becomes startConnectTimestamp.
        if(responce != null) {
            params.put("bikeId", responce.getBikeId());
            params.put("openStatus", responce.getBluetoothOpenStatus());
            params.put("startConnectTimestamp", responce.getConnectStartTime());
            params.put("endConnectTimestamp", responce.getConnectFinishTime());
            params.put("connectStatus", responce.getConnectResult());
            params.put("sendCommandTimestamp", responce.getSendInstructStartTime());
            params.put("commandResponseTimestamp", responce.getSendInstructFinishTime());
            params.put("commandResponseStatus", responce.getSendInstructResult());
            params.put("limitStatus", responce.getBluetoothPermissionStatue());
            params.put("startScanTimestamp", responce.getScanStartTime());
            params.put("endScanTimestamp", responce.getScanFinishTime());
            params.put("scanStatus", responce.getScanResult());
            params.put("operateData",responce.getOperateData());// 日志内容
        }
        // The method returns nothing; resultBack receives the BluetoothLogResponse, with no
        // progress indicator.
        ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeAddBluetoothLog(),
                params, false,  resultBack,BluetoothLogResponse.class);
    }

    public Disposable searchNearParking(int carType, int operateAreaId, double lat,
                                        double lon, final ResultHolder<List<SearchReturnAreaListResponse>> resultHolder) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same zoomLevel tiers as searchReturnRegion, but operateAreaId is also left out
        // when it is 0 or below.
        if(carType > 0){
            if(carType >= 17){
                params.put("zoomLevel", 1);
            } else if(carType >= 12){
                params.put("zoomLevel", 2);
            } else {
                params.put("zoomLevel", 3);
            }
        }
        if(operateAreaId > 0){
            params.put("operateAreaId", operateAreaId);
        }
        params.put("latitude", lat);
        params.put("longitude", lon);
        // This path is a literal string rather than one taken from ApiPaths.
        String url = "/bike/search/near/parking";
        return ApiRequests.request(getActivity(), url, params, false,
                new ResultHolder<SearchReturnRegionPResponse>() {
                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        // Errors are shown with the ToastUtils from com.velnono.common.flow and
                        // then reach the caller. resultHolder must be non-null because it is
                        // called unchecked.
                        com.velnono.common.flow.ToastUtils.showToast(message);
                        resultHolder.onError(code, message);
                    }

                    @Override
                    public void setData(SearchReturnRegionPResponse data) {
                        super.setData(data);
                        // A missing response or payload is delivered as setData(null) rather than
                        // as an error, so callers must handle a null list.
                        if(data == null || data.getData() == null){
                            resultHolder.setData(null);
                            return;
                        }
                        resultHolder.setData(data.getData());
                    }

                    @Override
                    public void onResult(int code, String message) {
                        super.onResult(code, message);
                        onError(code, message);
                    }
                }, SearchReturnRegionPResponse.class);
    }

}

/*
 * Drives the scan screen. It reads the scanned code, the scan mode and the order context from
 * ScanView, calls the order API, and turns each reply into a view update or a screen change
 * through ActivityNavigator. The view and the ScanOrderApi are bound once in the constructor and
 * shared by every request. Each anonymous ResultHolder calls its super method first and then
 * reacts. Null or failed replies usually end in scanView.restartScan() so the camera can read
 * another code. The Disposables returned by four of the requests are handed to
 * checkUserPayScoreState from BasePresenter.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.common.BikeState;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.data.response.bike.SubmitOrderResponse;
import com.dalribex.mebikeapp.data.response.company_personal.ConfirmTakeBikeResponse;
import com.dalribex.mebikeapp.data.response.company_personal.PersonalChangeBikeResponse;
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * The view must be bound in the constructor before any request method runs, because every request
 * reads its inputs from scanView.
 */
public class ScanPresenter extends BasePresenter implements ScanContract {

    // the flash state
    private boolean isFlashOn = false;

    @NonNull
    private ScanView scanView;

    /**
     * Built from the same activity as the presenter, so its requests and navigation are tied to
     * that activity.
     */
    private ScanOrderApi orderApi;

    public ScanPresenter(Activity activity, ScanView view) {
        super(activity);
        // Guava's checkNotNull throws NullPointerException with this message when view is null,
        // before any field is set.
        Preconditions.checkNotNull(view, "ScanView is not null!");
        scanView = view;
        // Gives the view a reference back to this presenter. This runs only after scanView is
        // assigned.
        scanView.setPresenter(this);
        orderApi = new ScanOrderApi(activity);
    }

    @Override
    public boolean hasFlash() {
        // Checks the system feature flag for a camera flash; it does not check whether the camera
        // is open.
        return getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    @Override
    public void toggleFlash() {
        // The presenter touches no camera API. It flips the local flag and passes the new value to
        // updateFlashState.
        isFlashOn = !isFlashOn;
        scanView.updateFlashState(isFlashOn);
    }

    @Override
    public void requestBikeDetails() {
        // queryBikeDetails is inherited from BikeApi. Besides the values read from the view, it
        // gets the fixed arguments -1, -1, 0 and true.
        orderApi.queryBikeDetails(scanView.getScanMode(), scanView.getScanCode(), -1, -1, scanView.getOrderNo(),
                scanView.getPlateNo(), scanView.getAreaCode(), 0, true, new ResultHolder<BikeDetailsResponse.DataBean>() {

                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        // Errors take one of three paths. Code 2031 opens the use-bike screen with
                        // bike id 0 and an empty order number. Any other positive code shows the
                        // message in the view. A zero or negative code toasts the message and
                        // restarts scanning.
                        if (errorCode == 2031) {
                            ActivityNavigator.openUseBike(getActivity(), 0, "");
                        } else if (errorCode > 0) {
                            scanView.showErrorMessage(message);
                        } else {
                            ToastUtils.showLibToast(getActivity(), message);
                            scanView.restartScan();
                        }
                    }

                    @Override
                    public void setData(BikeDetailsResponse.DataBean data) {
                        super.setData(data);
                        // A null body restarts scanning so the user can try another code.
                        if (data == null) {
                            scanView.restartScan();
                            return;
                        }
                        // The checks run in order and each returns early. A 2114 code opens a web
                        // page, direct-unlock mode shows unlock info, and scan mode 2 shows bike
                        // info. Only the remaining case goes on to fill BikeState.
                        if (data.getCode() == 2114) {
                            ActivityNavigator.openWebPage(getActivity(), data.getH5_title(), data.getH5_url());
                            return;
                        }
                        if (ResourceUtils.isDirectUnlock()) {
                            // Extension mileage is truncated to an int, so 12.9 becomes 12.
                            scanView.showDirectUnlockInfo(data.getBikeId(), (int) data.getExtensionMileage(),
                                    data.getBatteryLevel(), data.getPlateNo(),
                                    data.getImageUrl());
                            return;
                        }
                        if (scanView.getScanMode() == 2) {
                            scanView.showBikeInfo(data.getBikeId(), (int) data.getExtensionMileage(),
                                    data.getBatteryLevel(), data.getPlateNo(),
                                    data.getImageUrl());
                            return;
                        }
                        // Both values start at 0. With no usable center list and no
                        // AppState.locationConfig, BikeState receives 0 for both.
                        double km = 0;
                        double rmb = 0;

                        // fall back to the current location when the bike has no center location
                        List<Double> center = data.getCenterLocation();
                        // A center list needs at least two entries; a one-element list is handled
                        // like an empty one.
                        if (CollectionUtils.isEmpty(center) || center.size() <= 1) {
                            LocationConfig locationConfig = AppState.locationConfig;
                            if (locationConfig != null) {
                                km = locationConfig.getLatLng().latitude;
                                rmb = AppState.locationConfig.getLatLng().longitude;
                            }
                        } else {
                            // Index 1 goes to km and index 0 to rmb. This matches the fallback
                            // above, where km gets the latitude and rmb gets the longitude.
                            km = center.get(1);
                            rmb = center.get(0);
                        }
                        // BikeState is filled before the 2115 check, so its setters run even when
                        // that branch leaves for the web view.
                        BikeState state = new BikeState();
                        state.setBikeType(data.getBatteryLevel());
                        state.setBatteryLevel(data.getBikeId());
                        state.setRideDistance(km);
                        state.setRideCost(rmb);
                        state.setLockStatus((int) data.getExtensionMileage());
                        state.setOrderStatus(data.getOperateAreaId());
                        state.setRideTime(data.getAlertType());
                        state.setBikeNo(data.getPriceRuleUrl());
                        state.setReserveTime(data.getWxPayScoreUserOpenFlag());
                        state.setPricePerHour(data.getWxPayScoreWithOutPasswordShowFlag());
                        state.clearCache(data.getWxPayScoreWithOutPasswordText());
                        state.setSeconds(data.getShowDiscounts());
                        state.setEndTime(data.getUrl());
                        state.setStartTime(data.getImageUrl());
                        state.setBikeDetails(data);
                        // The 2115 branch reads getH5Title/getH5Url, while the 2114 branch reads
                        // getH5_title/getH5_url.
                        if (data.getCode() == 2115) {
                            ActivityNavigator.openCommonWebView(getActivity(), data.getH5Title(), data.getH5Url(),
                                    0, "", false, false);
                            return;
                        }
                        // getOrder0RMBCar() equal to 0 wins before is0RMB is checked. Otherwise,
                        // is0RMB equal to 1 shows the zero-price bike, and any other value opens
                        // the confirm-use-bike screen.
                        if (data.getOrder0RMBCar() == 0) {
                            scanView.handleNoZeroOrder(data);
                        } else if (data.getIs0RMB() == 1) {
                            scanView.showZeroPriceBike(data);
                        } else {
                            ActivityNavigator.openConfirmUseBike(getActivity(), scanView.getIntentType(), data.getExclusiveFlag());
                        }
                    }
                });
    }

    @Override
    public void changeBike(String plateNo, String orderNo) {
        // requestChangeBike's own wrapper handles navigation on success and the error toast, so
        // this holder only restarts scanning when an error is forwarded.
        orderApi.requestChangeBike(plateNo, orderNo, new ResultHolder<PersonalChangeBikeResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                scanView.restartScan();
            }
        });
    }

    @Override
    public void queryBuyOrderProgress(String orderNo, String plateNo) {
        checkUserPayScoreState(orderApi.requestBuyOrderProgress(orderNo, plateNo, new ResultHolder<BuyOrderProgressResponse>() {

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                ToastUtils.showLibToast(getActivity(), message);
                scanView.restartScan();
            }

            @Override
            public void setData(BuyOrderProgressResponse data) {
                super.setData(data);
                if (data == null) {
                    scanView.restartScan();
                    return;
                }
                // Only code 200 is acted on; any other code leaves the screen as it is. An
                // orderPage of 0 returns to home. Any other value opens the use-bike screen with
                // bike id 0 and the orderNo argument.
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        if (data.getData().getOrderPage() == 0) {
                            ActivityNavigator.openHomeActivity(getActivity());
                        } else {
                            ActivityNavigator.openUseBike(getActivity(), 0, orderNo);
                        }
                    } else {
                        scanView.restartScan();
                    }
                }
            }

            @Override
            public void onResult(int errorCode, String message) {
                super.onResult(errorCode, message);
                // onResult falls into onError, so it also toasts and restarts scanning.
                onError(errorCode, message);
            }
        }));
    }

    @Override
    public void submitOrder() {
        checkUserPayScoreState(orderApi.submitOrder(scanView.getBikeId(),
                scanView.getIntentType() == 3 ? 2 : scanView.getIntentType(), new ResultHolder<SubmitOrderResponse>() {
                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        scanView.restartScan();
                    }
                }));
    }

    @Override
    public void requestNotice() {
        // Passes the fixed argument 16 to getNoticeList, inherited from BikeApi.
        checkUserPayScoreState(orderApi.getNoticeList(16, new ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>>() {
            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                scanView.onNoticeFailed();
            }

            @Override
            public void setData(List<NoticeResponse.DataBean.NoticeVosBean> data) {
                super.setData(data);
                // Only the first notice in the list is shown.
                scanView.showNotice(data.get(0));
            }
        }));
    }

    @Override
    public void confirmTakeBike(String orderNo, String bikeNo, int bikeType) {
        // bikeNo goes out as the plateNo request field.
        checkUserPayScoreState(orderApi.requestConfirmTakeBike(orderNo, bikeNo, new ResultHolder<ConfirmTakeBikeResponse>() {

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                ToastUtils.showLibToast(getActivity(), message);
                scanView.restartScan();
            }

            @Override
            public void setData(ConfirmTakeBikeResponse data) {
                super.setData(data);
                if (data == null) {
                    scanView.restartScan();
                    return;
                }
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        ConfirmTakeBikeResponse.DataBean bean = data.getData();
                        // Unlike requestBikeDetails, the extension mileage is passed without a
                        // cast, and the image comes from getImgUrl.
                        scanView.showBikeInfo(bean.getBikeId(), bean.getExtensionMileage(), bean.getBatteryLevel(), bean.getPlateNo(), bean.getImgUrl());
                    } else {
                        scanView.restartScan();
                    }
                }

            }

            @Override
            public void onResult(int errorCode, String message) {
                super.onResult(errorCode, message);
                // onResult reuses the error path, so the user sees the same toast and restart.
                onError(errorCode, message);
                scanView.restartScan();
            }
        }));
    }
}

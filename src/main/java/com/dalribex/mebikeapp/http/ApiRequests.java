/*
 * Sends form POST requests through the shared service and turns each reply into ResultHolder
 * callbacks. RequestParams first completes and signs the parameters. The raw body is read as UTF-8
 * text, parsed into the caller's BaseResponse subclass on an IO thread and delivered on the main
 * thread, where the response code picks the callback: 200 goes to setData, -3 logs the user out
 * before onError, and any other code goes to onResultData and then onError. Transport failures go
 * through ApiErrorHelper to onResult. The Activity variant manages an optional loading dialog and
 * ignores replies once the Activity is finishing, while requestQuietly takes a plain Context and
 * shows no dialog.
 */
package com.dalribex.mebikeapp.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.rx.RxSchedulers;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.LoadingDialogUtils2;
import com.dalribex.mebikeapp.util.LogUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.igexin.sdk.PushManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ApiRequests {

    /**
     * Shows the loading dialog before sending; it is dismissed when the reply or the error is
     * handled.
     */
    public static <T extends BaseResponse> Disposable requestWithProgress(Activity activity, String url, Map<String, Object> params, ResultHolder resultHolder, Class<T> rEntityClass) {
        return request(activity, url, params, true, resultHolder, rEntityClass);
    }

    /**
     * Same as request without the loading dialog.
     */
    public static <T extends BaseResponse> Disposable request(Activity activity, String url, Map<String, Object> params, ResultHolder resultHolder, Class<T> rEntityClass) {
        return request(activity, url, params, false, resultHolder, rEntityClass);
    }

    /**
     * request, requestDefault and post all pass needProgress false, so they behave identically.
     */
    public static <T extends BaseResponse> Disposable requestDefault(Activity activity, String url, Map<String, Object> params, ResultHolder resultHolder, Class<T> rEntityClass) {
        return request(activity, url, params, false, resultHolder, rEntityClass);
    }

    public static <T extends BaseResponse> Disposable post(Activity activity, String url, Map<String, Object> params, ResultHolder resultHolder, Class<T> rEntityClass) {
        return request(activity, url, params, false, resultHolder, rEntityClass);
    }

    /**
     * Lets the caller choose the dialog through needProgress; otherwise the same as request.
     */
    public static <T extends BaseResponse> Disposable postRequest(Activity activity, String url, Map<String, Object> params, boolean needProgress, ResultHolder resultHolder, Class<T> rEntityClass) {
        return request(activity, url, params, needProgress, resultHolder, rEntityClass);
    }

    /**
     * Returns null if building the parameters or the call throws synchronously; that failure is
     * then reported through onResult at once.
     */
    public static <T extends BaseResponse> Disposable request(Activity activity, final String url, Map<String, Object> params, boolean needProgress, final ResultHolder resultHolder, final Class<T> rEntityClass) {
        if (needProgress) {
            LoadingDialogUtils2.show5(activity);
        }

        // Stays null when the try block throws before subscribe returns.
        Disposable disposable = null;
        try {
            // buildParams runs here on the calling thread, so signing and Base64 file encoding
            // finish before the request is subscribed.
            disposable = ApiClient.getInstance().getService().postForm(url, RequestParams.buildParams(url, params)).compose(RxSchedulers.<ResponseBody>ioToMain())
                    .subscribe(responseBody -> {
                        // A reply arriving after the Activity is gone is dropped with no callback
                        // and without dismissing the dialog.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The whole body is read into memory as UTF-8 and the source is closed
                        // before parsing, so the response stream is released before the
                        // asynchronous parse starts.
                        BufferedSource source = Okio.buffer(responseBody.source());
                        String entityStr = source.readUtf8();
                        source.close();
                        // Parsing runs in a second observable, subscribed on the IO scheduler and
                        // observed on the main thread. It is not linked to the returned
                        // Disposable, so disposing that after the body has been read does not stop
                        // these callbacks.
                        Observable.<T>create(
                                e -> e.onNext(JsonUtils.fromJson(entityStr, rEntityClass)))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResponse>() {
                                    // A parse failure is reported as code 1003 with the
                                    // request_fail_error string, not through ApiErrorHelper.
                                    @Override
                                    public void onError(Throwable e) {
                                        if (activity != null && !activity.isFinishing()) {
                                            LoadingDialogUtils2.dismiss();
                                            if (resultHolder != null) {
                                                resultHolder.onError(1003, App.getInstance().getString(R.string.request_fail_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse entity) {
                                        // The finishing check is repeated because the Activity may
                                        // have closed during the parse.
                                        if (activity != null && !activity.isFinishing()) {

                                            // dismiss is called even when needProgress was false.
                                            LoadingDialogUtils2.dismiss();

                                            if (entity != null) {

                                                // Code -3 clears the local login in this order: it
                                                // removes the push alias bound to the current user
                                                // id, logs out stored preferences and resets
                                                // AppState, all before any navigation.
                                                if (entity.getCode() == -3) {
                                                    PushManager.getInstance().unBindAlias(activity, AppState.userId + "", true);
                                                    AppPrefs.logout();
                                                    AppState.resetState();
                                                    // Whether the login screen opens depends on
                                                    // UrlFilter for this url; the logout above happens
                                                    // either way.
                                                    if (UrlFilter.INSTANCE.isAllowed(url)) {
                                                        ActivityNavigator.openLoginNew(activity);
                                                        if (ResourceUtils.isPersonalPageActive()) {
                                                            Intent it = new Intent();
                                                            it.setAction("PersonalMainPageToFind");
                                                            activity.sendBroadcast(it);
                                                        }
                                                        // sessionFlag is set only when the login screen was
                                                        // opened.
                                                        AppState.sessionFlag = true;
                                                        LogUtils.d(url, "跳转到登录了");
                                                    } else {
                                                        LogUtils.d(url, "没有跳转到登录");
                                                    }
                                                    // Callers still get onError with the code and an
                                                    // empty message, whether or not navigation happened.
                                                    if (resultHolder != null) {
                                                        resultHolder.onError(entity.getCode(), "");
                                                    }
                                                } else if (entity.getCode() == 200) {
                                                    if (resultHolder != null) {
                                                        resultHolder.setData(entity);
                                                    }

                                                } else {
                                                    // For other codes onResultData gets the parsed
                                                    // entity first, then onError gets the same code and
                                                    // the server message, so a holder overriding both
                                                    // sees two calls.
                                                    if (resultHolder != null) {
                                                        resultHolder.onResultData(entity.getCode(), entity.getMessage(), entity);
                                                        resultHolder.onError(entity.getCode(), entity.getMessage());
                                                    }
                                                }
                                            } else {
                                                if (resultHolder != null) {
                                                    resultHolder.onError(1003, App.getInstance().getString(R.string.request_fail_error));
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }, throwable -> {
                        // Transport failures, and non-2xx HTTP statuses raised as HttpException by
                        // the RxJava2 adapter, land here.
                        if (activity != null && !activity.isFinishing()) {
                            LoadingDialogUtils2.dismiss();
                            if (resultHolder != null) {
                                // parseError updates errorCode, so the message is parsed first and
                                // the code is read afterwards. The 1006 check below sees the same value.
                                String errorMessage = ApiErrorHelper.parseError(throwable);
                                resultHolder.onResult(ApiErrorHelper.errorCode, errorMessage);
                                // Code 1006, which ApiErrorHelper sets for UnknownHostException,
                                // also resets the holder after onResult.
                                if (ApiErrorHelper.errorCode == 1006) {
                                    resultHolder.reset();
                                }
                            }
                        }
                    });
        } catch (Throwable throwable) {
            // Covers failures thrown while building the parameters or creating the call; the
            // dialog is dismissed whether or not it was shown.
            LoadingDialogUtils2.dismiss();
            if (resultHolder != null) {
                resultHolder.onResult(ApiErrorHelper.errorCode, ApiErrorHelper.parseError(throwable));
            }
        }
        return disposable;
    }

    /**
     * Takes any Context and shows no loading dialog. It checks only for a null context, not for a
     * finishing Activity, so callbacks still run after an Activity closes.
     */
    public static <T extends BaseResponse> Disposable requestQuietly(Context context, final String url, Map<String, Object> params, final ResultHolder resultHolder, final Class<T> rEntityClass) {
        Disposable disposable = null;
        try {
            disposable = ApiClient.getInstance().getService().postForm(url, RequestParams.buildParams(url, params)).compose(RxSchedulers.<ResponseBody>ioToMain())
                    .subscribe(responseBody -> {
                        if (context == null) {
                            return;
                        }

                        // With no entity class, nothing is parsed and a successful reply fires no
                        // callback.
                        if (rEntityClass == null) {
                            return;
                        }

                        BufferedSource source = Okio.buffer(responseBody.source());
                        String entityStr = source.readUtf8();
                        source.close();
                        Observable.<T>create(
                                e -> e.onNext(JsonUtils.fromJson(entityStr, rEntityClass)))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResponse>() {
                                    // As in request, a parse failure maps to code 1003 with
                                    // request_fail_error.
                                    @Override
                                    public void onError(Throwable e) {
                                        if (context == null) {
                                            return;
                                        }
                                        if (resultHolder != null) {
                                            resultHolder.onError(1003, App.getInstance().getString(R.string.request_fail_error));
                                        }
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResponse entity) {
                                        if (context == null) {
                                            return;
                                        }

                                        if (entity != null) {

                                            if (entity.getCode() == -3) {
                                                // Same logout sequence as request, but without the
                                                // personal-page broadcast or the log line.
                                                PushManager.getInstance().unBindAlias(context, AppState.userId + "", true);
                                                AppPrefs.logout();
                                                AppState.resetState();
                                                if (UrlFilter.INSTANCE.isAllowed(url)) {
                                                    // openLoginNew gets the caller's Context, which need
                                                    // not be an Activity.
                                                    ActivityNavigator.openLoginNew(context);
                                                    AppState.sessionFlag = true;
                                                }
                                                if (resultHolder != null) {
                                                    resultHolder.onError(entity.getCode(), "");
                                                }
                                            } else if (entity.getCode() == 200) {
                                                if (resultHolder != null) {
                                                    resultHolder.setData(entity);
                                                }

                                            } else {
                                                if (resultHolder != null) {
                                                    resultHolder.onResultData(entity.getCode(), entity.getMessage(), entity);
                                                    resultHolder.onError(entity.getCode(), entity.getMessage());
                                                }
                                            }
                                        } else {

                                            if (resultHolder != null) {
                                                resultHolder.onError(1003, App.getInstance().getString(R.string.request_fail_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }, throwable -> {
                        if (context == null) {
                            return;
                        }

                        if (resultHolder != null) {
                            // The 1006 reset works the same way as in request.
                            String errorMessage = ApiErrorHelper.parseError(throwable);
                            resultHolder.onResult(ApiErrorHelper.errorCode, errorMessage);
                            if (ApiErrorHelper.errorCode == 1006) {
                                resultHolder.reset();
                            }
                        }
                    });
        } catch (Throwable throwable) {
            // There is no dialog to dismiss here; otherwise this is the same synchronous-failure
            // path as request.
            if (resultHolder != null) {
                resultHolder.onResult(ApiErrorHelper.errorCode, ApiErrorHelper.parseError(throwable));
            }
        }
        return disposable;
    }

}

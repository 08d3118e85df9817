/*
 * Builds request maps for image uploads and plate-number checks and sends them through ApiRequests
 * with the Activity from NetworkRepository, returning the Disposable for each call. Files are sent
 * as Base64 strings under numbered image keys. The plate check unwraps the response before handing
 * its data to the caller's callback.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.CheckPlateNoResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.SystemUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BikeUploadRequest extends NetworkRepository {
    public BikeUploadRequest(Activity activity) {
        super(activity);
    }

    /**
     * 上传图片
     */
    public Disposable uploadImages(List<File> files, ResultHolder<UploadPhotoResponse> callback) {
        Map<String, Object> maps = new HashMap<String, Object>();
        if (!CollectionUtils.isEmpty(files)) {
            int size = files.size();
            // Keys are 1-based while list indexes are 0-based: three files give image1, image2 and
            // image3 from indexes 0, 1 and 2. A null or empty list still sends the request with an
            // empty map.
            for (int i = 1; i < size + 1; i++) {
                maps.put("image" + i, SystemUtils.encodeFileToBase64(files.get(i - 1)));
            }
        }
        return ApiRequests.request(getActivity(), "/bike/upload/image", maps, true, callback, UploadPhotoResponse.class);
    }

    /**
     * 上传图片接口
     *
     * @param file     待上传的图片
     * @param callback 回调
     */
    public Disposable uploadImage(File file, ResultHolder<UploadPhotoResponse> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("image1", SystemUtils.encodeFileToBase64(file));

        return ApiRequests.request(getActivity(), "/bike/upload/image", map, false, callback, UploadPhotoResponse.class);
    }

    /**
     * 校验车牌是否正确
     */
    public Disposable checkPlateNo(String plateNo, ResultHolder<CheckPlateNoResponse.DataBean> callback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("code", ResourceUtils.format(plateNo));
        // The caller's callback is wrapped so it receives only the inner DataBean, not the whole
        // response.
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getCheckPlateNoUrl(), maps, new ResultHolder<CheckPlateNoResponse>() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                super.onError(errorCode, errorInfo);
                // Every error is shown as a toast before being forwarded, so callers need not show
                // it again.
                ToastUtils.showLibToast(getActivity(), errorInfo);
                if (callback != null) {
                    callback.onError(errorCode, errorInfo);
                }
            }

            @Override
            public void setData(CheckPlateNoResponse checkPlateNoResponse) {
                super.setData(checkPlateNoResponse);
                // A null response or null data field is dropped silently, and the callback gets
                // neither setData nor onError.
                if (checkPlateNoResponse != null && checkPlateNoResponse.getData() != null) {
                    if (callback != null) {
                        callback.setData(checkPlateNoResponse.getData());
                    }
                }
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                // Results reported through onResult are treated as errors, so they also toast and
                // reach the callback's onError.
                onError(code, msg);
            }
        }, CheckPlateNoResponse.class);
    }
}

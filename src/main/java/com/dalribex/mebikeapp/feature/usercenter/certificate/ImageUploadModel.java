/*
 * Uploads an image file for certification: uploadFile puts the encoded file under a single request
 * parameter and sends it to the upload URL from ApiPaths through ApiRequests.request.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.NetworkRepository;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.SystemUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUploadModel extends NetworkRepository {

    private Activity activity;

    public ImageUploadModel(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Returns the Disposable from ApiRequests so the caller can manage the running request; the
     * outcome reaches the given ResultHolder. uploadFile must not be null, since its path is read
     * at once.
     */
    public io.reactivex.disposables.Disposable uploadFile(File uploadFile, ResultHolder<BaseResponse> resultHolder) {
        Map<String, Object> requestParams = new HashMap<>();
        // The file's bytes, read from its path and Base64-encoded, are sent under "file".
        String pathBase64 = SystemUtils.encodePathToBase64(uploadFile.getAbsolutePath());
        requestParams.put("file",pathBase64);
        return ApiRequests.request(activity, ApiPaths.INSTANCE.getUploadFileUrl(),requestParams,true,resultHolder, BaseResponse.class);
    }
}

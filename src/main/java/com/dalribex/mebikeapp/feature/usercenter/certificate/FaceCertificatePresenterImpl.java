/*
 * Submits the face photo held by a CertificateFaceView for certification. submitFace uploads the
 * view's image file through ImageUploadModel and passes the returned Disposable to
 * checkUserPayScoreState. The ResultHolder then shows an error in the view, opens the success
 * page, or toasts the message for onResult.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;
import android.content.Context;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

public class FaceCertificatePresenterImpl extends BasePresenter implements CertificateFacePresenter {

    private CertificateFaceView view;
    private ImageUploadModel uploadModel;
    /**
     * The same Activity given to the constructor, kept for showing toasts from the callbacks.
     */
    private Context context;

    public FaceCertificatePresenterImpl(Activity activity, CertificateFaceView view) {
        super(activity);
        Preconditions.checkNotNull(view, "certificatefaceview cannot be null!");
        this.view = view;
        uploadModel = new ImageUploadModel(activity);
        this.context = activity;
    }

    public void submitFace() {
        // Each callback calls the ResultHolder super method first, then updates the view.
        checkUserPayScoreState(uploadModel.uploadFile(view.getImageFile(),new ResultHolder<BaseResponse>(){
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.showError(message);
            }

            @Override
            public void setData(BaseResponse baseResponse) {
                super.setData(baseResponse);
                view.showSuccessPage();
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                ToastUtils.showLibToast(context,message);
            }

        }));
    }
}

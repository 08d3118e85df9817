/*
 * Drives the two form submissions of the certificate screen: a phone-number change and a real-name
 * check. Each method reads the entered values from the CertificateView and hands them to
 * PhoneCertificateModel with a ResultHolder. The Disposable the model returns goes to
 * checkUserPayScoreState from BasePresenter. Results come back through the holder's callbacks,
 * which update the view or show a toast.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.ChangePhoneResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

import com.google.common.base.Preconditions;

public class CertificatePresenterImpl extends BasePresenter implements CertificatePresenter {

    /**
     * Supplies the form values and receives the results; the constructor rejects null.
     */
    private CertificateView certificateView;
    private PhoneCertificateModel model;

    public CertificatePresenterImpl(Activity activity, CertificateView view) {
        super(activity);
        Preconditions.checkNotNull(view, "certificateview cannot be null!");
        this.certificateView = view;
        model = new PhoneCertificateModel(activity);
    }

    public void submitPhoneChange() {
        // onResult is passed on to onError with its code unchanged, so both of those paths end in
        // a toast of the message. Only setData shows the result view.
        checkUserPayScoreState(model.changePhone(certificateView.getPhone(),certificateView.getName(),certificateView.getIdNumber(),new ResultHolder<ChangePhoneResponse>(){

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                ToastUtils.showLibToast(getActivity(),message);
            }

            @Override
            public void setData(ChangePhoneResponse changePhoneResponse) {
                super.setData(changePhoneResponse);
                certificateView.showResult();
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(code,message);
            }
        }));
    }

    public void submitRealName() {
        // Here errors go to the view's showError instead of a toast. onResult is forwarded with
        // code -1 in place of the code it received, so the view sees -1 for that path.
        checkUserPayScoreState(model.submitRealName(certificateView.getName(),certificateView.getIdNumber(),new ResultHolder<BaseResponse>(){

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                certificateView.showError(code,message);
            }

            @Override
            public void setData(BaseResponse baseResponse) {
                super.setData(baseResponse);
                certificateView.showResult();
            }

            @Override
            public void onResult(int code, String message) {
                super.onResult(code, message);
                onError(-1,message);
            }
        }));
    }
}

/*
 * Takes a cropped face photo, shows it, and submits it through FaceCertificatePresenterImpl.
 * Tapping the picture frame opens TakePhotoDialogHelper. A cropped result under request code 1002
 * stores the image path and shows a rounded preview. Submitting turns that path into a File, which
 * the presenter can read through getImageFile. Success opens the success screen with argument 2
 * and closes this one.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.ResultListener;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.UriFileUtils;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CertificateFaceActivity extends BaseActivity implements CertificateFaceView{

    private FrameLayout picFrame;
    private ImageView imageView;
    private TextView submitButton;

    /**
     * Path of the latest crop. An empty or null value means there is no usable photo, which blocks
     * submission.
     */
    private String imagePath = "";
    /**
     * Resolved only when the submit button is tapped, not when the crop returns.
     */
    private File imageFile = null;

    private FaceCertificateFailedDialog tipDialog;

    private FaceCertificatePresenterImpl presenter;

    @Override
    public void showSuccessPage() {
        ActivityNavigator.openCertificateSuccess(CertificateFaceActivity.this,2);
        finish();
    }

    @Override
    public File getImageFile() {
        return imageFile;
    }

    @Override
    public void showError(String msg) {
        // The failure dialog is created once and reused; a repeat error only updates the
        // description and does not show the dialog twice.
        if (tipDialog == null){
            tipDialog = new FaceCertificateFailedDialog(this, 2, msg);
        } else {
            tipDialog.setDescription(msg);
        }
        if(tipDialog.isShowing()) return;
        tipDialog.show();
        tipDialog.setmOnOkClickListener(new FaceCertificateFailedDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 is accepted but ignored; only 1002 updates the photo.
        switch (requestCode){
            case 1001:
                break;
            case 1002:
                // cropped photo returned
                if (resultCode == Activity.RESULT_OK){
                    // Only the first path in the Durban result is used.
                    List<String> pathList = Durban.parseResult(data);
                    if (pathList != null && pathList.size() != 0) {
                        String mPicPath = pathList.get(0);
                        imagePath = mPicPath;
                        ImageLoader.loadRounded(this, imageView, mPicPath, 6.0F, R.drawable.pic_certificate);
                    } else {
                        // An empty or missing crop result clears both the path and the file and
                        // restores the placeholder, so the old photo cannot pass the submit check.
                        ToastUtils.showLibToast(this, "照片裁剪异常，请点击重新拍照");
                        imagePath = "";
                        imageFile = null;
                        ImageLoader.loadDrawable(R.drawable.pic_certificate, imageView);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        switch (v.getId()){
            case R.id.flCertificateFacePic:
                ResultListener listener = new ResultListener() {

                    @Override
                    public void onSuccess(String picPath) {
                    }
                    @Override
                    public void onFailure(String errorInfo) {
                    }
                };
                TakePhotoDialogHelper helper = new TakePhotoDialogHelper(this);
                helper.show();
                helper.setListener(listener);
                break;
            case R.id.btCertificateFaceOk:
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtils.showLibToast(this, "请先点击拍照");
                    return;
                }
                // The stored value is a plain file path, so the file scheme is added in front
                // before UriFileUtils resolves it.
                Uri photoUri = Uri.parse("file://" + imagePath);
                try {
                    imageFile=  UriFileUtils.getFile(this, photoUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When no file comes back, the path is cleared and the placeholder restored, so
                // the photo must be retaken before the next submit passes the empty check.
                if(imageFile == null) {
                    Log.d("CertificationModel", "照片异常，请关闭页面后重新打开尝试");
                    ToastUtils.showLibToast(this, "照片异常，请点击重新拍照");
                    imagePath = null;
                    ImageLoader.loadDrawable(R.drawable.pic_certificate, imageView);
                    return;
                }
                // Reached only with a non-empty path and a resolved file.
                presenter.submitFace();
                break;
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        presenter = new FaceCertificatePresenterImpl(this, this);

        imageView = findViewById(R.id.ivCertificateFacePic);
        submitButton = findViewById(R.id.btCertificateFaceOk);

        picFrame = findViewById(R.id.flCertificateFacePic);
        setClickThrottle(picFrame, 1);
        setClickThrottle(submitButton, 1);
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public void attachView(CertificateFacePresenter presenter) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_certificate_face;
    }

}

/*
 * Turns a code read by the camera or typed by the user into the action that the starting intent
 * asks for. onCreateContent reads the intent type and order extras, builds the presenter and asks
 * for a notice. onResume starts a single-read decode once camera permission is granted. Every code
 * passes through onCode, which stores it with its code type and either returns it to the caller or
 * hands it to the presenter. The presenter reads the stored values back through the ScanView
 * getters and answers through the show methods, and each dialog that keeps the user on this screen
 * ends by calling restartScan.
 */
package com.dalribex.mebikeapp.feature.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse;
import com.dalribex.mebikeapp.feature.scan.dialog.CompanyConfirmUseBikeDialog;
import com.dalribex.mebikeapp.feature.scan.dialog.NotAppointZeroCarDialog;
import com.dalribex.mebikeapp.feature.scan.dialog.Price0Dialog;
import com.dalribex.mebikeapp.feature.scan.dialog.UnavailableBikeDialog;
import com.dalribex.mebikeapp.feature.scan.dialog.UserInputDialog;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Scan screen, the capture activity of every scan the app starts (IntentIntegrator or a direct
 * start with the same extras). A code is read by the camera or typed, and what happens to it
 * depends on intentType:
 * 1 looks the bike up to ride it; 3 and 6 do the same for exclusive bikes; 2 returns the code to
 * the caller; 4 confirms the pickup of the exclusive order in "otherData"; 5 swaps the bike of that
 * order.
 */
public class ScanActivity extends BaseActivity implements ScanView {

    /**
     * Request code that onRequestPermissionsResult matches before it starts decoding.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 250;
    /** The camera is asked for once a screen; a denial isn't asked again as the screen resumes. */
    private boolean cameraPermissionAsked;

    private ScanContract presenter;
    private DecoratedBarcodeView barcodeView;
    private View flashButton;
    private ImageView noticeImageView;

    /**
     * Defaults to 1 when the extra is absent. onCode, getScanMode and the bike card's confirm read
     * it to choose their branch.
     */
    private int intentType;
    /**
     * Stays null when the otherData bundle is missing; intent types 4 and 5 pass it to the
     * presenter.
     */
    private String otherOrderNo;
    /**
     * Falls back to 0 when otherData lacks the key, because Bundle.getInt returns 0 by default.
     */
    private int goodsType;

    private String code;
    /**
     * 2 for a typed plate number, 3 for a scanned QR code.
     */
    private int codeType = 3;
    /**
     * Set only by showBikeInfo, so getBikeId returns 0 until a bike card has been shown.
     */
    private int bikeId;
    /**
     * Plate from the last bike card; the pickup query uses it and falls back to code when it is
     * null or empty.
     */
    private String plateNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.scan_title);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra("intentType", 1);
        Bundle otherData = getIntent().getBundleExtra("otherData");
        if (otherData != null) {
            otherOrderNo = otherData.getString("orderNo");
            goodsType = otherData.getInt("goodsType");
        }

        barcodeView = findViewById(R.id.barcodeScannerView);
        barcodeView.setStatusText("");
        flashButton = findViewById(R.id.flashButton);
        noticeImageView = findViewById(R.id.scanNoticeImageView);
        setClickThrottle(flashButton, 1);
        setClickThrottle(findViewById(R.id.inputCodeButton), 1);

        // presenter is assigned only in setPresenter, and the two calls below use it, so this
        // construction must have reached setPresenter by now.
        new ScanPresenter(this, this);
        // On a device without a torch, the button is removed instead of being left with nothing to
        // toggle.
        if (!presenter.hasFlash()) {
            flashButton.setVisibility(View.GONE);
        }
        presenter.requestNotice();
    }

    @Override
    protected void setViewClick(View v) {
        super.setViewClick(v);
        if (v.getId() == R.id.flashButton) {
            presenter.toggleFlash();
        } else if (v.getId() == R.id.inputCodeButton) {
            showInputDialog();
        }
    }

    private void showInputDialog() {
        // Decoding is paused while the dialog is open so a camera read can't arrive alongside the
        // typed code; cancel resumes it.
        barcodeView.pause();
        UserInputDialog dialog = new UserInputDialog(this);
        dialog.setInputCallback(new UserInputDialog.InputCallback() {
            @Override
            public void onInput(String input) {
                // A typed value is code type 2, unlike camera reads, which are type 3.
                onCode(input, 2);
            }

            @Override
            public void cancel() {
                restartScan();
            }
        });
        dialog.show();
    }

    private void onCode(String text, int type) {
        // Only null and "" count as empty here; an input of spaces passes this check and becomes
        // an empty code after trim.
        if (TextUtils.isEmpty(text)) {
            restartScan();
            return;
        }
        code = text.trim();
        codeType = type;
        // For example, intent types 1, 3, 6 and any other unlisted value fall to default and look
        // up the bike's details.
        switch (intentType) {
            case 2: {
                // The result uses the zxing scan action and RESULT extra, which is where an
                // IntentIntegrator caller reads the scanned text.
                Intent result = new Intent(Intents.Scan.ACTION);
                result.putExtra(Intents.Scan.RESULT, code);
                setResult(Activity.RESULT_OK, result);
                finish();
                break;
            }
            case 4:
                // The order number, the code and the goods type all come from the starting intent
                // or from this read.
                presenter.confirmTakeBike(otherOrderNo, code, goodsType);
                break;
            case 5:
                presenter.changeBike(code, otherOrderNo);
                break;
            default:
                presenter.requestBikeDetails();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With permission, every resume starts a new read. Without it, the permission is requested
        // only on the first resume, and after a denial the camera stays idle.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            restartScan();
        } else if (!cameraPermissionAsked) {
            cameraPermissionAsked = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which the platform returns for an interrupted request,
        // starts nothing.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            restartScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is stopped while the screen is hidden; onResume starts it again.
        barcodeView.pause();
    }

    // ---- ScanView ----

    @Override
    public void setPresenter(ScanContract presenter) {
        this.presenter = presenter;
        bindPresenter(presenter);
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    @Override
    public int getScanMode() {
        // Intent types 3 and 6 give mode 2, and every other type gives 0; for example, intentType
        // 1 gives 0.
        return intentType == 3 || intentType == 6 ? 2 : 0;
    }

    @Override
    public String getScanCode() {
        return otherOrderNo;
    }

    @Override
    public String getOrderNo() {
        return code;
    }

    @Override
    public int getPlateNo() {
        return codeType;
    }

    @Override
    public int getAreaCode() {
        return 0;
    }

    @Override
    public int getBikeId() {
        return bikeId;
    }

    /**
     * Reads one code at a time; reading starts again on return to this screen and after an answer
     * that keeps the user here.
     */
    @Override
    public void restartScan() {
        // decodeSingle delivers one result and then stops decoding, so the callback pauses the
        // view, and each further read needs another restartScan.
        barcodeView.decodeSingle((BarcodeResult result) -> {
            barcodeView.pause();
            onCode(result.getText(), 3);
        });
        // The view is resumed after the callback is registered, so the first frame decoded already
        // has a receiver.
        barcodeView.resume();
    }

    @Override
    public void updateFlashState(boolean flashOn) {
        if (flashOn) {
            barcodeView.setTorchOn();
        } else {
            barcodeView.setTorchOff();
        }
        // The button's selected state follows the torch, so its look matches the flash.
        flashButton.setSelected(flashOn);
    }

    @Override
    public void showErrorMessage(String message) {
        // A null message is shown as an empty one; confirming the dialog starts reading again.
        UnavailableBikeDialog.Launcher.show(getSupportFragmentManager(), message == null ? "" : message).setCallback(new BaseListener() {
            @Override
            public void onStart() {
                restartScan();
            }
        });
    }

    /**
     * The bike card with battery and range; confirming starts the ride, or for an exclusive order
     * confirms its pickup.
     */
    @Override
    public void showBikeInfo(int bikeId, int mileage, int battery, String plateNo, String imageUrl) {
        this.bikeId = bikeId;
        this.plateNo = plateNo;
        // The id and plate are stored before the dialog opens, because getBikeId and the pickup
        // query read them after the user confirms.
        CompanyConfirmUseBikeDialog.Launcher.show(getSupportFragmentManager(), bikeId, mileage, battery,
                plateNo == null ? "" : plateNo, imageUrl).setCallback(new BaseListener() {
            @Override
            public void onStart() {
                if (intentType == 4) {
                    // For example, when the card's plate is null or "", the query uses the code
                    // that was read in its place.
                    presenter.queryBuyOrderProgress(otherOrderNo,
                            TextUtils.isEmpty(ScanActivity.this.plateNo) ? code : ScanActivity.this.plateNo);
                } else {
                    presenter.submitOrder();
                }
            }

            @Override
            public void reset() {
                restartScan();
            }
        });
    }

    @Override
    public void showDirectUnlockInfo(int bikeId, int mileage, int battery, String plateNo, String imageUrl) {
        // A direct unlock shows the same bike card and takes the same confirm path.
        showBikeInfo(bikeId, mileage, battery, plateNo, imageUrl);
    }

    @Override
    public void handleNoZeroOrder(BikeDetailsResponse.DataBean data) {
        NotAppointZeroCarDialog dialog = new NotAppointZeroCarDialog();
        // The listener dismisses the dialog itself and then resumes scanning.
        dialog.setListener(() -> {
            dialog.dismiss();
            restartScan();
        });
        dialog.show(getSupportFragmentManager(), "NotAppointZeroCarDialog");
    }

    @Override
    public void showZeroPriceBike(BikeDetailsResponse.DataBean data) {
        Price0Dialog dialog = new Price0Dialog();
        Bundle bundle = new Bundle();
        // The dialog gets the intent type, the zero-price text and the price-rule page's URL and
        // title as arguments.
        bundle.putInt("intentType", intentType);
        bundle.putString("content", data.getZeroInfo());
        bundle.putString("priceRuleUrl", data.getPriceRuleUrl());
        bundle.putString("priceRuleTitle", data.getH5Title());
        dialog.setArguments(bundle);
        dialog.setListener(this::restartScan);
        dialog.show(getSupportFragmentManager(), "Price0Dialog");
    }

    @Override
    public void showNotice(NoticeResponse.DataBean.NoticeVosBean notice) {
        noticeImageView.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(noticeImageView, notice.getImgUrl());
        // A tap on the image opens the notice it shows.
        noticeImageView.setOnClickListener(v -> ActivityNavigator.openNoticeAd(this, notice));
    }

    @Override
    public void onNoticeFailed() {
        noticeImageView.setVisibility(View.GONE);
    }
}

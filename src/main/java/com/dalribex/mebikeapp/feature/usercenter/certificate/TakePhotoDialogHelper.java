/*
 * Wraps a full-width dialog for choosing how to supply a certificate photo. The constructor builds
 * the dialog at once from the dialog_takephoto layout. The context must be an Activity, because
 * createDialog casts it to read the display height. Button taps report to the ResultListener given
 * to setListener, then dismiss. show and dismiss do nothing when no dialog exists.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.callback.ResultListener;
import com.dalribex.mebikeapp.util.SystemUtils;

public class TakePhotoDialogHelper {
    private Context context;
    private Dialog dialog;
    /**
     * Read only by createDialog, which runs from the constructor while this is still false, so the
     * select button is hidden in every dialog built here.
     */
    private boolean showSelectOption = false;
    private ResultListener listener;

    public TakePhotoDialogHelper(@NonNull Context context) {
        this.context = context;
        this.showSelectOption = false;
        createDialog();
    }



    private Dialog createDialog() {
        View dialogView = SystemUtils.getLayoutInflater().inflate(R.layout.dialog_takephoto,null);
        dialog = new Dialog(context,R.style.transparentDialogStyle);
        dialog.setContentView(dialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (showSelectOption) {
            dialog.findViewById(R.id.btCertificationDialogSelect).setVisibility(View.VISIBLE);
        }else {
            dialog.findViewById(R.id.btCertificationDialogSelect).setVisibility(View.GONE);
        }
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_takephoto_up);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // y is set to the display height in pixels, taken from the Activity's default display; the
        // cast throws ClassCastException for a context that is not an Activity.
        params.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽满屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//高自适应
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
        // The photo button reports through onFailure(null) and the select button through
        // onSuccess(null), so the listener tells the choices apart by which callback runs. The
        // listener is used without a null check, so it must be set before either button is tapped.
        dialogView.findViewById(R.id.btCertificationDialogPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFailure(null);
                dismiss();
            }
        });
        dialogView.findViewById(R.id.btCertificationDialogSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(null);
                dismiss();
            }
        });
        dialogView.findViewById(R.id.btCertificationDialogCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
    }

    /**
     * Only a showing dialog is dismissed, so repeated calls after the first do nothing.
     */
    public void dismiss() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}

/*
 * Wraps a plain Dialog that slides up from the bottom and offers camera, album and cancel, plus
 * delete in retake mode. The dialog is built once in the constructor, and show and dismiss just
 * forward to it. Each action button calls the matching OnSelectListener method with null and then
 * closes the dialog, so setListener must be called before the user taps any of them. Cancel only
 * closes.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;

public class TakePhotoDialog {

    private Context context;
    private OnSelectListener listener;
    /**
     * When true, the camera button reads 重拍 and delete is shown; otherwise it reads 拍照 and delete
     * is hidden.
     */
    private boolean retake = false;
    private Dialog dialog;

    public TakePhotoDialog(@NonNull Context context, boolean retake) {
        this.context = context;
        this.retake = retake;
        createDialog();
    }

    private Dialog createDialog() {
        // Inflated with no parent, so the layout params given to setContentView below set the
        // size: full width and content height.
        View view = ResourceUtils.getAppInflater().inflate(R.layout.dialog_select_add_clear_pic, null);

        dialog = new Dialog(context, R.style.transparentDialogStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button delete = (Button) dialog.findViewById(R.id.deleteTakephotoDialogBt);
        Button add = (Button) dialog.findViewById(R.id.addTakephotoDialogBt);
        Button select = (Button) dialog.findViewById(R.id.selectTakephotoDialogBt);
        Button cancle = (Button) dialog.findViewById(R.id.cancleTakephotoDialogBt);

        if (retake) {
            add.setText("重拍");
            delete.setVisibility(View.VISIBLE);
        } else {
            add.setText("拍照");
            delete.setVisibility(View.GONE);
        }

        // Applies the slide-up animation, x at 0, full width and wrap-content height, then pushes
        // the attributes through onWindowAttributesChanged.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialog_takephoto_up);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The context is cast to Activity, so any other Context throws ClassCastException. y
        // becomes the full display height, for example 1920 on a 1920-pixel-tall display.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);

        // Outside touch closes the dialog without calling any listener method.
        dialog.setCanceledOnTouchOutside(true);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not null-checked here or in the album and delete handlers, so
                // these throw if setListener was never called.
                listener.onCamera(null);
                dismiss();
            }
        });
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAlbum(null);
                dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete reports through onCancel, while the cancel button calls no listener
                // method.
                listener.onCancel(null);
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

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        // Dismisses only while showing, so a second call, or a call before show, does nothing.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onCamera(String bitmap);
        void onAlbum(String bitmap);
        void onCancel(String bitmap);
    }
}

/*
 * Loading dialog with a looping rotation on one image view. The animator is created in the
 * constructor, ended and dropped on dismiss, and rebuilt on the next show, so each showing period
 * has its own animator.
 */
package com.dalribex.mebikeapp.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.AnimationUtils2;

/**
 * Route loading dialog
 */
public class RouteLoadingDialog extends Dialog {

    private ImageView loadingImageView;
    private Animator loadingAnimator;

    public RouteLoadingDialog(@NonNull Context context) {
        this(context, R.style.waitDialog);
    }

    private void setupAnimator() {
        loadingImageView = (ImageView) findViewById(R.id.routeLoadingImageView);
        loadingAnimator = AnimationUtils2.rotateLoopAnimation(loadingImageView);
    }

    @Override
    public void dismiss() {

        if (loadingAnimator != null) {
            // end() stops the animation at its final value; clearing the field makes the next show
            // build a fresh animator.
            loadingAnimator.end();
            loadingAnimator = null;
        }

        super.dismiss();
    }

    @Override
    public void show() {
        super.show();

        // After a dismiss the animator is null, so a later show builds a new one; an existing
        // animator is started only if it is not already running.
        if (loadingAnimator != null) {

            if (!loadingAnimator.isRunning()) {
                loadingAnimator.start();
            }
        } else {
            loadingAnimator = AnimationUtils2.rotateLoopAnimation(loadingImageView);
            loadingAnimator.start();
        }
    }

    public RouteLoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The layout must be set before setupAnimator, which looks up the image view inside it.
        setContentView(R.layout.dialog_route_loading);
        setupAnimator();
    }
}

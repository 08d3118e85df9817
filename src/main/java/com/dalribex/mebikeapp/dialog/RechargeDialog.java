/*
 * Dialog that uses the waitDialog theme by default and loads the raw rechargeing resource into its
 * image view through ImageLoader as soon as it is constructed.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.imageloader.ImageLoader;

public class RechargeDialog extends Dialog {

    private ImageView rechargeImageView;

    public RechargeDialog(@NonNull Context context) {
        this(context, R.style.waitDialog);
    }

    private void initView() {
        setContentView(R.layout.dialog_recharge);
        rechargeImageView = (ImageView) findViewById(R.id.rechargeImageView);
        ImageLoader.load(rechargeImageView, R.raw.rechargeing);
    }

    @Override
    protected void onStop() {
        // Calls dismiss whenever the dialog reaches onStop.
        super.onStop();
        dismiss();
    }

    /**
     * The content view and image load run in the constructor, so they happen once per instance,
     * before any show().
     */
    public RechargeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

}

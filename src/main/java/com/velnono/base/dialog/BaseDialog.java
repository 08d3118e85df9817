/*
 * Base for centred dialogs that close both on a touch outside and on back by default. onCreate
 * inflates getLayoutId, applies the cancel flags and a transparent background, widens the window
 * to screen width only if isFullScreen says so, and calls initView last so binding is ready there.
 * Clicks from views passed to setClickListener go to onClick, which is empty unless a subclass
 * overrides it.
 */
package com.velnono.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog 基类：布局为数据绑定布局时 binding 可用，否则为 null。
 * 子类实现 {@link #getLayoutId()}、{@link #initView()}，点击事件在 {@link #onClick(View)} 中处理。
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends android.app.Dialog implements View.OnClickListener {

    protected B binding;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 点击外部是否关闭
     */
    protected boolean isTouchOutsideCancelable() {
        return true;
    }

    /**
     * 返回键是否关闭
     */
    protected boolean isCancelOnBack() {
        return true;
    }

    /**
     * 是否铺满屏幕宽度
     */
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // binding is null when the layout has no data binding layout tag; the raw layout is set
        // instead.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        if (binding != null) {
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        setCancelable(isCancelOnBack());
        setCanceledOnTouchOutside(isTouchOutsideCancelable());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Without this the window keeps the theme's default dialog width.
            if (isFullScreen()) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        initView();
    }

    /**
     * 点击事件交给 {@link #onClick(View)}
     */
    protected void setClickListener(View view) {
        // Null views are skipped, so optional views can be passed without checking them first.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }
}

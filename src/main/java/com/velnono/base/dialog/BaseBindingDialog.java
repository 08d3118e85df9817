/*
 * Base for dialogs that lie along the bottom of the screen at full width. onCreate inflates the
 * subclass layout, applies the cancel and dim choices from the overridable flags, and only then
 * calls initView, so mViewBinding is ready there. Views passed to bindClick send their clicks to
 * this dialog's onClick, which does nothing unless a subclass overrides it. By default a touch
 * outside does not close the dialog, but back does.
 */
package com.velnono.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据绑定布局的底部弹窗基类，子类实现 {@link #getBindingLayoutId()}、{@link #initView()}。
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends android.app.Dialog implements View.OnClickListener {

    protected B mViewBinding;

    public BaseBindingDialog(@NonNull Context context) {
        super(context);
    }

    @LayoutRes
    protected abstract int getBindingLayoutId();

    protected abstract void initView();

    /**
     * 点击外部是否关闭
     */
    protected boolean isCancelOutside() {
        return false;
    }

    /**
     * 返回键是否关闭
     */
    protected boolean isCancelOnBack() {
        return true;
    }

    /**
     * 弹窗后面是否变暗
     */
    protected boolean isDimEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView; requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DataBindingUtil returns null for a layout without a data binding layout tag. The plain
        // layout is then used and mViewBinding stays null, so subclasses cannot rely on it.
        mViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getBindingLayoutId(), null, false);
        if (mViewBinding != null) {
            setContentView(mViewBinding.getRoot());
        } else {
            setContentView(getBindingLayoutId());
        }
        setCancelable(isCancelOnBack());
        setCanceledOnTouchOutside(isCancelOutside());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show instead
            // of the platform dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full screen width, height following the content, placed at the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (!isDimEnabled()) {
                // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog at full brightness.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        initView();
    }

    /**
     * 点击事件交给 {@link #onClick(View)}
     */
    protected void bindClick(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 纵向列表
     */
    protected void initRecyclerView(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onClick(View view) {
    }
}

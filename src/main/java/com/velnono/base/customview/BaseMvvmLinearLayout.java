/*
 * Base for a LinearLayout whose content is a data-binding layout, inflated by every constructor
 * from the subclass's getLayoutId. A root click first notifies any ActionListener with the key
 * action_root_view_clicked and the current data, then calls onRootClicked. setData stores the data
 * and lets the subclass write it through setDataToView. It then flushes pending bindings at once
 * and calls onDataBound last.
 */
package com.velnono.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * @Description: 上层为 view data-binding layout.
 * 使用方法：自定义View直接继承此类，并实现类内的抽象方法
 * {@link #setDataToView(BaseViewData)} 进行数据绑定和更新
 * {@link #onRootClicked(View)} 根布局点击回调
 * {@link #getLayoutId()} 获取数据绑定的布局id
 */
public abstract class BaseMvvmLinearLayout extends LinearLayout implements View.OnClickListener {

    private ViewDataBinding binding;

    private BaseViewData viewData;

    private ActionListener actionListener;

    //custom style
    public void setStyle(int style) {
    }

    public BaseMvvmLinearLayout(Context context) {
        super(context);
        inflateContent();
    }

    public BaseMvvmLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    public BaseMvvmLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }

    public void inflateContent() {
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This runs inside the superclass constructor, so a subclass's getLayoutId executes before
        // the subclass's own fields are initialized and should return a constant.
        final int resId = getLayoutId();
        // A layout id of 0 skips inflation and leaves binding null, so getDataBinding
        // must not be relied on then.
        if (resId != 0) {
            // The root is inflated without attaching and then added with addView below; the click
            // listener is set on that root, not on this layout.
            binding = DataBindingUtil.inflate(layoutInflater, resId, this, false);
            binding.getRoot().setOnClickListener(view -> {
                if(actionListener != null) {
                    actionListener.onAction("action_root_view_clicked", view, viewData);
                }
                onRootClicked(view);
            });
            this.addView(binding.getRoot());
        }
    }

    protected ViewDataBinding getDataBinding() {
        return binding;
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    protected BaseViewData getViewModel() {
        return viewData;
    }

    @Override
    public void onClick(View view) {
    }

    protected abstract void onRootClicked(View v);

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setData(BaseViewData vm) {
        viewData = vm;
        setDataToView(vm);
        // The guard is needed because binding stays null when getLayoutId returned 0. Executing
        // here applies the new values immediately instead of on the next frame, before onDataBound
        // runs.
        if (binding != null) {
            binding.executePendingBindings();
        }
        onDataBound();
    }

    protected abstract int getLayoutId();

    protected abstract void setDataToView(BaseViewData vm);

    protected void onDataBound() {
    }

}

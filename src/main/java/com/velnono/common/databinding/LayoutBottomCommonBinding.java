/*
 * Declares the typed view fields shared by bindings of the bottom bar layout: one image and two
 * text buttons. The constructor takes those views, already located by a subclass, and hands the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.velnono.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 底部通用的View
 */
public abstract class LayoutBottomCommonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomImageView;

    @NonNull
    public final TextView leftBottomButton;

    @NonNull
    public final TextView rightBottomButton;

    protected LayoutBottomCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bottomImageView
        , TextView leftBottomButton
        , TextView rightBottomButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomImageView = bottomImageView;
        this.leftBottomButton = leftBottomButton;
        this.rightBottomButton = rightBottomButton;
    }


}

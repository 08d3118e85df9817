/*
 * Exposes the views of a share sheet as non-null final fields. These are the root container, a
 * divider, a title, and two share targets, each made of a button, an icon and a label. Unlike the
 * other bindings here, this class makes the root container itself a public field, so callers reach
 * it directly as a ConstraintLayout.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareSheetBinding extends ViewDataBinding {

    /**
     * Filled from slot 0, the layout's root view, and typed as a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The divider is typed as a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView wechatFriendButton;

    @NonNull
    public final ImageView wechatFriendCircleButton;

    @NonNull
    public final ImageView wechatFriendCircleIcon;

    @NonNull
    public final TextView wechatFriendCircleText;

    @NonNull
    public final ImageView wechatFriendIcon;

    @NonNull
    public final TextView wechatFriendText;

    protected ShareSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, View line, TextView titleTextView
        , ImageView wechatFriendButton, ImageView wechatFriendCircleButton, ImageView wechatFriendCircleIcon
        , TextView wechatFriendCircleText, ImageView wechatFriendIcon, TextView wechatFriendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.line = line;
        this.titleTextView = titleTextView;
        this.wechatFriendButton = wechatFriendButton;
        this.wechatFriendCircleButton = wechatFriendCircleButton;
        this.wechatFriendCircleIcon = wechatFriendCircleIcon;
        this.wechatFriendCircleText = wechatFriendCircleText;
        this.wechatFriendIcon = wechatFriendIcon;
        this.wechatFriendText = wechatFriendText;
    }
}

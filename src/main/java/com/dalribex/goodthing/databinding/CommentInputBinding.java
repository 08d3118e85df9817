/*
 * Holds non-null references to the three views of a comment input row: a background image, the
 * text field and a send label. Callers reach these views directly instead of looking them up by
 * id, and a subclass supplies them.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentInputBinding extends ViewDataBinding {

    @NonNull
    public final ImageView background;

    @NonNull
    public final EditText commentEditText;

    @NonNull
    public final TextView sendButton;

    /**
     * Each view arrives already found and cast, so the base class receives only the component, the
     * root and the tracked-field count.
     */
    protected CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background, EditText commentEditText, TextView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.commentEditText = commentEditText;
        this.sendButton = sendButton;
    }
}

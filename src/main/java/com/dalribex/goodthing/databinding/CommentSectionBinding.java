/*
 * Exposes the eight views of a comment section panel as non-null final fields. They cover the
 * close and comment controls, a count label, decorative images, a loading indicator, the list and
 * an empty-state label. The subclass finds and casts each view once, and the fields never change
 * afterwards.
 */
package com.dalribex.goodthing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CommentSectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView commentButton;

    @NonNull
    public final TextView commentCountTextView;

    @NonNull
    public final ImageView inputBackground;

    @NonNull
    public final ImageView line;

    @NonNull
    public final ImageView loading;

    /**
     * Filled from the view whose layout id is mRecyclerView, although this field name has no m
     * prefix.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView noDataView;

    protected CommentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton, TextView commentButton, TextView commentCountTextView
        , ImageView inputBackground, ImageView line, ImageView loading
        , RecyclerView recyclerView, TextView noDataView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.commentButton = commentButton;
        this.commentCountTextView = commentCountTextView;
        this.inputBackground = inputBackground;
        this.line = line;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.noDataView = noDataView;
    }
}

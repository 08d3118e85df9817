/*
 * Wraps one inflated list row and finds its child views by id, caching each hit so later binds
 * skip the tree search. Every setter gets its target through getView and returns the holder, so an
 * adapter can chain several settings in one statement. loadImage passes the fetch to Glide, which
 * shows the placeholder until the image arrives.
 */
package com.velnono.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 通用 ViewHolder：按 id 查找并缓存条目中的 View。
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public final View rootView;

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public View getConvertView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A view that is not in this row is stored as null, and that null reads as a miss, so the
        // id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public CommonViewHolder setTextColor3(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they also give up their layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setImageResource3(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * 加载网络图片，加载完成前显示占位图
     */
    public CommonViewHolder loadImage(int viewId, String url, int placeholderResId) {
        ImageView imageView = getView(viewId);
        Glide.with(imageView).load(url).placeholder(placeholderResId).into(imageView);
        return this;
    }
}

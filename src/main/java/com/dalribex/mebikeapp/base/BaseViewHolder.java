/*
 * RecyclerView holder that finds child views by id and sets text, images, visibility, click
 * handlers and nested lists on them; each setter returns this, so calls can be chained while
 * binding an item. Image loading goes through ImageLoader. The click helpers throttle taps with
 * RxBinding before calling the adapter's item long-click listener.
 */
package com.dalribex.mebikeapp.base;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.imageloader.ImageLoader;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * 描述：RecyclerView的ViewHolder
 */

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private View itemView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /**
     * Unchecked cast to whatever view type the caller assigns to, so a wrong type fails with
     * ClassCastException at the assignment. An unknown id returns null, and the setters below then
     * throw NullPointerException.
     */
    public <T extends View> T findView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /**
     * 设置TextView文本
     */
    public BaseViewHolder setText2(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置TextView文本颜色
     */
    public BaseViewHolder setTextColor2(int viewId, int textColor) {
        TextView tv = findView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    /**
     * 设置TextView富文本
     */
    public BaseViewHolder setSpannableText(int viewId, SpannableString text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置图片
     */
    public BaseViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }


    /**
     * 点击事件
     */
    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 加载圆角图片
     */
    public BaseViewHolder loadRoundedImage(int viewId, String url, int error) {
        ImageView imageView = findView(viewId);
        // Passes a fixed corner value of 15 to ImageLoader; the error placeholder comes before the
        // url here, unlike in loadImage.
        ImageLoader.loadRoundedImage(imageView, error, url, 15);
        return this;
    }

    /**
     * 加载图片
     */
    public BaseViewHolder loadImage(int viewId, String url, int error) {
        ImageView imageView = findView(viewId);
        ImageLoader.loadImage(imageView, url, error);
        return this;
    }

    /**
     * 加载图片
     */
    public BaseViewHolder loadImageUrl(int viewId, String url) {
        ImageView imageView = findView(viewId);
        ImageLoader.loadUrl(imageView, url);
        return this;
    }

    /**
     * 设置背景资源
     */
    public BaseViewHolder setBackgroundResource2(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置是否显示控件
     */
    public BaseViewHolder setVisible(int viewId, boolean isVisable) {
        // False maps to GONE, not INVISIBLE, so the hidden view also gives up its layout space.
        findView(viewId).setVisibility(isVisable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 嵌套RecyclerView
     */
    public BaseViewHolder setupRecyclerView(int id, RecyclerView.LayoutManager layoutManager, BaseRecyclerAdapter adapter) {
        RecyclerView childRV = findView(id);
        childRV.setLayoutManager(layoutManager);
        childRV.setAdapter(adapter);
        return this;
    }

    /**
     * 绑定RecycledViewPool
     */
    public BaseViewHolder bindRecycledViewPool(int recyclerViewId, BaseRecyclerAdapter adapter) {
        RecyclerView childRV = findView(recyclerViewId);
        // The pool is created on first use, so every nested RecyclerView bound with the same
        // adapter shares one pool of recycled item views.
        if (adapter.getRecycledViewPool() == null) {
            adapter.initRecycledViewPool();
        }
        childRV.setRecycledViewPool(adapter.getRecycledViewPool());
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Other names callers use for the setters and the root view above.
     */
    public BaseViewHolder setText(int viewId, String text) {
        return setText2(viewId, text);
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        return setTextColor2(viewId, textColor);
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        return setImageResource2(viewId, resId);
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        return setBackgroundResource2(viewId, resId);
    }

    public View getConvertView() {
        return itemView;
    }

    public View getRootView() {
        return itemView;
    }


    /**
     * 子控件点击，1秒内只响应一次
     */
    public BaseViewHolder setOnChildClick(BaseRecyclerAdapter adapter, int viewId, final int position) {
        final View view = findView(viewId);
        // Nothing is wired if the view, the adapter or its long-click listener is missing at bind
        // time; the listener is looked up again on each click.
        if (null != view && adapter != null && adapter.getItemLongClickListener() != null) {
            // throttleFirst passes the first click and drops the rest for one second, e.g. taps at
            // 0 ms and 400 ms give one callback, and a tap at 1200 ms gives another.
            com.jakewharton.rxbinding.view.RxView.clicks(view)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void o) {
                            // position is captured at bind time, so the callback reports that
                            // value even if the item has moved since.
                            adapter.getItemLongClickListener().onItemLongClick(view, position);
                        }
                    });
        }
        return this;
    }
/**
 * Same throttled wiring as setOnChildClick, but for a view the caller already holds instead of one
 * looked up by id.
 */
public BaseViewHolder setOnChildClickView(BaseRecyclerAdapter adapter,View view,final int position) {
    if (null != view && adapter != null && adapter.getItemLongClickListener() != null) {
        com.jakewharton.rxbinding.view.RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void o) {
                        adapter.getItemLongClickListener().onItemLongClick(view, position);
                    }
                });
    }
        return this;
    }
}

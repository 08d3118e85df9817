/*
 * Generic RecyclerView adapter that inflates one row layout for each data item, with branches for
 * a header view at position 0 and a footer view at the last position. Data binding is handed to
 * subclasses through bindItem, with the index already shifted past the header. View types 100, 110
 * and 120 mark header, footer and data rows, and both onCreateViewHolder and onBindViewHolder
 * branch on them. In nested mode each new row holder binds a shared inner adapter through
 * BaseViewHolder, and an item click listener receives throttled clicks with the data index.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.util.LogUtils;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Replaced by the list passed to the constructor; the adapter keeps that reference, so later
     * changes the caller makes to the list show after a notify call.
     */
    private List<T> items = new ArrayList<>();
    private int layoutRes;
    private View headerView;
    private View footerView;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;


    public View getHeaderView() {
        return headerView;
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public OnItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private boolean nestedEnabled = false;
    private int nestedRecyclerId;
    private RecyclerView.RecycledViewPool recycledViewPool = null;
    private BaseRecyclerAdapter nestedAdapter = null;
    /**
     * 100 marks the header, while data rows use 120 and the footer 110, so a subclass adding its
     * own view types must avoid these values.
     */
    protected final int headerType = 100;

    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        this.nestedEnabled = false;
    }

    /**
     * 当使用外部adapter时调用此构造函数
     */
    public BaseRecyclerAdapter(Context context, List<T> items, int layoutRes, boolean nestedEnabled,
                               int nestedRecyclerId, BaseRecyclerAdapter adapter) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        this.nestedEnabled = nestedEnabled;
        this.nestedRecyclerId = nestedRecyclerId;
        this.nestedAdapter = adapter;
    }

    /**
     * 创建共享的RecycledViewPool
     */
    public void initRecycledViewPool() {
        // getRecycledViewPool returns null until this has been called.
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemCount() {
        // Example: 5 items with a header and no footer give 6 rows; adding a footer gives 7.
        int itemCount = 0;
        if(headerView==null){
            itemCount = items.size();
        }else {
            itemCount = items.size()+1;
        }
        if(footerView!=null)itemCount+=1;
        return  itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first, so with a footer and no header or items, position 0 is the
        // footer.
        if (footerView != null && position == getItemCount() - 1) return 110;
        if (headerView!=null &&position == 0) return headerType;
        return 120;
    }
    /**
     * 添加头
     * */
    public void addHeaderView(View headerView) {
        // Calling this again replaces the header, so position 0 changes instead of being inserted.
        boolean replacing = this.headerView != null;
        this.headerView = headerView;
        if (replacing) notifyItemChanged(0); else notifyItemInserted(0);
    }

    /**
     * 创建ViewHolder，头和尾直接使用已设置的View
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored view as it is, without inflating.
        if(headerView!=null && viewType == headerType) return new BaseViewHolder(headerView);
        if(footerView!=null && viewType == 110) return new BaseViewHolder(footerView);
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        // In nested mode, each new row holder passes nestedRecyclerId and nestedAdapter to
        // BaseViewHolder.bindRecycledViewPool; if the second constructor got a null adapter, only
        // an error is logged.
        if (nestedEnabled) {
            if (nestedAdapter != null) {
                baseViewHolder.bindRecycledViewPool(nestedRecyclerId, nestedAdapter);
            } else {
                LogUtils.logError("需要使用第二个传入外部adapter的构造函数!");
            }
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  BaseViewHolder holder, int position) {
        if(getItemViewType(position) == headerType) return;
        if(getItemViewType(position) == 110) return;
        // Example: with a header, adapter position 3 calls bindItem with index 2.
        if(headerView!=null)position-=1;   //使用头的时候数据偏移一位
        bindItem(holder, this.items, position);
        if (getItemClickListener() != null) {
            // A throttled subscription of at most one click per second is added on every bind; the
            // data index is read from the row's adapter position when the click comes, less the
            // header, so a row moved by an insert or removal reports the item it shows.
            RxView.clicks(holder.getItemView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    int p = holder.getBindingAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an item, and the click is
                    // then dropped.
                    if (p != RecyclerView.NO_POSITION) itemClickListener.onItemClick(holder.getItemView(), headerView != null ? p - 1 : p);
                }
            });
        }
    }

    /**
     * position is the index into items, with the header row already subtracted.
     */
    protected abstract void bindItem(BaseViewHolder holder, List<T> items, int position);

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}

/*
 * Binds a card layout. Setting title or subtitle stores the string, sets one bit in a dirty-flag
 * mask and asks for a rebind. executeBindings later copies only the strings whose bits are set,
 * sending title to cardBudget and subtitle to cardView11. The mask is read and cleared under the
 * object's lock, so setters and a binding pass can interleave.
 */
package com.dalribex.mebikeapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalribex.mebike.R;

public class CardItemBinding extends CardItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only cardView and pIcon are located by id, into slots 3 and 4 of the five-slot bindings
        // array; mapBindings fills the remaining slots.
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.pIcon, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order: 1 is cardBudget, 3 is cardView, 2 is cardView11 and 4 is
        // iv2, while slot 0 is the root FrameLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CardView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            );
        this.cardBudget.setTag(null);
        this.cardView11.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4 rather than ORing it in; both masks in
                // executeBindings include 0x4, so the next pass writes both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: subtitle, 13: title
        if (14 == variableId) {
            setSubtitle((String) variable);
        }
        else if (13 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot, then clear under the lock: a setter that runs during the pass sets its bit in
        // the fresh mask and gets its own later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;

        // 0x6 means title or invalidate-all. After only setSubtitle the snapshot is 0x1, and 0x1 &
        // 0x6 is 0, so cardBudget is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.cardBudget, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cardView11, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

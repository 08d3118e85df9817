/*
 * Binds a CouponBean to a layout: title, hint, value and desc go to four TextViews, while the
 * select flag and whether type equals 1 drive ivIcon through BindingAdapters. setGoodsInfo and
 * invalidateAll set bits 0x1 and 0x2, both inside the 0x3 mask, so either causes all six bindings
 * to run again. No fields of the bean are observed, so changing a bean after it was set shows only
 * after setGoodsInfo or invalidateAll is called again.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmera.runningman.BR;
import com.belmera.runningman.R;
import com.belmera.runningman.bean.CouponBean;

public class TopBackgroundBinding extends GuidelineInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two Guidelines, an ImageView and a plain View are located by id into slots 6 to 9; 0 is the
     * root and 1 to 5 are tagged views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.guideLine2, 7);
        sViewsWithIds.put(R.id.topBackgroundIv, 8);
        sViewsWithIds.put(R.id.vCircle, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mTitleView;

    public TopBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TopBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Tags on the bound views are cleared once mapping has used them; setRootTag then links
        // the root view to this binding.
        this.tvTitle.setTag(null);
        this.ivIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvValue.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[5];
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still matches the 0x3 mask, so the first pass binds a null model:
                // empty texts, and false for both icon flags.
                mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setGoodsInfo((CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsInfo(@Nullable CouponBean GoodsInfo) {
        this.mGoodsBean = GoodsInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setGoodsInfo during this pass leaves a
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String GoodsInfoTitle = null;
        java.lang.String GoodsInfoHint = null;
        int GoodsInfoType = 0;
        java.lang.String GoodsInfoDesc = null;
        java.lang.String GoodsInfoValue = null;
        boolean GoodsInfoTypeCoupons = false;
        com.belmera.runningman.bean.CouponBean GoodsInfo = mGoodsBean;
        boolean GoodsInfoSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default (texts null, type 0, select
                // false), and the type test then gives false.
                if (GoodsInfo != null) {
                    // read model.type
                    GoodsInfoType = GoodsInfo.getType();
                    // read model.hint
                    GoodsInfoHint = GoodsInfo.getHint();
                    // read model.title
                    GoodsInfoTitle = GoodsInfo.getTitle();
                    // read model.desc
                    GoodsInfoDesc = GoodsInfo.getDesc();
                    // read model.select
                    GoodsInfoSelect = GoodsInfo.isSelect();
                    // read model.value
                    GoodsInfoValue = GoodsInfo.getValue();
                }


                // read model.type == 1
                GoodsInfoTypeCoupons = (GoodsInfoType) == (1);
        }
        // Example: a bean with type 1 and select true passes true to both ivIcon adapters; type 0
        // or 2 passes false to applyImageVisibility while select is still applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // hint goes to tvSubtitle and desc to mTitleView; a null value clears that view's
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, GoodsInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, GoodsInfoHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, GoodsInfoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, GoodsInfoDesc);
            // Selection state is applied before visibility on the same ImageView; both calls run
            // on every pass, whichever bit triggered it.
            com.belmera.runningman.utils.BindingAdapters.applyCouponSelected(this.ivIcon, GoodsInfoSelect);
            com.belmera.runningman.utils.BindingAdapters.applyImageVisibility(this.ivIcon, GoodsInfoTypeCoupons);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

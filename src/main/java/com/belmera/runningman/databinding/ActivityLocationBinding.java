/*
 * Binds a layout whose only data-driven view is tvSecond, which shows the view model's firstText;
 * the layout also embeds another layout, bound through includedTitle. Three things can make the
 * text stale: setting the view model, invalidating, or a change to the observed firstText. Each
 * one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits in one locked step and re-reads the text. Invalidation, lifecycle owner, pending
 * checks and each pass are all forwarded to the included binding, so both halves stay in step.
 */
package com.belmera.runningman.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belmera.runningman.BR;
import com.belmera.runningman.R;

public class ActivityLocationBinding extends MapBaseBinding {

    /**
     * One include sits under the root view (index 0). It is inflated from
     * R.layout.cargo_post_layout and placed in binding slot 2, which the constructor casts to
     * TextGroupBinding. The 11 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"cargo_post_layout"}, new int[] {2}, new int[] {R.layout.cargo_post_layout});
        sViewsWithIds.put(R.id.mTopBarLayout, 3);
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.ivCenterPoint, 5);
        sViewsWithIds.put(R.id.clShowInfo, 6);
        sViewsWithIds.put(R.id.ivCenterBg, 7);
        sViewsWithIds.put(R.id.tvArriveTitle, 8);
        sViewsWithIds.put(R.id.tvTest, 9);
        sViewsWithIds.put(R.id.ivLocationReset, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public ActivityLocationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array (indices 0 to 10) from
        // the include table and the id map above. Slots 0 to 2 are the root, the bound text view
        // and the include; slots 3 to 10 come from ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and several share a type, so a wrong index compiles and
        // silently binds the wrong view. The 2 is the number of observable local fields, ids 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.belmera.runningman.databinding.TextGroupBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.velnono.base.widget.TopBarLayout) bindings[3]
            , (com.velnono.common.map.GDMapView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belmera.runningman.viewmodel.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belmera.runningman.viewmodel.FormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIncludedChanged((com.belmera.runningman.databinding.TextGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // ObservableField reports its changes with BR._all, so only that id marks the text dirty.
        // Returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies outside the 0xd mask used in executeBindings, so a pass caused only by this
     * skips tvSecond and just runs the included binding.
     */
    private boolean onIncludedChanged(com.belmera.runningman.databinding.TextGroupBinding Included, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any change that arrives during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        com.belmera.runningman.viewmodel.FormViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> TitleViewModelFirstText = null;

        // 0xd is 0x1 | 0x4 | 0x8: firstText changed, view model replaced, or full invalidation.
        // Example: after setViewModel the flags are 0x4, and 0x4 & 0xd = 4, so the text is
        // re-read. With a null model, title stays null and tvSecond gets null text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstText
                    TitleViewModelFirstText = viewModel.firstText;
                }
                // Slot 0 is re-registered on each qualifying pass, so the firstText being watched
                // is always the current model's. Later changes to it come back through
                // onFieldChange as id 0 and set 0x1.
                updateRegistration(0, TitleViewModelFirstText);

                if (TitleViewModelFirstText != null) {
                    // read viewModel.firstText.get()
                    title = TitleViewModelFirstText.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, title);
        }
        // This runs on every pass, so the included binding does its own pass even when none of
        // this layout's bits were set.
        executeBindingsOn(includedTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.firstText
        flag 1 (0x2L): included
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Shows one JoinDetail as a name text and a value text. setJoinDetail stores the item and sets bit
 * 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings clears the flags under
 * the lock, reads both getters and writes both texts together. The item's fields are read only
 * during a rebind, so a change inside an existing JoinDetail shows only after the item is set
 * again or the binding is invalidated.
 */
package com.dalribex.join.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.data.beans.JoinDetail;

public class JoinDetailItemBindingImpl extends JoinDetailItemBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public JoinDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are 3 slots: slot 0 is the root layout, slot 1 is nameText and slot 2 is valueText.
      // No views are mapped by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private JoinDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2, so the first pass still runs and writes both
    // texts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only the joinDetail id is accepted; any other id returns false and leaves the item
    // unchanged.
    if (com.dalribex.join.BR.joinDetail == variableId) {
      setJoinDetail((JoinDetail) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setJoinDetail(@Nullable JoinDetail JoinDetail) {
    this.joinDetail = JoinDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.joinDetail);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalribex.join.data.beans.JoinDetail joinDetail = this.joinDetail;
    java.lang.String valueTextGetValue = null;
    java.lang.String joinDetailGetName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item both strings stay null, so both text views are cleared instead of
        // keeping the text they showed before.
        if (joinDetail != null) {
          // read joinDetail.value
          valueTextGetValue = joinDetail.getValue();
          // read joinDetail.name
          joinDetailGetName = joinDetail.getName();
        }
    }
    // Both texts are written whenever 0x1 or 0x2 is set; there is no separate bit for each text.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextGetValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, joinDetailGetName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

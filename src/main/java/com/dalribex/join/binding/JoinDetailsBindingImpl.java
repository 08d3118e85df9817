/*
 * Writes the hint, title, price and content strings into four text views of the details screen,
 * and keeps its two included layout bindings in step with it. Each setter stores its value, sets
 * one bit of mDirtyFlags and asks for a rebind. executeBindings takes and clears the flags under
 * the lock and writes each text whose own bit or the full-rebind bit 0x40 is set. It then runs
 * pending work in both included layouts. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also pass through to the included bindings.
 */
package com.dalribex.join.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalribex.join.R;
import com.velnono.base.widget.WindowInsetConstraintLayout;
import com.velnono.common.databinding.LayoutBottomCommonBinding;
import com.velnono.common.databinding.ViewBottomShadowBinding;

public class JoinDetailsBindingImpl extends JoinDetailsBinding{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 15 is the number of binding slots. Inside the root (slot 0), the two included layouts take
    // slots 5 and 6 and are inflated from the two listed layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(
        0, 
        new String[] {"layout_bottom_common", "view_bottom_shadow"},
        new int[] {5, 6},
        new int[] {com.velnono.common.R.layout.layout_bottom_common,
            com.velnono.common.R.layout.view_bottom_shadow});
    sViewsWithIds = new SparseIntArray();
    // Views that have only an id take slots 7 to 14. The constructor casts each slot to its field
    // type, so a slot changed here must also change there.
    sViewsWithIds.put(R.id.mTopBarLayout, 7);
    sViewsWithIds.put(R.id.detailsView, 8);
    sViewsWithIds.put(R.id.tv_joinDetailsTitle, 9);
    sViewsWithIds.put(R.id.detailsRecyclerView, 10);
    sViewsWithIds.put(R.id.renewalView, 11);
    sViewsWithIds.put(R.id.tv_renewal, 12);
    sViewsWithIds.put(R.id.renewalLimitRecyclerView, 13);
    sViewsWithIds.put(R.id.yuanUnit, 14);
  }
  // views
  @NonNull
  private final WindowInsetConstraintLayout rootLayout;
  @NonNull
  private final TextView priceText;

  public JoinDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private JoinDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2, because the two included bindings are tracked as local fields 0
    // and 1, which onFieldChange switches on.
    super(bindingComponent, root, 2
        , (LayoutBottomCommonBinding) bindings[5]
        , (ViewBottomShadowBinding) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.velnono.base.widget.TopBarLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        );
    this.hintText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (com.velnono.base.widget.WindowInsetConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // priceText is kept only in this class, so code that holds the base type has no field for the
    // price view.
    this.priceText = (android.widget.TextView) bindings[4];
    this.priceText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 on its own passes every text check below (masks 0x44, 0x60, 0x48 and 0x50), so a
        // full rebind rewrites all four texts.
        mDirtyFlags = 0x40L;
    }
    bottomCommonLayout.invalidateAll();
    bottomShadowView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included layout counts as pending here, even when this binding's own
    // flags are clear.
    if (bottomCommonLayout.hasPendingBindings()) {
        return true;
    }
    if (bottomShadowView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.dalribex.join.BR.hint == variableId) {
      setHint((String) variable);
    }
    else if (com.dalribex.join.BR.price == variableId) {
      setPrice((String) variable);
    }
    else if (com.dalribex.join.BR.content == variableId) {
      setContent((String) variable);
    }
    else if (com.dalribex.join.BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHint(@Nullable String Hint) {
    this.hint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.hint);
    super.requestRebind();
  }
  public void setPrice(@Nullable String Price) {
    this.price = Price;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.price);
    super.requestRebind();
  }
  public void setContent(@Nullable String Content) {
    this.content = Content;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.content);
    super.requestRebind();
  }
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.title);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomCommonLayout.setLifecycleOwner(lifecycleOwner);
    bottomShadowView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the common bottom layout and local field 1 is the shadow view; any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomCommonLayout((LayoutBottomCommonBinding) object, fieldId);
      case 1 :
        return onChangeBottomShadowView((ViewBottomShadowBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomCommonLayout(LayoutBottomCommonBinding ViewModel, int fieldId) {
    // A bit is set only when the whole object changes (BR._all). Bits 0x1 and 0x2 are in none of
    // the text masks, so they rewrite no text here.
    if (fieldId == com.dalribex.join.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomShadowView(ViewBottomShadowBinding ViewModel, int fieldId) {
    if (fieldId == com.dalribex.join.BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String hint = this.hint;
    java.lang.String price = this.price;
    java.lang.String content = this.content;
    java.lang.String title = this.title;

    // Each mask is one setter bit plus 0x40. For example, after setPrice alone the flags are 0x8,
    // so only the 0x48 check passes and only priceText changes.
    if ((dirtyFlags & 0x44L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hint);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
    }
    // On every pass, whatever bits were set, each included binding is asked to run its pending
    // bindings after the parent's own texts are written.
    executeBindingsOn(bottomCommonLayout);
    executeBindingsOn(bottomShadowView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

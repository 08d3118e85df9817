/*
 * Shows one Product as a year label whose background marks whether it is selected. setProduct
 * stores the item and sets bit 0x1, and invalidateAll sets 0x2. When either bit is set,
 * executeBindings reads isSelect and getYearName, picks one of two drawables and writes the
 * background and the text together. Selection is read only during a rebind, so a change of
 * selection on an existing Product shows after the product is set again or the binding is
 * invalidated.
 */
package com.dalribex.join.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalribex.join.R;
import com.dalribex.join.data.beans.Product;

public class ProductItemBindingImpl extends ProductItemBinding {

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

  public ProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are 2 slots: slot 0 is the root layout and slot 1 is yearView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.yearView.setTag(null);
    setRootTag(root);
    // The start value of all ones is replaced by 0x2, which passes the 0x3 check, so the first
    // pass reads the product and sets the background and the text.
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
    if (com.dalribex.join.BR.product == variableId) {
      setProduct((Product) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setProduct(@Nullable Product Product) {
    // Only the dirty bit is marked here; the background and the text change on the next
    // executeBindings pass.
    this.product = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.product);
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
    boolean productIsSelect = false;
    com.dalribex.join.data.beans.Product product = this.product;
    java.lang.String productGetYearName = null;
    Drawable yearViewBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null product leaves productIsSelect false and the name null, so the row shows the
        // unselected stroke background and empty text.
        if (product != null) {
          // read product.isSelect
          productIsSelect = product.isSelect();
          // read product.yearName
          productGetYearName = product.getYearName();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(productIsSelect) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // selected items get the highlighted background, others the plain stroke
        yearViewBackground = getDrawableFromResource(this.yearView,
            productIsSelect ? R.drawable.join_renewal_limit_select_bg : R.drawable.round_transparent_stroke_line);
    }
    // The background and the text are set together, under the same 0x3 condition as the reads
    // above, so they always come from the same product.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.yearView, yearViewBackground);
      TextViewBindingAdapter.setText(this.yearView, productGetYearName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

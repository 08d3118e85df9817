/*
 * mapBindings finds the views whose ids are listed in sViewsWithIds and returns them in an array
 * indexed by slot, which the private constructor casts into the public fields. With nothing to
 * bind or observe, invalidateAll and executeBindings do nothing, and hasPendingBindings always
 * reports false.
 */
package com.dalribex.join.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.R;
import com.velnono.base.widget.TopBarLayout;

/**
 * Binding for the receiving-account screen: the top bar, the name and account inputs and the
 * confirm button, all held by id; the layout has no variables.
 */
public class JoinInputAlipayAccountBinding extends ViewDataBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views held by id take slots 1 to 4, after the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBarLayout, 1);
    sViewsWithIds.put(R.id.nameEditText, 2);
    sViewsWithIds.put(R.id.accountEditText, 3);
    sViewsWithIds.put(R.id.confirmButton, 4);
  }
  @NonNull
  public final TopBarLayout topBar;
  @NonNull
  public final EditText nameEditText;
  @NonNull
  public final EditText accountEditText;
  @NonNull
  public final TextView confirmButton;

  public JoinInputAlipayAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the root in slot 0 plus the four views mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private JoinInputAlipayAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.topBar = (TopBarLayout) bindings[1];
    this.nameEditText = (EditText) bindings[2];
    this.accountEditText = (EditText) bindings[3];
    this.confirmButton = (TextView) bindings[4];
    ((View) bindings[0]).setTag(null);
    // After the root's own tag is cleared above, setRootTag ties the root view to this binding.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}

/*
 * Renders the account and name strings into two text views and turns taps on two other views into
 * presenter calls. Each setter stores its value, sets its bit in mDirtyFlags and asks for a
 * rebind: name is 0x1, account 0x2, presenter 0x4, and 0x8 means everything. executeBindings later
 * takes and clears the flags under the lock and writes only the views whose bits are set. Clicks
 * use two listeners built with positions 1 and 2, which onItemClick maps to the presenter's
 * account and name handlers.
 */
package com.dalribex.join.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.R;
import com.belmera.runningman.listener.PositionClickListener;
import com.dalribex.join.presenter.ConfirmInfoPresenter;

public class ConfirmInfoBindingImpl extends ConfirmInfoBinding implements PositionClickListener.ItemClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array that mapBindings fills; slots 5 to 9
    // hold views that are reached only by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 5);
    sViewsWithIds.put(R.id.nameTitle, 6);
    sViewsWithIds.put(R.id.accountTitle, 7);
    sViewsWithIds.put(R.id.lineImageView, 8);
    sViewsWithIds.put(R.id.confirmInfoTextView, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener accountClickListener;
  @Nullable
  private final android.view.View.OnClickListener nameClickListener;

  public ConfirmInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 10 is the size of the bindings array, which covers slots 0 to 9 as cast in the constructor
      // below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ConfirmInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.accountValue.setTag(null);
    this.nameView.setTag(null);
    this.accountView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameValue.setTag(null);
    setRootTag(root);
    // listeners
    accountClickListener = new PositionClickListener(this, 1);
    nameClickListener = new PositionClickListener(this, 2);
    // Replaces the all-ones start value with the full-rebind bit, so the first executeBindings
    // sets both texts and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so pending bits are replaced. 0x8 passes all three checks in
        // executeBindings (masks 0xa, 0x8 and 0x9).
        mDirtyFlags = 0x8L;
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
    // Any other id returns false. A value of the wrong type for a known id fails the cast with a
    // ClassCastException.
    if (com.dalribex.join.BR.name == variableId) {
      setName((String) variable);
    }
    else if (com.dalribex.join.BR.account == variableId) {
      setAccount((String) variable);
    }
    else if (com.dalribex.join.BR.presenter == variableId) {
      setPresenter((ConfirmInfoPresenter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccount(@Nullable String Account) {
    this.account = Account;
    synchronized(this) {
      // Only the dirty bit is marked here; the text view changes on the next executeBindings, not
      // during this call.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.account);
    super.requestRebind();
  }
  @Override
  public void setName(@Nullable String Name) {
    this.name = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.name);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ConfirmInfoPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0x4 is in none of the masks in executeBindings, so a new presenter rewrites no view;
      // onItemClick reads the field at click time instead.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dalribex.join.BR.presenter);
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
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // sets fresh bits for a later pass, and those bits are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String name = this.name;
    java.lang.String account = this.account;

    // 0xa is the account bit (0x2) or the full rebind (0x8). For example, after setAccount alone
    // the flags are 0x2, so this check passes and the name check (0x9) does not.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountValue, account);
    }
    // Listeners are attached only on a full rebind, because the two listener fields are final and
    // set once in the constructor.
    if ((dirtyFlags & 0x8L) != 0) {
      this.nameView.setOnClickListener(nameClickListener);
      this.accountView.setOnClickListener(accountClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, name);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, android.view.View view) {
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // The presenter is read when the click happens, so a presenter set after binding is still
    // used. A null presenter makes the click do nothing, and any position other than 1 or 2 is
    // ignored.
    switch(position) {
      case 1: {
        // presenter
        ConfirmInfoPresenter presenter = this.presenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onAccountViewClick();
        }
        break;
      }
      case 2: {
        // presenter
        ConfirmInfoPresenter presenter = this.presenter;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onNameViewClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

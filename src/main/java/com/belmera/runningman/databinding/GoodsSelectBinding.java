/*
 * Gives the goods dialog's two lists and confirm button to code as public final fields, and holds
 * the one layout variable, of type GoodsInfoDialog. The subclass fills the fields in its
 * constructor and implements setViewModel, which stores the dialog in mViewModel for the click
 * handler to read.
 */
package com.belmera.runningman.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.runningman.ui.dialog.GoodsInfoDialog;

/**
 * Base of the goods dialog: the goods types, the weights and the confirm button; the dialog itself
 * is the viewModel variable, whose dismissDialog the title calls.
 */
public abstract class GoodsSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final RecyclerView rvGoodsWeight;

  @NonNull
  public final TextView tvAffirm;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected GoodsInfoDialog mViewModel;

  protected GoodsSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoodsType, RecyclerView rvGoodsWeight, TextView tvAffirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsType = rvGoodsType;
    this.rvGoodsWeight = rvGoodsWeight;
    this.tvAffirm = tvAffirm;
  }

  public abstract void setViewModel(@Nullable GoodsInfoDialog viewModel);

  @Nullable
  public GoodsInfoDialog getViewModel() {
    return mViewModel;
  }
}

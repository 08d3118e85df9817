/*
 * Declares the view references and bindable values for a screen that confirms a name and an
 * account. Nine views are filled in once through the constructor. An account string, a name string
 * and a presenter are stored and rendered by a subclass. The three setters are abstract, so
 * callers work through this type while the concrete class tracks which values changed and pushes
 * them to the views.
 */
package com.dalribex.join.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalribex.join.presenter.ConfirmInfoPresenter;

public abstract class ConfirmInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView accountValue;
  @NonNull
  public final TextView accountTitle;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView accountView;
  @NonNull
  public final TextView confirmInfoText;
  @NonNull
  public final ImageView lineImage;
  @NonNull
  public final TextView nameValue;
  @NonNull
  public final TextView nameTitle;
  @NonNull
  public final TextView titleText;
  /**
   * The subclass setters store these values, and null is allowed. The subclass writes account and
   * name straight to text views, and reads presenter only when a click arrives.
   */
  @Bindable
  protected String account;
  @Bindable
  protected String name;
  @Bindable
  protected ConfirmInfoPresenter presenter;

  /**
   * Each view argument is kept in a final field, and _localFieldCount is passed to the base class
   * unchanged.
   */
  protected ConfirmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValue, TextView accountTitle, TextView nameView,
      TextView accountView, TextView confirmInfoText, ImageView lineImage,
      TextView nameValue, TextView nameTitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValue = accountValue;
    this.accountTitle = accountTitle;
    this.nameView = nameView;
    this.accountView = accountView;
    this.confirmInfoText = confirmInfoText;
    this.lineImage = lineImage;
    this.nameValue = nameValue;
    this.nameTitle = nameTitle;
    this.titleText = titleText;
  }

  public abstract void setPresenter(@Nullable ConfirmInfoPresenter presenter);

  public abstract void setAccount(@Nullable String account);

  public abstract void setName(@Nullable String name);

}

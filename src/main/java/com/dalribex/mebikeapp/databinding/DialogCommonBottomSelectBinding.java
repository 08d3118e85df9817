/*
 * Holds a bottom select dialog's root LinearLayout, its RecyclerView and its cancel text view. It
 * is built either by inflating the layout or by looking the two children up on an existing view.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalribex.mebike.R;

public final class DialogCommonBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomDialogRecyclerView;

  @NonNull
  public final TextView cancelButton;

  private DialogCommonBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomDialogRecyclerView, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.bottomDialogRecyclerView = bottomDialogRecyclerView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomSelectBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records the missing id's name and breaks out of the labelled block,
    // skipping the return and reaching the throw; the block returns only when both views are
    // found.
    missingId: {
      RecyclerView bottomDialogRecyclerView = rootView.findViewById(R.id.bottomDialogRecyclerView);
      if (bottomDialogRecyclerView == null) {
        missingId = "bottomDialogRecyclerView";
        break missingId;
      }

      TextView cancelButton = rootView.findViewById(R.id.cancelButton);
      if (cancelButton == null) {
        missingId = "cancelButton";
        break missingId;
      }

      // The root view passed to bind must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogCommonBottomSelectBinding((LinearLayout) rootView,
          bottomDialogRecyclerView, cancelButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

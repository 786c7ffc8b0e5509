/*
 * Wraps the item_contact_details_footer layout, whose only bound view is the root
 * ConstraintLayout, returned by getRoot and also exposed as itemView. inflate builds that tree and
 * passes it to bind. bind does no child lookups, so it can fail only on a null root or a root that
 * is not a ConstraintLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemContactDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemContactDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens afterwards
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDetailsFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this check rejects null
    // with the name of the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemView and the stored root are the same object; the cast fails if the root is not a
    // ConstraintLayout.
    ConstraintLayout itemView = (ConstraintLayout) rootView;

    return new ItemContactDetailsFooterBinding((ConstraintLayout) rootView, itemView);
  }
}

/*
 * Wraps the item_nextdoor_group layout, a RelativeLayout root with a MaterialCheckBox, in a holder
 * of final fields. With only one child to find, bind checks it directly instead of using a
 * labelled block, and throws a NullPointerException naming its id when it is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemNextdoorGroupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself and not from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout itemView;

  private ItemNextdoorGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemView = itemView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextdoorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextdoorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nextdoor_group, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextdoorGroupBinding bind(@NonNull View rootView) {
    // The checkbox is searched before the root is cast, so a missing checkbox is reported even
    // when the root type is also wrong.
    MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
    if (checkbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout itemView = (RelativeLayout) rootView;

    return new ItemNextdoorGroupBinding((RelativeLayout) rootView, checkbox, itemView);
  }
}

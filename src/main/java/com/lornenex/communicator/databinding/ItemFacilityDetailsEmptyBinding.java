/*
 * Binds the item_facility_details_empty layout, which has no required children: bind only checks
 * the root and casts it, exposing the one ConstraintLayout both through getRoot and as itemView.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornenex.communicator.R;

public final class ItemFacilityDetailsEmptyBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemFacilityDetailsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityDetailsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_facility_details_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityDetailsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so this explicit check raises a
    // NullPointerException named rootView; without it the cast would let null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout itemView = (ConstraintLayout) rootView;

    return new ItemFacilityDetailsEmptyBinding((ConstraintLayout) rootView, itemView);
  }
}

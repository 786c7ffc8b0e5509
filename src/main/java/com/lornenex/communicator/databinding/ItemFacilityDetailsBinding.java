/*
 * Binds the item_facility_details layout: two required TextViews, facility_item_text and
 * facility_item_title, and a ConstraintLayout root kept both for getRoot and as itemView. Either
 * inflate overload ends in bind, which resolves the texts in that order and then builds the
 * binding.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemFacilityDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facilityItemText;

  @NonNull
  public final TextView facilityItemTitle;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemFacilityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facilityItemText, @NonNull TextView facilityItemTitle,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.facilityItemText = facilityItemText;
    this.facilityItemTitle = facilityItemTitle;
    this.itemView = itemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent for layout parameters but left unattached; with
    // attachToParent true it is then added to the parent directly, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_facility_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id pointing at that view, so if facility_item_text and
    // facility_item_title are both absent, only facility_item_text is named.
    missingId: {
      id = R.id.facility_item_text;
      TextView facilityItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityItemText == null) {
        break missingId;
      }

      id = R.id.facility_item_title;
      TextView facilityItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityItemTitle == null) {
        break missingId;
      }

      // The cast happens only after both texts are found; a root of another type then throws
      // ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemFacilityDetailsBinding((ConstraintLayout) rootView, facilityItemText,
          facilityItemTitle, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_facility_compact layout, holding its checkbox image, its facility description and
 * facility name texts, and the ConstraintLayout root, which is stored both privately and as
 * itemView. bind checks the three children in that order and throws for the first one missing;
 * inflate just builds the tree and calls bind.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemFacilityCompactBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView facilityDescription;

  @NonNull
  public final TextView facilityName;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemFacilityCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView facilityDescription,
      @NonNull TextView facilityName, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.facilityDescription = facilityDescription;
    this.facilityName = facilityName;
    this.itemView = itemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters without the inflater attaching the root; addView
    // does the attaching only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_facility_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityCompactBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, the error path below knows which view
    // was absent; a layout lacking facility_name but having the other two reports facility_name.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.facility_description;
      TextView facilityDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityDescription == null) {
        break missingId;
      }

      id = R.id.facility_name;
      TextView facilityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a missing child is reported before a root of
      // the wrong type would raise ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemFacilityCompactBinding((ConstraintLayout) rootView, checkbox,
          facilityDescription, facilityName, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

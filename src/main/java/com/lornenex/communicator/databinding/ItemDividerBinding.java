/*
 * Wraps the item_divider layout, whose LinearLayout root must contain a child with the id
 * incident_list_divider; inflate builds the tree, and bind checks for that child and keeps it with
 * the root.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemDividerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View incidentListDivider;

  private ItemDividerBinding(@NonNull LinearLayout rootView, @NonNull View incidentListDivider) {
    this.rootView = rootView;
    this.incidentListDivider = incidentListDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it supply layout parameters; when attachToParent
    // is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    int id = R.id.incident_list_divider;
    // With a single required view the check is inline rather than in a labelled block; the child
    // is kept as a plain View, so a view of any type with that id passes.
    View incidentListDivider = ViewBindings.findChildViewById(rootView, id);
    if (incidentListDivider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDividerBinding((LinearLayout) rootView, incidentListDivider);
  }
}

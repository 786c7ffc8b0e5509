/*
 * Wraps the incident filter layout, giving typed access to its search view, its button toggle
 * group and three toggle buttons under a RelativeLayout root. Both inflate overloads end in bind,
 * which can also be called on a view tree that already exists. bind resolves every required child
 * before building the object, so an instance either has all fields non-null or is never created.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutIncidentFiltersBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView searchWidget;

  @NonNull
  public final MaterialButton toggleAll;

  @NonNull
  public final MaterialButton toggleEmergency;

  @NonNull
  public final MaterialButtonToggleGroup toggleLayout;

  @NonNull
  public final MaterialButton toggleOperations;

  private LayoutIncidentFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView searchWidget, @NonNull MaterialButton toggleAll,
      @NonNull MaterialButton toggleEmergency, @NonNull MaterialButtonToggleGroup toggleLayout,
      @NonNull MaterialButton toggleOperations) {
    this.rootView = rootView;
    this.searchWidget = searchWidget;
    this.toggleAll = toggleAll;
    this.toggleEmergency = toggleEmergency;
    this.toggleLayout = toggleLayout;
    this.toggleOperations = toggleOperations;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no container-specific layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static LayoutIncidentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create fitting layout params; adding is done separately
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_incident_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncidentFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found; lookups run in field order, so when several are absent the earliest one checked is
    // reported.
    missingId: {
      id = R.id.search_widget;
      SearchView searchWidget = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.toggle_all;
      MaterialButton toggleAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleAll == null) {
        break missingId;
      }

      id = R.id.toggle_emergency;
      MaterialButton toggleEmergency = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleEmergency == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      MaterialButtonToggleGroup toggleLayout =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toggle_operations;
      MaterialButton toggleOperations = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleOperations == null) {
        break missingId;
      }

      // The lookup casts above and the root cast here throw ClassCastException, not the
      // missing-view error, when a view has the right ID but another class.
      return new LayoutIncidentFiltersBinding((RelativeLayout) rootView, searchWidget, toggleAll,
          toggleEmergency, toggleLayout, toggleOperations);
    }
    // getResourceName returns the package:type/entry form, so an absent toggle_all yields a
    // message ending in ":id/toggle_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

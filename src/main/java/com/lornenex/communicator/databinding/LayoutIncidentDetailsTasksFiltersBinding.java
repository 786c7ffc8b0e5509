/*
 * Binds the layout_incident_details_tasks_filters layout: a RelativeLayout root with an AppCompat
 * SearchView, a MaterialButtonToggleGroup and four MaterialButtons. bind looks up all six children
 * by id in a fixed order and builds the object only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The group and the buttons are bound as
 * separate fields, so callers reach a button directly without going through the group.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * ViewBinding pour R.layout.layout_incident_details_tasks_filters
 */
public final class LayoutIncidentDetailsTasksFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the androidx AppCompat SearchView, so a platform SearchView with this id makes the
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView searchWidget;

  @NonNull
  public final MaterialButton toggleAll;

  @NonNull
  public final MaterialButton toggleComplete;

  /**
   * Looked up by its own id, like the buttons; bind does not check which buttons belong to it.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleLayout;

  @NonNull
  public final MaterialButton toggleOpen;

  @NonNull
  public final MaterialButton toggleSkipped;

  private LayoutIncidentDetailsTasksFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchView searchWidget, @NonNull MaterialButton toggleAll,
      @NonNull MaterialButton toggleComplete,
      @NonNull MaterialButtonToggleGroup toggleLayout, @NonNull MaterialButton toggleOpen,
      @NonNull MaterialButton toggleSkipped) {
    this.rootView = rootView;
    this.searchWidget = searchWidget;
    this.toggleAll = toggleAll;
    this.toggleComplete = toggleComplete;
    this.toggleLayout = toggleLayout;
    this.toggleOpen = toggleOpen;
    this.toggleSkipped = toggleSkipped;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncidentDetailsTasksFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncidentDetailsTasksFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent, which bind needs; parent only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.layout_incident_details_tasks_filters, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is search_widget, toggle_all, toggle_complete, toggle_layout, toggle_open,
   * toggle_skipped; the first id not found is the one reported.
   */
  @NonNull
  public static LayoutIncidentDetailsTasksFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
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

      id = R.id.toggle_complete;
      MaterialButton toggleComplete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleComplete == null) {
        break missingId;
      }

      // The group is looked up between toggle_complete and toggle_open, so with both toggle_layout
      // and toggle_open missing, the message names toggle_layout.
      id = R.id.toggle_layout;
      MaterialButtonToggleGroup toggleLayout =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.toggle_open;
      MaterialButton toggleOpen = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleOpen == null) {
        break missingId;
      }

      id = R.id.toggle_skipped;
      MaterialButton toggleSkipped = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleSkipped == null) {
        break missingId;
      }

      // All six children were found; the root must also be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new LayoutIncidentDetailsTasksFiltersBinding((RelativeLayout) rootView, searchWidget,
          toggleAll, toggleComplete, toggleLayout, toggleOpen, toggleSkipped);
    }
    // For example, a tree lacking toggle_skipped reaches here with id equal to
    // R.id.toggle_skipped, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

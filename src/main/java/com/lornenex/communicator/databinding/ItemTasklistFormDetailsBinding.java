/*
 * Gives direct, typed access to the children of the item_tasklist_form_details layout: a
 * LinearLayout root with a header TextView and eight DataItemView rows. Callers either inflate the
 * layout with one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view to bind. bind looks up every required child by id and either builds the object
 * from all of them or throws, so a returned instance never holds a null field.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemView;

/**
 * ViewBinding pour R.layout.item_tasklist_form_details
 */
public final class ItemTasklistFormDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout to
   * fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DataItemView description;

  @NonNull
  public final DataItemView emptyTasksView;

  @NonNull
  public final TextView headerText;

  /**
   * Holds the same object as rootView, because bind fills both from the cast root, so no child
   * lookup is done for it.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final DataItemView selectAssignees;

  @NonNull
  public final DataItemView selectIncidentV1;

  @NonNull
  public final DataItemView selectIncidentV2;

  @NonNull
  public final DataItemView selectWatchers;

  @NonNull
  public final DataItemView skippedTasksBehavior;

  @NonNull
  public final DataItemView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTasklistFormDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DataItemView description, @NonNull DataItemView emptyTasksView,
      @NonNull TextView headerText, @NonNull LinearLayout itemLayout,
      @NonNull DataItemView selectAssignees, @NonNull DataItemView selectIncidentV1,
      @NonNull DataItemView selectIncidentV2, @NonNull DataItemView selectWatchers,
      @NonNull DataItemView skippedTasksBehavior, @NonNull DataItemView title) {
    this.rootView = rootView;
    this.description = description;
    this.emptyTasksView = emptyTasksView;
    this.headerText = headerText;
    this.itemLayout = itemLayout;
    this.selectAssignees = selectAssignees;
    this.selectIncidentV1 = selectIncidentV1;
    this.selectIncidentV2 = selectIncidentV2;
    this.selectWatchers = selectWatchers;
    this.skippedTasksBehavior = skippedTasksBehavior;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its XML layout attributes
   * are not turned into layout params.
   */
  @NonNull
  public static ItemTasklistFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemTasklistFormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent,
    // which is what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_tasklist_form_details, parent, false);
    // Adding the view here gives the same tree as letting the inflater attach it, while keeping
    // the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout; ids are looked up under it in a fixed order,
   * and the first one not found ends the search.
   */
  @NonNull
  public static ItemTasklistFormDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Labeled block: each failed lookup leaves it through break, skipping the return and falling
    // through to the throw below.
    missingId: {
      id = R.id.description;
      DataItemView description = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_tasks_view;
      DataItemView emptyTasksView = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTasksView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is used as itemLayout directly instead of being looked up; the cast throws
      // ClassCastException if the view is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.select_assignees;
      DataItemView selectAssignees = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectAssignees == null) {
        break missingId;
      }

      id = R.id.select_incident_v1;
      DataItemView selectIncidentV1 = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectIncidentV1 == null) {
        break missingId;
      }

      id = R.id.select_incident_v2;
      DataItemView selectIncidentV2 = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectIncidentV2 == null) {
        break missingId;
      }

      id = R.id.select_watchers;
      DataItemView selectWatchers = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectWatchers == null) {
        break missingId;
      }

      id = R.id.skipped_tasks_behavior;
      DataItemView skippedTasksBehavior = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (skippedTasksBehavior == null) {
        break missingId;
      }

      id = R.id.title;
      DataItemView title = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ItemTasklistFormDetailsBinding((LinearLayout) rootView, description,
          emptyTasksView, headerText, itemLayout, selectAssignees, selectIncidentV1,
          selectIncidentV2, selectWatchers, skippedTasksBehavior, title);
    }
    // Reached only through a break, with id holding the last id tried; for example, if every view
    // except select_watchers is found, id is R.id.select_watchers and getResourceName gives its
    // full name in the form package:id/select_watchers.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

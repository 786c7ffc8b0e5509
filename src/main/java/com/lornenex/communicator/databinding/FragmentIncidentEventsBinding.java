/*
 * Inflates the incident events screen and binds the incident list with its pull-to-refresh
 * container, an extended floating button for reporting a new incident, an included filters layout
 * and an empty state with an image, a message and instructions. bind resolves eight children by id
 * in field order. The filters include is found as a plain View and handed to
 * LayoutIncidentFiltersBinding.bind. The first missing id stops binding with an exception naming
 * it. The root must be a RelativeLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentIncidentEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyInstructions;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ExtendedFloatingActionButton fabReportNew;

  /**
   * A nested binding for the included filters layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutIncidentFiltersBinding filtersContainer;

  @NonNull
  public final RecyclerView incidentsList;

  @NonNull
  public final SwipeRefreshLayout incidentsRefreshLayout;

  private FragmentIncidentEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyInstructions,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull ExtendedFloatingActionButton fabReportNew,
      @NonNull LayoutIncidentFiltersBinding filtersContainer,
      @NonNull RecyclerView incidentsList, @NonNull SwipeRefreshLayout incidentsRefreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyInstructions = emptyInstructions;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.fabReportNew = fabReportNew;
    this.filtersContainer = filtersContainer;
    this.incidentsList = incidentsList;
    this.incidentsRefreshLayout = incidentsRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the screen's own root; attaching happens by
    // hand below, and bind gets the same root either way.
    View root = inflater.inflate(R.layout.fragment_incident_events, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_instructions;
      TextView emptyInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyInstructions == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_report_new;
      ExtendedFloatingActionButton fabReportNew = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabReportNew == null) {
        break missingId;
      }

      id = R.id.filters_container;
      // Fetched as a plain View with no cast, because it is wrapped by its own binding rather than
      // stored directly.
      View filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }
      // The filters binding is built before incidents_list and incidents_refresh_layout are
      // checked.
      LayoutIncidentFiltersBinding binding_filtersContainer = LayoutIncidentFiltersBinding.bind(filtersContainer);

      id = R.id.incidents_list;
      RecyclerView incidentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsList == null) {
        break missingId;
      }

      id = R.id.incidents_refresh_layout;
      SwipeRefreshLayout incidentsRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (incidentsRefreshLayout == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException for a root that is not a RelativeLayout,
      // after every lookup has passed.
      return new FragmentIncidentEventsBinding((RelativeLayout) rootView, emptyImage,
          emptyInstructions, emptyMessage, emptyView, fabReportNew, binding_filtersContainer,
          incidentsList, incidentsRefreshLayout);
    }
    // Example: with fab_report_new absent, id holds that view's id when the block breaks, so the
    // message ends in id/fab_report_new and the filters, list and refresh views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the incident details screen and binds its refreshable details list, the event icon and
 * name, a progress bar, a divider and a container. bind checks each required child by id in field
 * order and throws with the resource name of the first id that is missing. If every child is
 * found, it builds a binding whose fields are all final. The root must be a CoordinatorLayout and
 * is stored twice, as rootView and as fragmentCoordinator.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentIncidentDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final SwipeRefreshLayout detailsRefreshLayout;

  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  @NonNull
  public final ImageView incidentEventIcon;

  @NonNull
  public final TextView incidentEventName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout scrollContainer;

  /**
   * Typed as a plain View because bind looks it up without a cast, so any view class with the
   * title_divider id is accepted.
   */
  @NonNull
  public final View titleDivider;

  private FragmentIncidentDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView detailsList, @NonNull SwipeRefreshLayout detailsRefreshLayout,
      @NonNull CoordinatorLayout fragmentCoordinator, @NonNull ImageView incidentEventIcon,
      @NonNull TextView incidentEventName, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout scrollContainer, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.detailsRefreshLayout = detailsRefreshLayout;
    this.fragmentCoordinator = fragmentCoordinator;
    this.incidentEventIcon = incidentEventIcon;
    this.incidentEventName = incidentEventName;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached view tree; a container that adds it later supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root that bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_incident_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.details_list;
      RecyclerView detailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.details_refresh_layout;
      SwipeRefreshLayout detailsRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsRefreshLayout == null) {
        break missingId;
      }

      // The coordinator is the root itself, so there is no lookup or null check. A root that is
      // not a CoordinatorLayout throws ClassCastException here, before incident_event_icon and the
      // later views are checked.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.incident_event_icon;
      ImageView incidentEventIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incidentEventIcon == null) {
        break missingId;
      }

      id = R.id.incident_event_name;
      TextView incidentEventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentEventName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new FragmentIncidentDetailsBinding((CoordinatorLayout) rootView, detailsList,
          detailsRefreshLayout, fragmentCoordinator, incidentEventIcon, incidentEventName,
          progressBar, scrollContainer, titleDivider);
    }
    // id still holds the value from the lookup that failed, so a missing progress_bar gives a
    // message ending in id/progress_bar even if title_divider is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

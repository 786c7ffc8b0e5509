/*
 * Wraps the fragment_incident_summary layout, giving typed access to a detail list inside a
 * swipe-refresh container, an icon-and-name header, a progress bar, a scroll container and a
 * divider. The inflate overloads build the tree and call bind. bind fetches seven children in a
 * fixed order, takes the CoordinatorLayout root itself as fragmentCoordinator, and throws naming
 * the first child it cannot find. Every field is final and non-null once construction succeeds.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentIncidentSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final SwipeRefreshLayout detailsRefreshLayout;

  /**
   * The same object as rootView; bind takes it from the root rather than looking it up.
   */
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
   * Typed as a plain View, so no cast is made and any view class carrying the title_divider ID is
   * accepted.
   */
  @NonNull
  public final View titleDivider;

  private FragmentIncidentSummaryBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added only when asked, so bind gets the layout
    // root; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_incident_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this block, and the first null one exits to the throw with id set to its
    // ID.
    missingId: {
      id = R.id.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.details_refresh_layout;
      SwipeRefreshLayout detailsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsRefreshLayout == null) {
        break missingId;
      }

      // Placed between lookups without changing id, and it cannot fail except by a
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.incident_event_icon;
      ImageView incidentEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (incidentEventIcon == null) {
        break missingId;
      }

      id = R.id.incident_event_name;
      TextView incidentEventName = ViewBindings.findChildViewById(rootView, id);
      if (incidentEventName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the others, so any rename in the layout must keep
      // the exact spelling scrollContainer.
      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every argument passed to the constructor
      // is non-null.
      return new FragmentIncidentSummaryBinding((CoordinatorLayout) rootView, detailsList,
          detailsRefreshLayout, fragmentCoordinator, incidentEventIcon, incidentEventName,
          progressBar, scrollContainer, titleDivider);
    }
    // For example, if only progress_bar is absent, the icon and name lookups succeed, id ends as
    // R.id.progress_bar, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

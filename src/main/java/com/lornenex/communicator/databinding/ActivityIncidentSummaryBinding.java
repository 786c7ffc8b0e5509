/*
 * Gives typed access to the incident-summary screen. Its only required child is the included
 * toolbar, wrapped as a LayoutToolbarBinding. Both inflate overloads parse the layout and hand the
 * root to bind. bind returns a binding only when the toolbar is found, and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityIncidentSummaryBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityIncidentSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view as the layout's own
    // root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_incident_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentSummaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The same root object is kept as both rootView and coordinatorLayout. A root of any other
      // type fails here with ClassCastException, before the toolbar lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to LayoutToolbarBinding.bind, and the result is stored in
      // place of the raw view.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityIncidentSummaryBinding((CoordinatorLayout) rootView, coordinatorLayout,
          binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

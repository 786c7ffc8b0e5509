/*
 * Wraps the fragment_incidents_v1 layout, exposing an incidents list inside a swipe-refresh
 * container and a progress bar under a RelativeLayout root. The inflate overloads create the tree
 * and pass its root to bind. bind looks up the three children in order and throws naming the first
 * one that is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentIncidentsV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView incidentsList;

  @NonNull
  public final SwipeRefreshLayout incidentsRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentIncidentsV1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView incidentsList, @NonNull SwipeRefreshLayout incidentsRefreshLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.incidentsList = incidentsList;
    this.incidentsRefreshLayout = incidentsRefreshLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller is
    // responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the returned view is the layout root; it is
    // added to parent only if attachToParent is true, which throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_incidents_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentsV1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is list, then refresh layout, then progress bar; when several are missing, only
    // the earliest is reported.
    missingId: {
      id = R.id.incidents_list;
      RecyclerView incidentsList = ViewBindings.findChildViewById(rootView, id);
      if (incidentsList == null) {
        break missingId;
      }

      id = R.id.incidents_refresh_layout;
      SwipeRefreshLayout incidentsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (incidentsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new FragmentIncidentsV1Binding((RelativeLayout) rootView, incidentsList,
          incidentsRefreshLayout, progressBar);
    }
    // id holds the ID of the lookup that failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_incident_types_search layout: an empty-state view with image and message, an
 * included filters layout, and a types list inside a swipe-refresh container, all under a
 * CoordinatorLayout root. inflate builds the tree and calls bind. bind resolves the children in
 * order, wraps filters_container in a nested LayoutIncidentFiltersBinding, reuses the root as
 * fragmentCoordinator, and throws naming the first missing ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentIncidentTypesSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * A nested binding over the included filters layout; its inner views are reached through this
   * object, not through the fields here.
   */
  @NonNull
  public final LayoutIncidentFiltersBinding filtersContainer;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  @NonNull
  public final RecyclerView typesList;

  @NonNull
  public final SwipeRefreshLayout typesRefreshLayout;

  private FragmentIncidentTypesSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull LayoutIncidentFiltersBinding filtersContainer,
      @NonNull CoordinatorLayout fragmentCoordinator, @NonNull RecyclerView typesList,
      @NonNull SwipeRefreshLayout typesRefreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.filtersContainer = filtersContainer;
    this.fragmentCoordinator = fragmentCoordinator;
    this.typesList = typesList;
    this.typesRefreshLayout = typesRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentTypesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentTypesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_incident_types_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentTypesSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null exits to the throw below, with id naming that view.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filters_container;
      View filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }
      // The nested bind runs before types_list is checked, so a fault inside the filters layout is
      // raised by that bind first, even when later views are also missing.
      LayoutIncidentFiltersBinding binding_filtersContainer = LayoutIncidentFiltersBinding.bind(filtersContainer);

      // The root is taken directly, since findChildViewById searches only descendants; if the root
      // is not a CoordinatorLayout the cast throws.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.types_list;
      RecyclerView typesList = ViewBindings.findChildViewById(rootView, id);
      if (typesList == null) {
        break missingId;
      }

      id = R.id.types_refresh_layout;
      SwipeRefreshLayout typesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (typesRefreshLayout == null) {
        break missingId;
      }

      return new FragmentIncidentTypesSearchBinding((CoordinatorLayout) rootView, emptyImage,
          emptyMessage, emptyView, binding_filtersContainer, fragmentCoordinator, typesList,
          typesRefreshLayout);
    }
    // Turns the last attempted ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

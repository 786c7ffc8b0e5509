/*
 * Binds the search-details activity layout: a CoordinatorLayout root, a FrameLayout content area
 * and a RelativeLayout container. inflate builds the tree and bind resolves the two children by
 * ID. bind throws a NullPointerException naming the first missing one, so a returned binding never
 * has null fields.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivitySearchDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same view as rootView, because bind takes it from a cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final FrameLayout primaryContentLayout;

  @NonNull
  public final RelativeLayout scrollContainer;

  private ActivitySearchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorId, @NonNull FrameLayout primaryContentLayout,
      @NonNull RelativeLayout scrollContainer) {
    this.rootView = rootView;
    this.coordinatorId = coordinatorId;
    this.primaryContentLayout = primaryContentLayout;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent decides whether
    // addView then attaches the result.
    View root = inflater.inflate(R.layout.activity_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts the root before any search, so a root that is not a CoordinatorLayout throws a
      // ClassCastException even when both children exist.
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

      id = R.id.primary_content_layout;
      FrameLayout primaryContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new ActivitySearchDetailsBinding((CoordinatorLayout) rootView, coordinatorId,
          primaryContentLayout, scrollContainer);
    }
    // If primary_content_layout is present but scrollContainer is not, id holds scrollContainer
    // and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

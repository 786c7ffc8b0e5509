/*
 * Connects the activity_alert_geo_fences layout to typed fields, so callers reach its views
 * without looking each one up by id again. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child, wraps the included toolbar in its own
 * LayoutToolbarBinding, and only then calls the private constructor. An instance therefore exists
 * only when every field holds a view, and a missing id stops bind with an exception naming it.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertGeoFencesBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind fills this field and
   * coordinatorLayout from the same cast of the root, so both point at one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the binding of the included toolbar layout, not its root view. That root is found under
   * main_toolbar and passed to LayoutToolbarBinding.bind, and the toolbar's inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailView;

  private ActivityAlertGeoFencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView listView, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertGeoFencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertGeoFencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but still passes parent, so the root's layout params are built
    // for that parent's type; attaching is done by hand just below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_alert_geo_fences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertGeoFencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casts the root itself, so a root that is not a CoordinatorLayout throws ClassCastException
      // here, before any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_image;
      // findChildViewById searches only below the root, so each id must belong to a descendant.
      // Lookups run in a fixed order, and that order decides which id is reported when several are
      // missing.
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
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

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      return new ActivityAlertGeoFencesBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emptyImage, emptyMessage, emptyView, listView, binding_mainToolbar, progressBar,
          thumbnailView);
    }
    // getResourceName returns the package:type/entry form, so a missing empty_image gives the
    // message "Missing required view with ID: <package>:id/empty_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

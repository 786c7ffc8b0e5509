/*
 * Wraps the activation screen's inflated layout in one object with typed references to its views,
 * so callers need no repeated lookups or casts. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required child by id and wraps the included toolbar in its
 * own binding. It then either returns a fully populated instance or throws, naming the first id it
 * could not find. Every public field is final and non-null once construction succeeds, and
 * coordinatorLayout refers to the same object as getRoot().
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
import com.lornenex.communicator.ui.widget.DataItemView;
import com.lornenex.communicator.ui.widget.HeaderView;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a partly
 * filled binding.
 */
public final class ActivityTasklistActivationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar blockingProgressBar;

  @NonNull
  public final RelativeLayout blockingProgressView;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final DataItemView incidentItem;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the included toolbar layout's own binding rather than a view, so the toolbar's widgets
   * are reached through that object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final HeaderView tasklistsHeader;

  private ActivityTasklistActivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar blockingProgressBar, @NonNull RelativeLayout blockingProgressView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull DataItemView incidentItem, @NonNull RecyclerView listView,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull HeaderView tasklistsHeader) {
    this.rootView = rootView;
    this.blockingProgressBar = blockingProgressBar;
    this.blockingProgressView = blockingProgressView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.incidentItem = incidentItem;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.tasklistsHeader = tasklistsHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root narrowed to CoordinatorLayout, although ViewBinding only promises a View.
    return rootView;
  }

  @NonNull
  public static ActivityTasklistActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent's type. It also makes inflate return the layout's own root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_tasklist_activation, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistActivationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, leaving id at the value
    // that failed.
    missingId: {
      id = R.id.blocking_progress_bar;
      // A view found under this id but of another class fails this cast with ClassCastException,
      // not with the missing-view error.
      ProgressBar blockingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressBar == null) {
        break missingId;
      }

      id = R.id.blocking_progress_view;
      RelativeLayout blockingProgressView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockingProgressView == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup, so a root that is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_image;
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

      id = R.id.incident_item;
      DataItemView incidentItem = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (incidentItem == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Kept as a plain View because it is handed to LayoutToolbarBinding.bind instead of being
      // stored directly.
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

      id = R.id.refresh_container;
      SwipeRefreshLayout refreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.tasklists_header;
      HeaderView tasklistsHeader = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (tasklistsHeader == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is passed both as the private root
      // and as coordinatorLayout.
      return new ActivityTasklistActivationBinding((CoordinatorLayout) rootView,
          blockingProgressBar, blockingProgressView, coordinatorLayout, emptyImage, emptyMessage,
          emptyView, incidentItem, listView, binding_mainToolbar, progressBar, refreshContainer,
          tasklistsHeader);
    }
    // Checks run in the fixed order above, so only the first missing id is reported. For example,
    // if both empty_image and list_view are absent, the message names empty_image. getResourceName
    // yields the full resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

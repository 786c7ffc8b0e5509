/*
 * Connects the activity_alert_templates layout: a swipe-to-refresh container around a
 * RecyclerView, an empty-list message, a progress bar and a toolbar. inflate builds the tree and
 * hands the root to bind. bind looks up five ids in a fixed order and constructs the instance only
 * if all are found. Unlike the other layouts, the toolbar here is a plain Toolbar rather than a
 * nested binding, and the root has no second field.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertTemplatesBinding implements ViewBinding {
  /**
   * The root is kept only here; no other field exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Held as the Toolbar itself, so the view under main_toolbar must be an androidx Toolbar or
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The swipe-to-refresh wrapper is a separate view from recyclerView, so refresh state and list
   * content are reached through different fields.
   */
  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  private ActivityAlertTemplatesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyMessage, @NonNull Toolbar mainToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only shapes layout params. When attachToParent is
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_alert_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertTemplatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id and recyclerView and refreshContainer use camelCase names, so they resolve to
      // different R.id entries than the snake_case ids used elsewhere, such as list_view.
      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      SwipeRefreshLayout refreshContainer =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of the wrong type is therefore
      // found only once all five children exist.
      return new ActivityAlertTemplatesBinding((CoordinatorLayout) rootView, emptyMessage,
          mainToolbar, progressBar, recyclerView, refreshContainer);
    }
    // For example, a missing refreshContainer gives "Missing required view with ID:
    // <package>:id/refreshContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

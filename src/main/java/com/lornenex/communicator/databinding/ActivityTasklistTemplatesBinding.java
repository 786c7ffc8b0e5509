/*
 * Binds the tasklist templates layout, a CoordinatorLayout root with an empty-state message, a
 * toolbar, a progress bar, and a RecyclerView inside a swipe-to-refresh container. inflate hands
 * the root to bind. bind looks up the five children in order, then casts the root and builds the
 * binding, or throws naming the first missing id. Unlike the other toolbar screens here, the
 * toolbar is held directly as a Toolbar, and the ids mix camelCase and snake_case.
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

public final class ActivityTasklistTemplatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  /**
   * Found directly as a Toolbar, with no nested binding, so callers use it as a plain view.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView and SwipeRefreshLayout are found by separate ids, so each is usable on its
   * own.
   */
  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  private ActivityTasklistTemplatesBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityTasklistTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_tasklist_templates, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistTemplatesBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // Lookup order is emptyMessage, main_toolbar, progress_bar, recyclerView, refreshContainer;
      // a failure stops at the first missing id.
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
      SwipeRefreshLayout refreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a non-CoordinatorLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityTasklistTemplatesBinding((CoordinatorLayout) rootView, emptyMessage,
          mainToolbar, progressBar, recyclerView, refreshContainer);
    }
    // For example, if both recyclerView and refreshContainer are absent, the message names
    // recyclerView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

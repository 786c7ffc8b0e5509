/*
 * Binds the user-selection layout for tasklists: a CoordinatorLayout root with a RecyclerView, an
 * included toolbar and a progress bar. inflate passes the inflated root to bind. bind casts the
 * root, looks up three children in order, and returns a binding whose fields are all non-null, or
 * throws naming the first missing id. coordinatorLayout is the same object as getRoot().
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityTasklistSelectUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds a nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityTasklistSelectUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView listView,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklistSelectUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistSelectUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_tasklist_select_users, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistSelectUsersBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The root is taken by cast, not lookup, so a wrong root type throws ClassCastException
      // before any id check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Kept as a plain View because only LayoutToolbarBinding.bind consumes it.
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

      // rootView fills both the private root and coordinatorLayout, so the two fields always
      // match.
      return new ActivityTasklistSelectUsersBinding((CoordinatorLayout) rootView, coordinatorLayout,
          listView, binding_mainToolbar, progressBar);
    }
    // Only the first failing id in the order list_view, main_toolbar, progress_bar is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tasklist form layout: a CoordinatorLayout root with an extended floating add button, a
 * RecyclerView, an included toolbar, a progress bar and a progress view. inflate hands the
 * inflated root to bind. bind casts the root, looks up the five children in order, and either
 * builds the binding or throws naming the first missing id. coordinatorLayout and getRoot() return
 * the same object.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityTasklistFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabAddTask;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the included toolbar's own binding, so its widgets are reached through that object's
   * fields rather than a raw View.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressView and progressBar are separate fields found under separate ids, so each can be
   * shown or hidden on its own.
   */
  @NonNull
  public final RelativeLayout progressView;

  private ActivityTasklistFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ExtendedFloatingActionButton fabAddTask, @NonNull RecyclerView listView,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fabAddTask = fabAddTask;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklistFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; inflate returns the layout root because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_tasklist_form, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // The root doubles as coordinatorLayout. The cast runs before any lookup, so a root of the
      // wrong type throws ClassCastException before any id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fab_add_task;
      // A view of another class under this id throws ClassCastException, not the missing-view
      // error.
      ExtendedFloatingActionButton fabAddTask = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddTask == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Fetched as a plain View and then passed to LayoutToolbarBinding.bind, which gives the
      // nested binding stored in mainToolbar.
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

      id = R.id.progress_view;
      RelativeLayout progressView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot() and coordinatorLayout
      // point at one view.
      return new ActivityTasklistFormBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fabAddTask, listView, binding_mainToolbar, progressBar, progressView);
    }
    // Lookups stop at the first failure. For example, if both fab_add_task and progress_view are
    // absent, only fab_add_task appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

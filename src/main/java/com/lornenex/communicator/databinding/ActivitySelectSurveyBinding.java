/*
 * Gives typed access to the views of the activity_select_survey layout: a list with progress and
 * empty-state views, plus nested bindings for the toolbar and the search bar. bind casts the root
 * to CoordinatorLayout, then checks seven child IDs in a fixed order. It wraps main_toolbar and
 * search_bar_layout with their own binding types' bind methods. The first absent ID ends binding
 * with a NullPointerException naming it.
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

import com.lornenex.communicator.R;

public final class ActivitySelectSurveyBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root CoordinatorLayout itself, not a child found by ID, so it is identical to getRoot.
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
  public final RecyclerView listView;

  /**
   * Holds the binding that LayoutToolbarBinding.bind produced from the main_toolbar view, not the
   * view itself.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding that SearchBarLayoutBinding.bind produced from the search_bar_layout view.
   */
  @NonNull
  public final SearchBarLayoutBinding searchBarLayout;

  private ActivitySelectSurveyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull RecyclerView listView, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull ProgressBar progressBar, @NonNull SearchBarLayoutBinding searchBarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.listView = listView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.searchBarLayout = searchBarLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachment is done by hand below, and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_select_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSurveyBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked top to bottom and the search stops at the first gap, with id holding that
    // gap. If both empty_view and progress_bar are missing, the message names empty_view.
    missingId: {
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

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Kept as a plain View and handed to LayoutToolbarBinding.bind only after the null check, so
      // that bind never receives null.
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

      id = R.id.search_bar_layout;
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // The second nested bind runs last, after every plain lookup has already succeeded.
      SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

      return new ActivitySelectSurveyBinding((CoordinatorLayout) rootView, coordinatorLayout,
          emptyImage, emptyMessage, emptyView, listView, binding_mainToolbar, progressBar,
          binding_searchBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the activity_alert_select_directories layout: a CoordinatorLayout root holding a
 * FrameLayout under directories_fragment and an included toolbar. inflate builds the tree and
 * passes the root to bind. bind checks directories_fragment first and main_toolbar second, wraps
 * the toolbar in LayoutToolbarBinding, and throws on the first id it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityAlertSelectDirectoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled by the same cast as rootView, so both refer to the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Only the FrameLayout is held here; this binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout directoriesFragment;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityAlertSelectDirectoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout directoriesFragment,
      @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.directoriesFragment = directoriesFragment;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertSelectDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertSelectDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alert_select_directories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertSelectDirectoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.directories_fragment;
      FrameLayout directoriesFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (directoriesFragment == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The field keeps this nested binding instead of the toolbar view, so the toolbar's inner
      // views are reached through it.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityAlertSelectDirectoriesBinding((CoordinatorLayout) rootView,
          coordinatorLayout, directoriesFragment, binding_mainToolbar);
    }
    // Names the id that was set just before the failing check, for example
    // "<package>:id/main_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_alert_details_recipients layout in an object with typed fields for its app
 * bar, fragment container, toolbar binding and refresh layout. The inflate methods build the tree
 * and pass it to bind. bind resolves each view by ID and throws a NullPointerException that names
 * the first one missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornenex.communicator.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAlertDetailsRecipientsBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final FrameLayout fragmentSelectedRecipients;

  public final LayoutToolbarBinding mainToolbar;

  /**
   * Non-null in any instance, like every other field, because bind rejects a missing view before
   * construction.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityAlertDetailsRecipientsBinding(RelativeLayout rootView,
      AppBarLayout appbar, FrameLayout fragmentSelectedRecipients,
      LayoutToolbarBinding mainToolbar,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentSelectedRecipients = fragmentSelectedRecipients;
    this.mainToolbar = mainToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public RelativeLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAlertDetailsRecipientsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlertDetailsRecipientsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_alert_details_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlertDetailsRecipientsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragment_selected_recipients;
      FrameLayout fragmentSelectedRecipients = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelectedRecipients == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar is kept as a binding over the found view, so its inner views are reached
      // through mainToolbar.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.swipeRefreshLayout;
      // This is the last lookup, so its ID is reported only when all three earlier views were
      // found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens only here, so a root of the wrong class
      // fails with ClassCastException after every lookup has succeeded.
      return new ActivityAlertDetailsRecipientsBinding((RelativeLayout) rootView, appbar,
          fragmentSelectedRecipients, binding_mainToolbar, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the activity_alerts_received layout, whose root is an AppDrawerLayout, to typed fields:
 * a CoordinatorLayout, an included toolbar, a TabLayout and a ViewPager2. inflate builds the tree
 * and calls bind. bind resolves the coordinator id from the core module's R and the rest from this
 * package's R, wrapping the toolbar in LayoutToolbarBinding. A missing id ends bind with an
 * exception naming it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAlertsReceivedBinding implements ViewBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorId;

  /**
   * The same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final AppDrawerLayout drawerLayout;

  /**
   * Holds the toolbar's nested binding rather than its root view.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityAlertsReceivedBinding(@NonNull AppDrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorId, @NonNull AppDrawerLayout drawerLayout,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.coordinatorId = coordinatorId;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public AppDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is manual, and a null parent with
    // attachToParent=true throws at addView.
    View root = inflater.inflate(R.layout.activity_alerts_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsReceivedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // coordinator_id comes from com.lornenex.core.R, not this package's R. Both ids must
      // resolve in the merged resources.
      id = com.lornenex.core.R.id.coordinator_id;
      CoordinatorLayout coordinatorId = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorId == null) {
        break missingId;
      }

      // Runs after the coordinator lookup, so a root that is not an AppDrawerLayout throws
      // ClassCastException only once coordinator_id has been found.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The ViewPager2 and the TabLayout are only located here; nothing in this binding links
      // them.
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAlertsReceivedBinding((AppDrawerLayout) rootView, coordinatorId,
          drawerLayout, binding_mainToolbar, tabs, viewpager);
    }
    // getResourceName resolves core-module ids too, so a missing coordinator is reported under its
    // own package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

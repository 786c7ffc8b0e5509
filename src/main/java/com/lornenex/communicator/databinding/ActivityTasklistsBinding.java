/*
 * Binds the tasklists screen layout, whose root is an AppDrawerLayout holding a coordinator
 * layout, an activate button and its container, an included toolbar, tabs and a ViewPager2.
 * inflate passes the inflated root to bind. bind looks up each child in order, casts the root for
 * drawerLayout, and wraps the toolbar in its own binding. It either returns a binding with every
 * field non-null or throws naming the first missing id. drawerLayout and getRoot() are the same
 * object, while coordinatorLayout is a separate child.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTasklistsBinding implements ViewBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The same object as rootView, since bind takes it from a cast of the root rather than a lookup.
   */
  @NonNull
  public final AppDrawerLayout drawerLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabActivate;

  @NonNull
  public final RelativeLayout fabContainer;

  /**
   * Holds the included toolbar's binding, through whose fields its widgets are reached.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityTasklistsBinding(@NonNull AppDrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppDrawerLayout drawerLayout,
      @NonNull ExtendedFloatingActionButton fabActivate, @NonNull RelativeLayout fabContainer,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.fabActivate = fabActivate;
    this.fabContainer = fabContainer;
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
  public static ActivityTasklistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the drawer root itself is returned for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_tasklists, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // coordinator_layout is checked before the root cast, so a missing coordinator is reported
      // as a missing view even if the root is of the wrong type.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // A root that is not an AppDrawerLayout throws ClassCastException here, after the
      // coordinator lookup has passed.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.fab_activate;
      ExtendedFloatingActionButton fabActivate = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabActivate == null) {
        break missingId;
      }

      id = R.id.fab_container;
      RelativeLayout fabContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Fetched as a plain View and handed to LayoutToolbarBinding.bind, whose result is stored in
      // mainToolbar.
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
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast again for the private root, so drawerLayout and getRoot() refer to one
      // view.
      return new ActivityTasklistsBinding((AppDrawerLayout) rootView, coordinatorLayout,
          drawerLayout, fabActivate, fabContainer, binding_mainToolbar, tabs, viewpager);
    }
    // Only the first failing id in the order coordinator_layout, fab_activate, fab_container,
    // main_toolbar, tabs, viewpager appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

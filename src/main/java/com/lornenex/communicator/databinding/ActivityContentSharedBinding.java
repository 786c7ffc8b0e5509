/*
 * Wraps the content-shared activity layout, whose root is an AppDrawerLayout holding a
 * coordinator, a frame for an incident banner and an included toolbar. The inflate methods build
 * the view tree and pass it to bind. bind looks up the children in a fixed order and returns an
 * instance with direct references to them. The first missing id aborts with a NullPointerException
 * that names it.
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

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;

public final class ActivityContentSharedBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppDrawerLayout drawerLayout;

  /**
   * Frame that receives the incident banner content; bind only requires that it exists.
   */
  @NonNull
  public final FrameLayout fragmentIncidentBanner;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityContentSharedBinding(@NonNull AppDrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppDrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentIncidentBanner, @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.fragmentIncidentBanner = fragmentIncidentBanner;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public View getRoot() {
    // Returns the drawer root widened to View, so it matches getRootLayout.
    return getRootLayout();
  }

  @NonNull
  public AppDrawerLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityContentSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; attachment happens below only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_content_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentSharedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup breaks with id still set to that view's id, so the message names the
      // first view that is absent.
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, cast rather than searched for; a root of another type
      // throws ClassCastException.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.fragment_incident_banner;
      FrameLayout fragmentIncidentBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentIncidentBanner == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound separately, so its child views are reached through
      // mainToolbar's own fields.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityContentSharedBinding((AppDrawerLayout) rootView, coordinatorLayout,
          drawerLayout, fragmentIncidentBanner, binding_mainToolbar);
    }
    // This is reached only through a break; getResourceName turns the numeric id into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the chat-shared activity layout: the static inflate methods build the view tree and pass
 * it to bind, which finds each required child by id and returns an instance holding direct
 * references to them. If a child is missing, bind throws a NullPointerException naming the first
 * id it could not find. The root view must be an AppDrawerLayout, and the toolbar is wrapped in
 * its own LayoutToolbarBinding.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;

public final class ActivityChatSharedBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppDrawerLayout drawerLayout;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityChatSharedBinding(@NonNull AppDrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppDrawerLayout drawerLayout,
      @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so a plain View and the drawer-typed root always refer to the
    // same object.
    return getRootLayout();
  }

  @NonNull
  public AppDrawerLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving attachment to the next
    // step; when attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSharedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        // Leaves the block with id still holding R.id.coordinator_layout, so the exception below
        // names that view.
        break missingId;
      }

      // There is no lookup for the drawer: the root itself is cast, which throws
      // ClassCastException if the layout's root is of another type.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding resolves that layout's children
      // starting from this view.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityChatSharedBinding((AppDrawerLayout) rootView, coordinatorLayout,
          drawerLayout, binding_mainToolbar);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

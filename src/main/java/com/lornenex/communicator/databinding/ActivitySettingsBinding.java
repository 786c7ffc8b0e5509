/*
 * Gives typed access to the activity_settings layout, whose root is an AppDrawerLayout holding a
 * FrameLayout container. The inflate overloads build the tree and pass the root to bind. bind
 * requires the container child and otherwise throws a NullPointerException naming its ID. It
 * exposes the root both through getRoot and through drawerLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;

public final class ActivitySettingsBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The root view itself, cast rather than looked up, so it is the same object getRoot returns.
   */
  @NonNull
  public final AppDrawerLayout drawerLayout;

  private ActivitySettingsBinding(@NonNull AppDrawerLayout rootView,
      @NonNull FrameLayout container, @NonNull AppDrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
  }

  @NonNull
  public AppDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView below attaches it and throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs only after container is found. A missing container is therefore reported
      // before a root of the wrong type causes ClassCastException.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      return new ActivitySettingsBinding((AppDrawerLayout) rootView, container, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

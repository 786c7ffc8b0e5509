/*
 * Inflates the drawer menu layout and keeps typed references to its logo images, logo containers
 * and item list. Both inflate overloads end in bind, which looks up each required child by id in a
 * fixed order. It then either builds the binding or throws an exception naming the first id it
 * could not find. The root view must be a RelativeLayout and is stored twice, as rootView and as
 * navDrawerLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentDrawerMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appPlatformLogo;

  @NonNull
  public final RelativeLayout bottomLogoContainer;

  @NonNull
  public final ListView drawerItemList;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout navDrawerLayout;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final ConstraintLayout topLogoContainer;

  private FragmentDrawerMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appPlatformLogo,
      @NonNull RelativeLayout bottomLogoContainer, @NonNull ListView drawerItemList,
      @NonNull RelativeLayout navDrawerLayout, @NonNull ImageView splashLogoImageView,
      @NonNull ConstraintLayout topLogoContainer) {
    this.rootView = rootView;
    this.appPlatformLogo = appPlatformLogo;
    this.bottomLogoContainer = bottomLogoContainer;
    this.drawerItemList = drawerItemList;
    this.navDrawerLayout = navDrawerLayout;
    this.splashLogoImageView = splashLogoImageView;
    this.topLogoContainer = topLogoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below, and bind receives that root either way.
    View root = inflater.inflate(R.layout.fragment_drawer_menu, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.app_platform_logo;
      ImageView appPlatformLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appPlatformLogo == null) {
        break missingId;
      }

      id = R.id.bottom_logo_container;
      RelativeLayout bottomLogoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoContainer == null) {
        break missingId;
      }

      id = R.id.drawer_item_list;
      ListView drawerItemList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (drawerItemList == null) {
        break missingId;
      }

      // The root itself is the drawer layout, so it is cast rather than searched for; a root of
      // any other type throws ClassCastException here.
      RelativeLayout navDrawerLayout = (RelativeLayout) rootView;

      id = R.id.splash_logo_image_view;
      ImageView splashLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImageView == null) {
        break missingId;
      }

      id = R.id.top_logo_container;
      ConstraintLayout topLogoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLogoContainer == null) {
        break missingId;
      }

      return new FragmentDrawerMenuBinding((RelativeLayout) rootView, appPlatformLogo,
          bottomLogoContainer, drawerItemList, navDrawerLayout, splashLogoImageView,
          topLogoContainer);
    }
    // Checks run in field order, so if drawer_item_list and top_logo_container are both absent,
    // only drawer_item_list is named, as a full resource name such as
    // com.lornenex.communicator:id/drawer_item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

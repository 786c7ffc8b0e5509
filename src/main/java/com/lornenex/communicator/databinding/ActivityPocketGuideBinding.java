/*
 * Binds the pocket-guide activity layout, whose root is an AppDrawerLayout, to typed fields for a
 * tab container, its tabs and a ViewPager2. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves the three children by ID in field order and throws if any is
 * absent, so a constructed binding never holds a null view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPocketGuideBinding implements ViewBinding {
  @NonNull
  private final AppDrawerLayout rootView;

  /**
   * Refers to the same view as rootView, since bind gets it by casting the root and not through an
   * ID lookup.
   */
  @NonNull
  public final AppDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout pocketGuideTabLayout;

  @NonNull
  public final TabLayout pocketGuideTabs;

  @NonNull
  public final ViewPager2 pocketGuideViewpager;

  private ActivityPocketGuideBinding(@NonNull AppDrawerLayout rootView,
      @NonNull AppDrawerLayout drawerLayout, @NonNull LinearLayout pocketGuideTabLayout,
      @NonNull TabLayout pocketGuideTabs, @NonNull ViewPager2 pocketGuideViewpager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.pocketGuideTabLayout = pocketGuideTabLayout;
    this.pocketGuideTabs = pocketGuideTabs;
    this.pocketGuideViewpager = pocketGuideViewpager;
  }

  @Override
  @NonNull
  public AppDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPocketGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPocketGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view explicitly, so a true attachToParent with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_pocket_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPocketGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before any child search, so a root that is not an AppDrawerLayout fails
      // with a ClassCastException even when every child ID exists.
      AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

      id = R.id.pocket_guide_tab_layout;
      LinearLayout pocketGuideTabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pocketGuideTabLayout == null) {
        break missingId;
      }

      id = R.id.pocket_guide_tabs;
      TabLayout pocketGuideTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pocketGuideTabs == null) {
        break missingId;
      }

      id = R.id.pocket_guide_viewpager;
      ViewPager2 pocketGuideViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pocketGuideViewpager == null) {
        break missingId;
      }

      return new ActivityPocketGuideBinding((AppDrawerLayout) rootView, drawerLayout,
          pocketGuideTabLayout, pocketGuideTabs, pocketGuideViewpager);
    }
    // id still holds the ID whose lookup returned null. For example, if pocket_guide_tabs is
    // absent, the message names it and pocket_guide_viewpager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

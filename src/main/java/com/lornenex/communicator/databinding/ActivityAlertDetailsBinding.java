/*
 * Wraps the activity_alert_details layout, whose root is a CoordinatorLayout, in an object with
 * one typed field per required view. The inflate methods build the tree and pass it to bind. bind
 * resolves views by ID in a fixed order and wraps the progress sub-layout in its own binding. The
 * first missing ID ends the lookup with a NullPointerException that names it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAlertDetailsBinding {
  private final CoordinatorLayout rootView;

  public final LayoutTextProgressBarBinding alertLoadingProgress;

  public final Button bannerButton;

  public final RelativeLayout bannerLayout;

  public final TextView bannerMessage;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by ID
   * lookup.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout mainContainer;

  public final Toolbar mainToolbar;

  public final TabLayout tabLayout;

  public final LinearLayout tabsContainer;

  public final ViewPager2 viewpager;

  private ActivityAlertDetailsBinding(CoordinatorLayout rootView,
      LayoutTextProgressBarBinding alertLoadingProgress, Button bannerButton,
      RelativeLayout bannerLayout, TextView bannerMessage,
      CoordinatorLayout coordinatorLayout, RelativeLayout mainContainer,
      Toolbar mainToolbar, TabLayout tabLayout,
      LinearLayout tabsContainer, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.alertLoadingProgress = alertLoadingProgress;
    this.bannerButton = bannerButton;
    this.bannerLayout = bannerLayout;
    this.bannerMessage = bannerMessage;
    this.coordinatorLayout = coordinatorLayout;
    this.mainContainer = mainContainer;
    this.mainToolbar = mainToolbar;
    this.tabLayout = tabLayout;
    this.tabsContainer = tabsContainer;
    this.viewpager = viewpager;
  }

  public View getRoot() {
    return getRoot_2();
  }

  public CoordinatorLayout getRoot_2() {
    return rootView;
  }

  public static ActivityAlertDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlertDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the root is attached only by the
    // addView below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_alert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlertDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alert_loading_progress;
      View alertLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (alertLoadingProgress == null) {
        break missingId;
      }
      // The view found under alert_loading_progress is not kept itself; only the binding built
      // over it is stored.
      LayoutTextProgressBarBinding binding_alertLoadingProgress = LayoutTextProgressBarBinding.bind(alertLoadingProgress);

      id = R.id.bannerButton;
      Button bannerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bannerMessage;
      TextView bannerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is itself the coordinator; a root of
      // another class throws ClassCastException at this point, before the lookups that follow.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mainContainer;
      RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Here main_toolbar is cast directly to Toolbar rather than wrapped in a binding, so a
      // layout that includes a toolbar sub-layout under this ID must keep a Toolbar as its top
      // view.
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every argument is non-null at this point; rootView and coordinatorLayout are passed as the
      // same object.
      return new ActivityAlertDetailsBinding((CoordinatorLayout) rootView, binding_alertLoadingProgress,
          bannerButton, bannerLayout, bannerMessage, coordinatorLayout, mainContainer, mainToolbar,
          tabLayout, tabsContainer, viewpager);
    }
    // id still holds the ID whose lookup failed, because each assignment to id comes right before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the create-poll activity layout, a RelativeLayout holding an attachments list, a fragment
 * container for alert settings, a toolbar, a progress bar and a scroll view. The inflate methods
 * build the views and hand them to bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id that is absent. Otherwise it returns an instance whose
 * public fields reference the found views, with the root exposed both as rootView and as
 * rootContainer.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollListView;
import com.lornenex.communicator.ui.widget.TextProgressBar;

public final class ActivityCreatePollBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * List of attachments; bind only checks that a NoScrollListView with this id exists under the
   * root.
   */
  @NonNull
  public final NoScrollListView attachmentsList;

  /**
   * Container for the alert-settings fragment; bind does not add a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentAlertSettings;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextProgressBar progressBar;

  /**
   * Same object as rootView, taken by casting the root instead of by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCreatePollBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollListView attachmentsList,
      @NonNull FragmentContainerView fragmentAlertSettings, @NonNull Toolbar mainToolbar,
      @NonNull TextProgressBar progressBar, @NonNull RelativeLayout rootContainer,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
    this.fragmentAlertSettings = fragmentAlertSettings;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public View getRoot() {
    // Returns the root widened to View; this is the same object as getRootLayout and
    // rootContainer.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePollBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_create_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePollBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.attachments_list;
      NoScrollListView attachmentsList = (NoScrollListView) ViewBindings.findChildViewById(rootView, id);
      // Each lookup sets id first, so a break always leaves id naming the view that could not be
      // found.
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.fragment_alert_settings;
      FragmentContainerView fragmentAlertSettings =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentAlertSettings == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TextProgressBar progressBar = (TextProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast sits between two lookups but does not change id; a root of another type
      // throws ClassCastException here, before the scroll view is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      // Example: if every view except the scroll view is present, four lookups succeed, id becomes
      // R.id.scroll_view, and the break reports that id.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityCreatePollBinding((RelativeLayout) rootView, attachmentsList,
          fragmentAlertSettings, mainToolbar, progressBar, rootContainer, scrollView);
    }
    // This is reached only through a break; getResourceName turns the id into the readable name
    // used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

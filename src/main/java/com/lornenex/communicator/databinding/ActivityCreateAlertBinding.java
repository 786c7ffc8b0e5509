/*
 * Wraps the create-alert activity layout, a RelativeLayout holding a fragment container, a toolbar
 * and a progress bar. The inflate methods create the tree and call bind. bind checks the three
 * children in order, throws a NullPointerException naming the first missing id, and otherwise
 * returns an instance holding direct references. The root is exposed twice, privately as rootView
 * and publicly as rootContainer.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;

public final class ActivityCreateAlertBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A plain Toolbar found by id, not an included-layout binding, so its children are not wrapped
   * here.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextProgressBar progressBar;

  /**
   * Holds the same object as rootView, because bind assigns the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private ActivityCreateAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar mainToolbar,
      @NonNull TextProgressBar progressBar, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout root widened to View, the same object as getRootLayout and
    // rootContainer.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added below only when asked, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_create_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAlertBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out with id still set to R.id.fragment_container, so the message
      // names this view.
      if (fragmentContainer == null) {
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

      // No id is assigned for this step, because the root is cast rather than searched for; a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      return new ActivityCreateAlertBinding((RelativeLayout) rootView, fragmentContainer,
          mainToolbar, progressBar, rootContainer);
    }
    // This is reached only through a break; getResourceName gives the readable name of whichever
    // id was set last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

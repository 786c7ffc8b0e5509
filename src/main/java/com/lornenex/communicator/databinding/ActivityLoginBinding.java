/*
 * Gives typed access to the login screen: a logo, a welcome text, an endpoint indicator, a
 * progress bar and a fragment container, under a CoordinatorLayout root. The inflate overloads
 * parse the layout and pass the root to bind. bind resolves the five children in a fixed order and
 * returns a fully populated binding. If any child is missing, it throws NullPointerException
 * naming the first id it could not find. The root appears twice: as rootView, returned by getRoot,
 * and as coordinatorId.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityLoginBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final TextView endpointIndicator;

  /**
   * Only the container view is held here. Whatever fragment occupies it is not referenced by this
   * class.
   */
  @NonNull
  public final FragmentContainerView enterEmailFragment;

  @NonNull
  public final ImageView logoView;

  /**
   * The progress bar is found under id progress, unlike other screens here that use progress_bar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView welcomeTextView;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorId, @NonNull TextView endpointIndicator,
      @NonNull FragmentContainerView enterEmailFragment, @NonNull ImageView logoView,
      @NonNull ProgressBar progress, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.coordinatorId = coordinatorId;
    this.endpointIndicator = endpointIndicator;
    this.enterEmailFragment = enterEmailFragment;
    this.logoView = logoView;
    this.progress = progress;
    this.welcomeTextView = welcomeTextView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent. Attachment is then done
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-id error.
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

      id = R.id.endpoint_indicator;
      TextView endpointIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endpointIndicator == null) {
        break missingId;
      }

      id = R.id.enter_email_fragment;
      FragmentContainerView enterEmailFragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (enterEmailFragment == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // If endpoint_indicator is present but both progress and welcome_text_view are missing, the
      // exception names progress, because the search stops at the first miss.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.welcome_text_view;
      TextView welcomeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((CoordinatorLayout) rootView, coordinatorId,
          endpointIndicator, enterEmailFragment, logoView, progress, welcomeTextView);
    }
    // The message reads "Missing required view with ID: " followed by the resource name in
    // package:id/entry form, for example one ending in ":id/logo_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

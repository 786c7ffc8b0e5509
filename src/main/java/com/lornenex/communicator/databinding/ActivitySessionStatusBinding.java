/*
 * Gives typed, non-null access to the loading-status views of the activity_session_status layout:
 * title and description TextSwitchers, an ImageSwitcher icon and a progress bar under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind. bind finds the four
 * children in a fixed order and throws a NullPointerException naming the first absent ID. The root
 * is cast to ConstraintLayout only after every child is found.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivitySessionStatusBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextSwitcher loadingDescription;

  @NonNull
  public final ImageSwitcher loadingIconView;

  @NonNull
  public final TextSwitcher loadingTitle;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySessionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextSwitcher loadingDescription, @NonNull ImageSwitcher loadingIconView,
      @NonNull TextSwitcher loadingTitle, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingDescription = loadingDescription;
    this.loadingIconView = loadingIconView;
    this.loadingTitle = loadingTitle;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next step, which
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_session_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is loadingDescription, loadingIconView, loadingTitle, then progress_bar,
      // and id always holds the one being tried. If loadingIconView is absent, the message names
      // it and the last two are never searched.
      id = R.id.loadingDescription;
      TextSwitcher loadingDescription = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      id = R.id.loadingIconView;
      ImageSwitcher loadingIconView = (ImageSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (loadingIconView == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextSwitcher loadingTitle = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and only fails here, with
      // ClassCastException.
      return new ActivitySessionStatusBinding((ConstraintLayout) rootView, loadingDescription,
          loadingIconView, loadingTitle, progressBar);
    }
    // getResourceName maps the numeric ID to its package:id/name form. It throws
    // Resources.NotFoundException if these resources do not contain the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

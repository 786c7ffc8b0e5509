/*
 * Binds the fragment_active_banner layout: a RelativeLayout root with a count text, two progress
 * widgets, a frame for update progress, a retry button, a view button and a nested button layout.
 * bind resolves seven children in a fixed order. It takes the eighth field, eventCountContainer,
 * from the root itself, so that field and getRoot refer to one object. Any absent child stops
 * binding, and the thrown NullPointerException names it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentActiveBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar activeCountProgress;

  @NonNull
  public final TextView activeCountText;

  @NonNull
  public final FrameLayout activeCountUpdateProgress;

  @NonNull
  public final MaterialButton activeView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final MaterialButton countRetry;

  /**
   * Holds the root layout itself, not a child, so changes made through this field and through
   * getRoot affect the same view.
   */
  @NonNull
  public final RelativeLayout eventCountContainer;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  private FragmentActiveBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar activeCountProgress, @NonNull TextView activeCountText,
      @NonNull FrameLayout activeCountUpdateProgress, @NonNull MaterialButton activeView,
      @NonNull RelativeLayout buttonsLayout, @NonNull MaterialButton countRetry,
      @NonNull RelativeLayout eventCountContainer, @NonNull ProgressBar horizontalProgressBar) {
    this.rootView = rootView;
    this.activeCountProgress = activeCountProgress;
    this.activeCountText = activeCountText;
    this.activeCountUpdateProgress = activeCountUpdateProgress;
    this.activeView = activeView;
    this.buttonsLayout = buttonsLayout;
    this.countRetry = countRetry;
    this.eventCountContainer = eventCountContainer;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and added to parent by hand only on request, so the
    // result is never the parent.
    View root = inflater.inflate(R.layout.fragment_active_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each assigns id first, so the id left at a break is the
    // first missing view. For example, with count_retry absent, the five lookups before it
    // succeed, horizontal_progress_bar is never searched and the message names count_retry.
    missingId: {
      id = R.id.active_count_progress;
      // The cast fails with ClassCastException if the view with this id is not a
      // ContentLoadingProgressBar.
      ContentLoadingProgressBar activeCountProgress =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (activeCountProgress == null) {
        break missingId;
      }

      id = R.id.active_count_text;
      TextView activeCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeCountText == null) {
        break missingId;
      }

      id = R.id.active_count_update_progress;
      FrameLayout activeCountUpdateProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (activeCountUpdateProgress == null) {
        break missingId;
      }

      id = R.id.active_view;
      MaterialButton activeView = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.count_retry;
      MaterialButton countRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (countRetry == null) {
        break missingId;
      }

      // The container's id belongs to the root, and findChildViewById only searches below the
      // root, so the root is cast instead of looked up. id is not reassigned here, so no error can
      // name the container.
      RelativeLayout eventCountContainer = (RelativeLayout) rootView;

      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as eventCountContainer.
      return new FragmentActiveBannerBinding((RelativeLayout) rootView, activeCountProgress,
          activeCountText, activeCountUpdateProgress, activeView, buttonsLayout, countRetry,
          eventCountContainer, horizontalProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_splash layout: inflate inflates the layout and
 * hands its root to bind, which finds each child by id and throws, naming the view, when one is
 * absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextSwitcher progressTextSwitcher;

  @NonNull
  public final RelativeLayout splashLayout;

  @NonNull
  public final ImageView splashLogo;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextSwitcher progressTextSwitcher, @NonNull RelativeLayout splashLayout,
      @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.progressTextSwitcher = progressTextSwitcher;
    this.splashLayout = splashLayout;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root rather than the parent;
    // when attaching is asked for, it happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block, the exception below names
    // the view that was not found.
    missingId: {
      id = R.id.progress_text_switcher;
      TextSwitcher progressTextSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (progressTextSwitcher == null) {
        break missingId;
      }

      // The root itself is the splash layout, so no lookup is made; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout splashLayout = (RelativeLayout) rootView;

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, progressTextSwitcher,
          splashLayout, splashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

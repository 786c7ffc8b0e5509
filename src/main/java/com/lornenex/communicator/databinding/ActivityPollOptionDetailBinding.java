/*
 * Binds the poll-option detail activity layout: a RelativeLayout root, an included toolbar wrapped
 * in its own LayoutToolbarBinding, and a FragmentContainerView. inflate produces the view tree and
 * bind fills the fields. bind throws a NullPointerException naming the first required ID it cannot
 * find, so a returned binding is always complete.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityPollOptionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityLayout;

  /**
   * Holds a nested binding for the included toolbar rather than a raw view, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final FragmentContainerView pollOptionDetailFragment;

  private ActivityPollOptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLayout, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull FragmentContainerView pollOptionDetailFragment) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.mainToolbar = mainToolbar;
    this.pollOptionDetailFragment = pollOptionDetailFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing the returned root into a window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poll_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollOptionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityLayout is the root itself, cast instead of looked up. This cast runs first and
      // throws a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout activityLayout = (RelativeLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Hands the toolbar's root view to LayoutToolbarBinding.bind. Any exception from that call
      // propagates out of this method before the fragment container is searched.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.poll_option_detail_fragment;
      FragmentContainerView pollOptionDetailFragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (pollOptionDetailFragment == null) {
        break missingId;
      }

      return new ActivityPollOptionDetailBinding((RelativeLayout) rootView, activityLayout,
          binding_mainToolbar, pollOptionDetailFragment);
    }
    // If main_toolbar is present but poll_option_detail_fragment is not, id holds the latter here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

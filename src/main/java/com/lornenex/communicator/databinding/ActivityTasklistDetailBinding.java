/*
 * Binds the tasklist detail layout, whose root is a FrameLayout, to typed fields for a content
 * frame and a coordinator layout. inflate inflates the layout and hands the root to bind. bind
 * looks up both children by id and returns the binding, or throws naming the first id it could not
 * find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

/**
 * Unlike the coordinator-rooted layouts here, coordinatorLayout in this class is a child found by
 * id, not the root itself.
 */
public final class ActivityTasklistDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ActivityTasklistDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, and parent only
    // supplies layout params. Attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tasklist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasklistDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    // contentFrame is checked before coordinator_layout, so when both are missing the error names
    // contentFrame.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type throws
      // ClassCastException after both lookups pass, instead of the missing-view error.
      return new ActivityTasklistDetailBinding((FrameLayout) rootView, contentFrame,
          coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

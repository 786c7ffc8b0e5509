/*
 * Gives typed, non-null access to the views of the activity_search_edit layout. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up each required child by
 * ID, casts it and keeps it in a final field. The first absent child stops binding with a
 * NullPointerException naming that ID. The root must be a CoordinatorLayout, which is also exposed
 * as coordinatorId.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivitySearchEditBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root view itself rather than to a child found by ID, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final FrameLayout primaryContentLayout;

  @NonNull
  public final RelativeLayout scrollContainer;

  private ActivitySearchEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorId, @NonNull FrameLayout primaryContentLayout,
      @NonNull RelativeLayout scrollContainer) {
    this.rootView = rootView;
    this.coordinatorId = coordinatorId;
    this.primaryContentLayout = primaryContentLayout;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element get no container to produce
    // layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params, and attaching is done in the
    // next step. With attachToParent true but a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view's ID. If
    // primary_content_layout is absent, scrollContainer is never searched and the message names
    // primary_content_layout.
    missingId: {
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

      id = R.id.primary_content_layout;
      FrameLayout primaryContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (primaryContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new ActivitySearchEditBinding((CoordinatorLayout) rootView, coordinatorId,
          primaryContentLayout, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

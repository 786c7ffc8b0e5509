/*
 * Wraps the disclaimer activity layout, a LinearLayout whose single required child is a fragment
 * container. inflate creates the tree and calls bind, which returns an instance holding that
 * container. If the container is missing, bind throws a NullPointerException that names its id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityDisclaimerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView contentFrame;

  private ActivityDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public View getRoot() {
    // Returns the LinearLayout root widened to View, the same object as getRootLayout.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added below only when asked, never by the inflater; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FragmentContainerView contentFrame =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        // With a single lookup, this break can only report R.id.contentFrame.
        break missingId;
      }

      // Casting here means a root of any type other than LinearLayout throws ClassCastException
      // after the lookup succeeds.
      return new ActivityDisclaimerBinding((LinearLayout) rootView, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recipient activity layout, a LinearLayout root holding a single required FrameLayout.
 * inflate passes the inflated tree to bind, which either returns a binding holding both views or
 * throws a NullPointerException naming recipient_fragment.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind fails when no descendant carries the recipient_fragment ID.
   */
  @NonNull
  public final FrameLayout recipientFragment;

  private ActivityRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout recipientFragment) {
    this.rootView = rootView;
    this.recipientFragment = recipientFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recipient_fragment;
      FrameLayout recipientFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recipientFragment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityRecipientBinding((LinearLayout) rootView, recipientFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_alert_details_location layout, whose FrameLayout root has no child views
 * bound by id, so the holder carries only the root. bind checks for a null root explicitly and
 * otherwise casts it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentAlertDetailsLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAlertDetailsLocationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the FrameLayout root, not parent, is returned; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_alert_details_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsLocationBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored silently.
    // With no child lookups to fail, this is the only error bind can raise besides a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAlertDetailsLocationBinding((FrameLayout) rootView);
  }
}

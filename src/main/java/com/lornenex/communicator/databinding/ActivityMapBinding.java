/*
 * Gives typed access to the map screen: two FrameLayout containers inside a LinearLayout root. The
 * inflate overloads parse the layout and hand its root to bind. bind returns a binding only when
 * both containers are found, and otherwise throws NullPointerException naming the first missing
 * id. The binding exposes only the containers; anything placed inside them is not referenced here.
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

import com.lornenex.communicator.R;

public final class ActivityMapBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final FrameLayout mapSearchLayout;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapLayout,
      @NonNull FrameLayout mapSearchLayout) {
    this.rootView = rootView;
    this.mapLayout = mapLayout;
    this.mapSearchLayout = mapSearchLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. It receives the view afterwards
    // through addView, which needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // These ids are camelCase, so the field names match them unchanged. mapLayout is checked
      // first, so if both containers are missing, the message names mapLayout.
      id = R.id.mapLayout;
      FrameLayout mapLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapSearchLayout;
      FrameLayout mapSearchLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapSearchLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed. A wrong root type
      // therefore surfaces as ClassCastException only when no child is missing.
      return new ActivityMapBinding((LinearLayout) rootView, mapLayout, mapSearchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

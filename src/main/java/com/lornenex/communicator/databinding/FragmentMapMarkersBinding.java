/*
 * Wraps the fragment_map_markers layout, a FrameLayout root holding a map container and an
 * included footer. inflate creates the tree and hands its root to bind. bind wraps the footer in a
 * nested AlertDetailsFooterBinding, then finds map_view, and throws naming whichever ID is missing
 * first.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentMapMarkersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included footer layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final AlertDetailsFooterBinding footer;

  @NonNull
  public final FrameLayout mapView;

  private FragmentMapMarkersBinding(@NonNull FrameLayout rootView,
      @NonNull AlertDetailsFooterBinding footer, @NonNull FrameLayout mapView) {
    this.rootView = rootView;
    this.footer = footer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map_markers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapMarkersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is bound before map_view is checked, so a fault inside the footer layout is
      // thrown from here even if map_view is also missing.
      AlertDetailsFooterBinding binding_footer = AlertDetailsFooterBinding.bind(footer);

      id = R.id.map_view;
      FrameLayout mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root type fails with a ClassCastException.
      return new FragmentMapMarkersBinding((FrameLayout) rootView, binding_footer, mapView);
    }
    // id names the last lookup tried, either footer or map_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

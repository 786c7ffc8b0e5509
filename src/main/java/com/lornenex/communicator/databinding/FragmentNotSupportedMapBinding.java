/*
 * Wraps the fragment_not_supported_map layout, a ConstraintLayout root with a title and a
 * description text view. inflate builds the tree and passes its root to bind, which finds both
 * text views by ID and throws naming the first one it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentNotSupportedMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markerDescription;

  @NonNull
  public final TextView markerTitle;

  private FragmentNotSupportedMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markerDescription, @NonNull TextView markerTitle) {
    this.rootView = rootView;
    this.markerDescription = markerDescription;
    this.markerTitle = markerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotSupportedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotSupportedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent only when asked, so bind always
    // gets the layout root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_not_supported_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotSupportedMapBinding bind(@NonNull View rootView) {
    int id;
    // markerDescription is looked up before markerTitle, so if both are missing only
    // markerDescription is reported.
    missingId: {
      // These IDs are camel case, so the layout must use exactly these spellings for the lookups
      // to succeed.
      id = R.id.markerDescription;
      TextView markerDescription = ViewBindings.findChildViewById(rootView, id);
      if (markerDescription == null) {
        break missingId;
      }

      id = R.id.markerTitle;
      TextView markerTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerTitle == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws a ClassCastException.
      return new FragmentNotSupportedMapBinding((ConstraintLayout) rootView, markerDescription,
          markerTitle);
    }
    // Converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

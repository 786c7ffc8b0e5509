/*
 * Binds the dialog_sync_config layout, exposing a Slider and a TextView named selectedValue under
 * a LinearLayout root. inflate and bind produce one immutable holder. bind checks the two views in
 * order, text first and then slider, and throws on the first one absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.slider.Slider;

public final class DialogSyncConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedValue;

  @NonNull
  public final Slider slider;

  private DialogSyncConfigBinding(@NonNull LinearLayout rootView, @NonNull TextView selectedValue,
      @NonNull Slider slider) {
    this.rootView = rootView;
    this.selectedValue = selectedValue;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; attaching to parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sync_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncConfigBinding bind(@NonNull View rootView) {
    int id;
    // If selected_value is missing, the slider is never looked up and the error names
    // selected_value. If only slider is missing, id has moved on and the error names slider.
    missingId: {
      id = R.id.selected_value;
      TextView selectedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedValue == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogSyncConfigBinding((LinearLayout) rootView, selectedValue, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

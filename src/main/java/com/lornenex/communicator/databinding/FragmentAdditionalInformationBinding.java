/*
 * Binds the fragment_additional_information layout, exposing its additionalInfo EditText under a
 * RelativeLayout root. Both inflate overloads funnel into bind, which either returns the holder or
 * throws with the resource name of the missing view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText additionalInfo;

  private FragmentAdditionalInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText additionalInfo) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params during inflation. The view is added to it
    // afterwards only when attachToParent is true, and the layout root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is additionalInfo in camel case, unlike the snake-case ids used elsewhere. It must
      // match the layout exactly, or the lookup returns null and binding throws.
      id = R.id.additionalInfo;
      EditText additionalInfo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      return new FragmentAdditionalInformationBinding((RelativeLayout) rootView, additionalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

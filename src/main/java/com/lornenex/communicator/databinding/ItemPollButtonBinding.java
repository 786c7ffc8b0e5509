/*
 * Wraps the item_poll_button layout, a LinearLayout root with one Button, in a holder of final
 * fields. Both inflate overloads route through bind, which returns the holder or throws a
 * NullPointerException naming add_poll_response when that Button is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemPollButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addPollResponse;

  private ItemPollButtonBinding(@NonNull LinearLayout rootView, @NonNull Button addPollResponse) {
    this.rootView = rootView;
    this.addPollResponse = addPollResponse;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poll_button, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollButtonBinding bind(@NonNull View rootView) {
    // A view with this id that is not a Button fails the cast with a ClassCastException before the
    // null check is reached.
    Button addPollResponse = (Button) ViewBindings.findChildViewById(rootView, R.id.add_poll_response);
    if (addPollResponse == null) {
      String missingId = rootView.getResources().getResourceName(R.id.add_poll_response);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPollButtonBinding((LinearLayout) rootView, addPollResponse);
  }
}

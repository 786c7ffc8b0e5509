/*
 * Binds the item_last layout: a RelativeLayout root holding one message text. inflate builds the
 * tree and hands it to bind. With a single required child, bind checks it inline without a labeled
 * block.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, taken from rootView by cast in bind.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView message;

  private ItemLastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemLayout,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives bind the layout root, not the parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastBinding bind(@NonNull View rootView) {
    // A non-RelativeLayout root throws ClassCastException here, before the message lookup.
    RelativeLayout itemLayout = (RelativeLayout) rootView;

    // message is the only required child, so its absence is the only way this method raises the
    // missing-view exception.
    int id = R.id.message;
    TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      // Produces a message such as "Missing required view with ID:
      // com.lornenex.communicator:id/message".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLastBinding((RelativeLayout) rootView, itemLayout, message);
  }
}

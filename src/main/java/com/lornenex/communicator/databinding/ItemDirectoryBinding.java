/*
 * Binds the item_directory layout: inflate builds the view tree, then bind looks up the disclosure
 * and icon images and the subtitle and title texts by id and stores them with the root. The root
 * ConstraintLayout appears both as the value of getRoot and as recipientLayout, so the two always
 * refer to the same view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemDirectoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disclosure;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout recipientLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemDirectoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disclosure,
      @NonNull ImageView icon, @NonNull ConstraintLayout recipientLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.disclosure = disclosure;
    this.icon = icon;
    this.recipientLayout = recipientLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout parameters the parent would
    // give; attachment, if asked for, happens one step later and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order disclosure, icon, subtitle, title; the first null exits the block
    // with its id left in id, so later views are never checked.
    missingId: {
      id = R.id.disclosure;
      ImageView disclosure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a wrong root type raises ClassCastException
      // instead of the missing-view error.
      ConstraintLayout recipientLayout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDirectoryBinding((ConstraintLayout) rootView, disclosure, icon,
          recipientLayout, subtitle, title);
    }
    // The message carries the resource name rather than the bare integer, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

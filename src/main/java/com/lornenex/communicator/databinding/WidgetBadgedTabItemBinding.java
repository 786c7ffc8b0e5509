/*
 * Binds a tab item made of an icon, a label and a badge text, inflated into a parent container
 * instead of having a root of its own. inflate adds the views to the given parent and then runs
 * bind on that parent, which looks up the three children by ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetBadgedTabItemBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private WidgetBadgedTabItemBinding(@NonNull View rootView, @NonNull TextView badgeView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Returns the view passed to bind, which after inflate is the caller's parent.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBadgedTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If absent, this child is reported with the suffix ":id/badgeView".
      id = R.id.badgeView;
      TextView badgeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetBadgedTabItemBinding(rootView, badgeView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetBadgedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Each call adds the layout's views to parent; bind then searches parent, so the binding's
    // root is parent.
    inflater.inflate(R.layout.widget_badged_tab_item, parent);
    return bind(parent);
  }
}

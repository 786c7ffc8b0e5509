/*
 * Binds the item_tasklist_activate layout, a RelativeLayout root with description, folder and
 * title TextViews, two ImageViews and a required View. Both inflate overloads end in bind, which
 * looks up six children in a fixed order, reuses the root as itemLayout, and throws a
 * NullPointerException naming the first id not found. A binding that is returned therefore has all
 * eight references set.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemTasklistActivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView folder;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View required;

  @NonNull
  public final TextView title;

  private ItemTasklistActivateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView folder, @NonNull ImageView icNext,
      @NonNull ImageView icon, @NonNull RelativeLayout itemLayout, @NonNull View required,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.folder = folder;
    this.icNext = icNext;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasklistActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasklistActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the new RelativeLayout itself; with true it would
    // return parent, and bind would then cast and search that view instead of the item.
    View root = inflater.inflate(R.layout.item_tasklist_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasklistActivateBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.folder;
      TextView folder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folder == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step cannot fail; findChildViewById only
      // searches descendants.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.required;
      // No cast follows, unlike the other lookups, so only a missing view can break out here,
      // never a type mismatch.
      View required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTasklistActivateBinding((RelativeLayout) rootView, description, folder, icNext,
          icon, itemLayout, required, title);
    }
    // getResourceName turns the stored integer into a name such as package:id/required for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_compact layout and exposes a name, a description and an icon, with the root
 * ConstraintLayout also exposed as itemView. inflate inflates that layout and passes the root to
 * bind. bind resolves description, icon and name by id and throws a NullPointerException naming
 * the first one it cannot find. itemView and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  /**
   * This is the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView name;

  private ItemCompactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ConstraintLayout itemView, @NonNull TextView name) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.itemView = itemView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so the parent only provides layout params; addView attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompactBinding bind(@NonNull View rootView) {
    // Lookups run description, icon, then name; id keeps the last requested id, so a missing icon
    // is reported even if name is also absent.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemCompactBinding((ConstraintLayout) rootView, description, icon, itemView, name);
    }
    // Only reached after a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

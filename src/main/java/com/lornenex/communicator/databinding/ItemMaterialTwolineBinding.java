/*
 * Wraps the item_material_twoline layout, a RelativeLayout root with two ImageViews and two
 * TextViews, in a holder of final fields. The inflate overloads create the views from the layout
 * resource and pass the root to bind. bind resolves the four children by id in a fixed order and
 * throws a NullPointerException for the first one it cannot find.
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

import com.lornenex.communicator.R;

public final class ItemMaterialTwolineBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private ItemMaterialTwolineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialTwolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialTwolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment stays off. This lets the parent shape the root's
    // layout parameters without the inflater returning the parent in place of the root.
    View root = inflater.inflate(R.layout.item_material_twoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialTwolineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // The order is icon, image, text_primary, text_secondary. If image and text_secondary are both
    // absent, the break happens at image and the message names only that id.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root of another type
      // surfaces as a ClassCastException at this point.
      return new ItemMaterialTwolineBinding((RelativeLayout) rootView, icon, image, textPrimary,
          textSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

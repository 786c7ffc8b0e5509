/*
 * Binds the item_icon_legend layout, a LinearLayout root with a required description TextView and
 * a required image ImageView. The root is reachable only through getRoot; no public field holds
 * it. bind resolves the description before the image and throws, naming whichever is missing
 * first.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemIconLegendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iconDescription;

  @NonNull
  public final ImageView iconImage;

  private ItemIconLegendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView iconDescription, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconDescription = iconDescription;
    this.iconImage = iconImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView leaves attachment to the
    // caller; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_icon_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the report: with neither view present, the exception names
      // icon_description.
      id = R.id.icon_description;
      TextView iconDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after both children are found.
      return new ItemIconLegendBinding((LinearLayout) rootView, iconDescription, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

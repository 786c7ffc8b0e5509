/*
 * Binds the item_bottom_sheet row: a divider, an icon and a text label under a ConstraintLayout
 * root, which is also exposed as itemView. The inflate overloads inflate the layout and call bind.
 * bind looks up the three children in order and throws, naming the first missing one, if any is
 * absent.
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

public final class ItemBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because only its presence and visibility matter to this class, not a
   * specific widget type.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View itemDivider,
      @NonNull ImageView itemIcon, @NonNull TextView itemText, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.itemView = itemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The order is item_divider, item_icon, item_text; whichever fails first leaves its id in
    // place for the message.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast does not touch id, so a missing-id report can only name one of the three
      // children above. A non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemBottomSheetBinding((ConstraintLayout) rootView, itemDivider, itemIcon,
          itemText, itemView);
    }
    // Turns the recorded id into its full resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

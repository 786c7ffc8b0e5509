/*
 * Wraps the item_contact_details layout and exposes its title, text, icon, disclosure image,
 * message button and divider, with the root ConstraintLayout exposed again as itemView. inflate
 * builds the tree from that layout and calls bind on the root. bind resolves six child ids in a
 * fixed order, and the first missing one aborts binding with a NullPointerException that names it.
 * itemView and getRoot are the same object, so listeners set on one apply to the other.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactItemDisclosure;

  /**
   * Typed as plain View, so any widget can serve as the divider in the layout.
   */
  @NonNull
  public final View contactItemDivider;

  @NonNull
  public final ImageView contactItemIcon;

  /**
   * An ImageButton, unlike the plain ImageViews above, so the layout must declare this id as an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton contactItemMessage;

  @NonNull
  public final TextView contactItemText;

  @NonNull
  public final TextView contactItemTitle;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactItemDisclosure, @NonNull View contactItemDivider,
      @NonNull ImageView contactItemIcon, @NonNull ImageButton contactItemMessage,
      @NonNull TextView contactItemText, @NonNull TextView contactItemTitle,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.contactItemDisclosure = contactItemDisclosure;
    this.contactItemDivider = contactItemDivider;
    this.contactItemIcon = contactItemIcon;
    this.contactItemMessage = contactItemMessage;
    this.contactItemText = contactItemText;
    this.contactItemTitle = contactItemTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the parent supplies only layout params; addView attaches it
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDetailsBinding bind(@NonNull View rootView) {
    // Lookups run disclosure, divider, icon, message, text, then title, and id is reassigned
    // before each one. For example, if the icon is missing, id stays R.id.contact_item_icon and
    // the message names id/contact_item_icon, even if later views are also absent.
    int id;
    missingId: {
      id = R.id.contact_item_disclosure;
      ImageView contactItemDisclosure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactItemDisclosure == null) {
        break missingId;
      }

      id = R.id.contact_item_divider;
      // This lookup has no cast, so only a missing id can fail it.
      View contactItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactItemDivider == null) {
        break missingId;
      }

      id = R.id.contact_item_icon;
      ImageView contactItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contactItemIcon == null) {
        break missingId;
      }

      id = R.id.contact_item_message;
      ImageButton contactItemMessage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (contactItemMessage == null) {
        break missingId;
      }

      id = R.id.contact_item_text;
      TextView contactItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactItemText == null) {
        break missingId;
      }

      id = R.id.contact_item_title;
      TextView contactItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactItemTitle == null) {
        break missingId;
      }

      // itemView comes from the root itself, not from a lookup; the cast fails if the root is not
      // a ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemContactDetailsBinding((ConstraintLayout) rootView, contactItemDisclosure,
          contactItemDivider, contactItemIcon, contactItemMessage, contactItemText, contactItemTitle,
          itemView);
    }
    // Only reached after a break; id holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

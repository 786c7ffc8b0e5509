/*
 * Gives typed access to the views of the widget_poll_options_data_item layout, including a
 * LinearContainer under item_poll_options_container. inflate builds the layout and forwards the
 * root to bind, which looks up nine children by id in a fixed order, casts each one and builds the
 * instance through the private constructor. The first child that cannot be found ends the lookup
 * with a NullPointerException carrying that view's resource name. rootView and rootLayout refer to
 * the same RelativeLayout root.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.LinearContainer;

public final class WidgetPollOptionsDataItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemClickIcon;

  @NonNull
  public final LinearContainer itemPollOptionsContainer;

  @NonNull
  public final View itemRequiredIndicator;

  @NonNull
  public final EditText itemText;

  @NonNull
  public final ConstraintLayout itemTextContainer;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemTypeIcon;

  /**
   * Filled by casting the root itself, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private WidgetPollOptionsDataItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView itemClickIcon, @NonNull LinearContainer itemPollOptionsContainer,
      @NonNull View itemRequiredIndicator, @NonNull EditText itemText,
      @NonNull ConstraintLayout itemTextContainer, @NonNull TextView itemTextView,
      @NonNull TextView itemTitle, @NonNull ImageView itemTypeIcon,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemClickIcon = itemClickIcon;
    this.itemPollOptionsContainer = itemPollOptionsContainer;
    this.itemRequiredIndicator = itemRequiredIndicator;
    this.itemText = itemText;
    this.itemTextContainer = itemTextContainer;
    this.itemTextView = itemTextView;
    this.itemTitle = itemTitle;
    this.itemTypeIcon = itemTypeIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPollOptionsDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is returned unattached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPollOptionsDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added to it. The addView that follows adds it only when asked, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_poll_options_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPollOptionsDataItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the failing id; for
    // instance, a layout lacking item_poll_options_container reports that id, since divider and
    // item_click_icon were found first.
    int id;
    // Breaking out of this block is the single failure path: it jumps past the return to the code
    // that builds the error message.
    missingId: {
      id = R.id.divider;
      // findChildViewById checks only the descendants of rootView, never rootView itself, and
      // yields null when nothing matches.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_click_icon;
      ImageView itemClickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemClickIcon == null) {
        break missingId;
      }

      id = R.id.item_poll_options_container;
      LinearContainer itemPollOptionsContainer =
          (LinearContainer) ViewBindings.findChildViewById(rootView, id);
      if (itemPollOptionsContainer == null) {
        break missingId;
      }

      id = R.id.item_required_indicator;
      View itemRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.item_text;
      EditText itemText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text_container;
      ConstraintLayout itemTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTextContainer == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type_icon;
      ImageView itemTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WidgetPollOptionsDataItemBinding((RelativeLayout) rootView, divider, itemClickIcon,
          itemPollOptionsContainer, itemRequiredIndicator, itemText, itemTextContainer, itemTextView,
          itemTitle, itemTypeIcon, rootLayout);
    }
    // Resolves the id to its full resource name for the message, such as package:id/item_title
    // when item_title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

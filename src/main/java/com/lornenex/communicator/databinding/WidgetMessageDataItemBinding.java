/*
 * Holds typed references to every view in the widget_message_data_item layout, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind finds each required child by id, casts it and passes them all to the private
 * constructor. A child that is absent stops the lookup and raises a NullPointerException naming
 * that id. The root must be a RelativeLayout and is stored twice, as rootView and rootLayout, and
 * only rootView is returned by getRoot.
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
import com.lornenex.communicator.ui.widget.RichContentContainer;
import com.lornenex.communicator.ui.widget.RichContentView;

public final class WidgetMessageDataItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemClickIcon;

  @NonNull
  public final View itemRequiredIndicator;

  @NonNull
  public final RichContentContainer itemRichContentContainer;

  @NonNull
  public final RichContentView itemRichContentView;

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
   * Same object as rootView; bind casts the root instead of searching for it by id, so this field
   * can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private WidgetMessageDataItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView itemClickIcon, @NonNull View itemRequiredIndicator,
      @NonNull RichContentContainer itemRichContentContainer,
      @NonNull RichContentView itemRichContentView, @NonNull EditText itemText,
      @NonNull ConstraintLayout itemTextContainer, @NonNull TextView itemTextView,
      @NonNull TextView itemTitle, @NonNull ImageView itemTypeIcon,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemClickIcon = itemClickIcon;
    this.itemRequiredIndicator = itemRequiredIndicator;
    this.itemRichContentContainer = itemRichContentContainer;
    this.itemRichContentView = itemRichContentView;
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
  public static WidgetMessageDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the
    // explicit addView below does the attaching. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.widget_message_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageDataItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the latest lookup, so after a break it names the first view not found; if
    // divider and item_click_icon exist but item_required_indicator does not, the exception names
    // item_required_indicator.
    int id;
    // Each break out of this labelled block skips the return and falls through to the error below.
    // Each lookup uses ViewBindings.findChildViewById, which searches below rootView but not
    // rootView itself. Each cast throws ClassCastException if the view with that id has a
    // different type.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_click_icon;
      ImageView itemClickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemClickIcon == null) {
        break missingId;
      }

      id = R.id.item_required_indicator;
      View itemRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.item_rich_content_container;
      RichContentContainer itemRichContentContainer =
          (RichContentContainer) ViewBindings.findChildViewById(rootView, id);
      if (itemRichContentContainer == null) {
        break missingId;
      }

      id = R.id.item_rich_content_view;
      RichContentView itemRichContentView = (RichContentView) ViewBindings.findChildViewById(rootView, id);
      if (itemRichContentView == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new WidgetMessageDataItemBinding((RelativeLayout) rootView, divider, itemClickIcon,
          itemRequiredIndicator, itemRichContentContainer, itemRichContentView, itemText,
          itemTextContainer, itemTextView, itemTitle, itemTypeIcon, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

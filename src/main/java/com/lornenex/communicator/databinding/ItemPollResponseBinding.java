/*
 * Wraps the item_poll_response layout, whose root is a SwipeLayout from the imported swipe
 * library, in a holder of final fields for the root and its seven looked-up children. The inflate
 * overloads build the tree and pass its root to bind. bind finds bottom, delete_button, divider,
 * item_drag, item_required_indicator, item_text and surface in that order. The first absent id
 * stops the lookups and is named in a NullPointerException; otherwise the holder is returned.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemPollResponseBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView deleteButton;

  /**
   * Typed as plain View, so bind accepts any view type with this id and does no cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemDrag;

  @NonNull
  public final View itemRequiredIndicator;

  @NonNull
  public final EditText itemText;

  @NonNull
  public final RelativeLayout surface;

  /**
   * The same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemPollResponseBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView deleteButton, @NonNull View divider, @NonNull ImageView itemDrag,
      @NonNull View itemRequiredIndicator, @NonNull EditText itemText,
      @NonNull RelativeLayout surface, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.itemDrag = itemDrag;
    this.itemRequiredIndicator = itemRequiredIndicator;
    this.itemText = itemText;
    this.surface = surface;
    this.swipe = swipe;
  }

  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so bind gets the SwipeLayout root rather than the parent. A parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_poll_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResponseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // If divider and item_text are both missing, bottom and delete_button are found, the block
    // exits at divider, and only divider is named.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_drag;
      ImageView itemDrag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemDrag == null) {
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

      id = R.id.surface;
      RelativeLayout surface = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a SwipeLayout
      // throws a ClassCastException here rather than earlier.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ItemPollResponseBinding((SwipeLayout) rootView, bottom, deleteButton, divider,
          itemDrag, itemRequiredIndicator, itemText, surface, swipe);
    }
    // The message carries the full resource name, for example com.lornenex.communicator:id/surface
    // when surface is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a swipeable recipient row: a FrameLayout root holding a SwipeLayout, a bottom layer with
 * delete, remove and required buttons, and a surface that is itself a full recipient row. bind
 * finds each view below the root and, for the surface, calls ItemRecipientBinding.bind on it, so
 * the surface must pass that class's checks as well. A failure at either level throws a
 * NullPointerException naming the missing id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemRecipientSwipeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView deleteButton;

  /**
   * Despite sharing a name with the field in ItemRecipientBinding, this is the FrameLayout root
   * here, while surface.recipientLayout is the ConstraintLayout surface view.
   */
  @NonNull
  public final FrameLayout recipientLayout;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TextView requiredButton;

  /**
   * A nested binding, not a view; its getRoot is the view with id surface.
   */
  @NonNull
  public final ItemRecipientBinding surface;

  @NonNull
  public final SwipeLayout swipe;

  private ItemRecipientSwipeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView deleteButton, @NonNull FrameLayout recipientLayout,
      @NonNull TextView removeButton, @NonNull TextView requiredButton,
      @NonNull ItemRecipientBinding surface, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.deleteButton = deleteButton;
    this.recipientLayout = recipientLayout;
    this.removeButton = removeButton;
    this.requiredButton = requiredButton;
    this.surface = surface;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipientSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipient_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientSwipeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The root is read directly because findChildViewById does not match rootView itself.
      FrameLayout recipientLayout = (FrameLayout) rootView;

      id = R.id.remove_button;
      TextView removeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.required_button;
      TextView requiredButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requiredButton == null) {
        break missingId;
      }

      // The surface is first found as a plain View so its absence is reported as surface here,
      // before its own children are checked.
      id = R.id.surface;
      View surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }
      // If the surface lacks any recipient child, the nested bind throws with that child's id, and
      // the swipe lookup below is never reached. A surface root that is not a ConstraintLayout
      // throws ClassCastException.
      ItemRecipientBinding binding_surface = ItemRecipientBinding.bind(surface);

      id = R.id.swipe;
      SwipeLayout swipe = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ItemRecipientSwipeBinding((FrameLayout) rootView, bottom, deleteButton,
          recipientLayout, removeButton, requiredButton, binding_surface, swipe);
    }
    // Only failures at this level arrive here; nested bind failures propagate directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

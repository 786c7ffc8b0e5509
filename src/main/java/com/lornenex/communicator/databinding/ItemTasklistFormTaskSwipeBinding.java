/*
 * Binds the item_tasklist_form_task_swipe layout, whose root is a SwipeLayout with a bottom
 * LinearLayout, a remove button and a surface view. The surface is not kept as a plain view: bind
 * hands it to ItemTasklistFormTaskBinding.bind, so this binding nests the task item's binding and
 * exposes it as one field. Any missing child, whether in this layout or inside the surface, ends
 * the bind with a NullPointerException that names the missing id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * ViewBinding pour R.layout.item_tasklist_form_task_swipe
 */
public final class ItemTasklistFormTaskSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView removeButton;

  /**
   * Binding of the surface child, built by the task item's bind, so its fields reach the views
   * inside the surface.
   */
  @NonNull
  public final ItemTasklistFormTaskBinding surface;

  /**
   * Same object as rootView; both come from the cast root.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemTasklistFormTaskSwipeBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView removeButton,
      @NonNull ItemTasklistFormTaskBinding surface, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.removeButton = removeButton;
    this.surface = surface;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasklistFormTaskSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasklistFormTaskSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tasklist_form_task_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasklistFormTaskSwipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.remove_button;
      TextView removeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.surface;
      // Kept as a plain View because the next step binds it as a whole layout rather than using it
      // as a single widget.
      View surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }
      // Throws on its own if the surface lacks any of the task item's children, naming that inner
      // id rather than surface.
      ItemTasklistFormTaskBinding surfaceBinding = ItemTasklistFormTaskBinding.bind(surface);

      // The root itself, with no lookup; a root that is not a SwipeLayout throws
      // ClassCastException here.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ItemTasklistFormTaskSwipeBinding((SwipeLayout) rootView, bottom, removeButton,
          surfaceBinding, swipe);
    }
    // Only bottom, remove_button or surface can be held in id here, because the nested bind throws
    // its own exception instead of breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

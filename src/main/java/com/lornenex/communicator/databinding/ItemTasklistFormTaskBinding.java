/*
 * Gives typed access to the children of the item_tasklist_form_task layout: two TextViews, two
 * ImageViews and the LinearLayout root. Instances come only from bind, called either directly or
 * through inflate, and bind throws unless all four looked-up children are present. The swipe item
 * binding calls this bind on its nested surface view, so a view missing there fails through this
 * class.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

/**
 * ViewBinding pour R.layout.item_tasklist_form_task
 */
public final class ItemTasklistFormTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView icNext;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView title;

  private ItemTasklistFormTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView dragHandle, @NonNull ImageView icNext,
      @NonNull LinearLayout itemLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dragHandle = dragHandle;
    this.icNext = icNext;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasklistFormTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasklistFormTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; parent is used only for the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_tasklist_form_task, parent, false);
    // With attachToParent true and a null parent, the next line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks description, drag_handle, ic_next and title in that order; id is updated before each
   * lookup, so a break leaves it naming the missing view.
   */
  @NonNull
  public static ItemTasklistFormTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.ic_next;
      ImageView icNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      // No lookup here: this is the root itself, cast to LinearLayout, so a root of another type
      // throws ClassCastException at this point.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTasklistFormTaskBinding((LinearLayout) rootView, description, dragHandle,
          icNext, itemLayout, title);
    }
    // For example, a view lacking the drag_handle child breaks out with id equal to
    // R.id.drag_handle, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

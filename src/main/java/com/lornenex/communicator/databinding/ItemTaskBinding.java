/*
 * Binds the item_task layout, a LinearLayout root holding activity, title and tasklistTitle
 * TextViews and an icon ImageView. inflate calls bind on the new root. bind checks each child in
 * declaration order and stops at the first gap by throwing, and it exposes the root twice, as
 * getRoot and as itemLayout.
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final ImageView icon;

  /**
   * Always the root itself; no separate child view backs this field.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tasklistTitle;

  @NonNull
  public final TextView title;

  private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView activity,
      @NonNull ImageView icon, @NonNull LinearLayout itemLayout, @NonNull TextView tasklistTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activity = activity;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.tasklistTitle = tasklistTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching separately keeps the returned view the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.activity;
      TextView activity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step never breaks out; the root cannot be
      // reached through findChildViewById, which looks only at descendants.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tasklistTitle;
      TextView tasklistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tasklistTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTaskBinding((LinearLayout) rootView, activity, icon, itemLayout, tasklistTitle,
          title);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tasklist_detail layout, a LinearLayout root with activity and title TextViews and
 * icon and icNext ImageViews, to typed fields. inflate delegates to bind, which resolves the four
 * children in order, takes the root itself as activityItemLayout, and throws naming the first
 * absent id.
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

public final class ItemTasklistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activity;

  /**
   * Always the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activityItemLayout;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemTasklistDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView activity,
      @NonNull LinearLayout activityItemLayout, @NonNull ImageView icNext, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activity = activity;
    this.activityItemLayout = activityItemLayout;
    this.icNext = icNext;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTasklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTasklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the LinearLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.item_tasklist_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTasklistDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.activity;
      TextView activity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activity == null) {
        break missingId;
      }

      // Set from the root between the lookups; being a cast rather than a search, it never
      // triggers the break.
      LinearLayout activityItemLayout = (LinearLayout) rootView;

      id = R.id.ic_next;
      ImageView icNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // activity and title are both TextViews, as are icon and icNext both ImageViews, so swapping
      // them here would still compile; the order must follow the constructor.
      return new ItemTasklistDetailBinding((LinearLayout) rootView, activity, activityItemLayout,
          icNext, icon, title);
    }
    // Reached with id holding the failed lookup, for example the title id if activity, icNext and
    // icon were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

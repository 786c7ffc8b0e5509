/*
 * Gives typed access to the four children of the item_task_detail layout, a RelativeLayout with
 * comment, metadata and pending TextViews and an icon ImageView. Callers obtain an instance from
 * inflate or bind. bind verifies that every child exists before constructing, and the constructor
 * is private, so no binding exists with a null field.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityComment;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityMetadata;

  @NonNull
  public final TextView activityPending;

  private ItemTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityComment, @NonNull ImageView activityIcon,
      @NonNull TextView activityMetadata, @NonNull TextView activityPending) {
    this.rootView = rootView;
    this.activityComment = activityComment;
    this.activityIcon = activityIcon;
    this.activityMetadata = activityMetadata;
    this.activityPending = activityPending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, as the one-argument overload passes; inflation then proceeds
    // without parent layout params.
    View root = inflater.inflate(R.layout.item_task_detail, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Lookups run comment, icon, metadata, pending; if both icon and pending were missing, only
    // the icon id would be reported because the first break ends the block.
    missingId: {
      id = R.id.activity_comment;
      TextView activityComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityComment == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      ImageView activityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_metadata;
      TextView activityMetadata = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMetadata == null) {
        break missingId;
      }

      id = R.id.activity_pending;
      TextView activityPending = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityPending == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a RelativeLayout.
      return new ItemTaskDetailBinding((RelativeLayout) rootView, activityComment, activityIcon,
          activityMetadata, activityPending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_attachment_media layout: an image, a name, a selection marker and a video overlay
 * image, all under a RelativeLayout root. The inflate overloads produce the view tree and pass it
 * to bind. bind returns a binding only when every child is present, and otherwise throws with the
 * resource name of the first one it could not find.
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

import com.lornenex.communicator.R;

public final class ItemAttachmentMediaBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView attachmentSelected;

  /**
   * A separate ImageView layered for video items; it must be present in the layout even when it is
   * not shown, since bind requires it.
   */
  @NonNull
  public final ImageView attachmentVideoOverlay;

  private ItemAttachmentMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachmentImage, @NonNull TextView attachmentName,
      @NonNull ImageView attachmentSelected, @NonNull ImageView attachmentVideoOverlay) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.attachmentName = attachmentName;
    this.attachmentSelected = attachmentSelected;
    this.attachmentVideoOverlay = attachmentVideoOverlay;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens after, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentMediaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups go image, name, selected, video overlay. With attachment_image present but
    // attachment_name absent, the loop of checks stops at the second step and reports
    // attachment_name.
    missingId: {
      id = R.id.attachment_image;
      // A child found under this id but of a different view class fails the cast with
      // ClassCastException rather than reaching the message below.
      ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachment_selected;
      ImageView attachmentSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentSelected == null) {
        break missingId;
      }

      id = R.id.attachment_video_overlay;
      ImageView attachmentVideoOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentVideoOverlay == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast can still fail if the layout
      // root is not a RelativeLayout.
      return new ItemAttachmentMediaBinding((RelativeLayout) rootView, attachmentImage,
          attachmentName, attachmentSelected, attachmentVideoOverlay);
    }
    // Maps the id last tried to its full resource name and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

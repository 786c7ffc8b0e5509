/*
 * Binds four ImageViews from alert_attachment_icons_view onto an existing parent rather than onto
 * a root of its own. inflate adds the layout's content straight into the given parent and then
 * calls bind on that parent, so getRoot returns the caller's ViewGroup and the icons are found
 * among its descendants. bind checks the four ids in a fixed order and throws on the first one
 * absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

@SuppressWarnings("Convert2Lambda")
public final class AlertAttachmentIconsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView assessmentIcon;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView facilitiesIcon;

  @NonNull
  public final ImageView locationIcon;

  private AlertAttachmentIconsViewBinding(@NonNull View rootView,
      @NonNull ImageView assessmentIcon, @NonNull ImageView attachmentIcon,
      @NonNull ImageView facilitiesIcon, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.assessmentIcon = assessmentIcon;
    this.attachmentIcon = attachmentIcon;
    this.facilitiesIcon = facilitiesIcon;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertAttachmentIconsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is made explicitly because @NonNull is not enforced at run time, and the parent is
    // both the inflation target and the root handed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to it, so no
    // separate addView is needed and the return value goes unused.
    inflater.inflate(R.layout.alert_attachment_icons_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AlertAttachmentIconsViewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break out of the labelled block it
    // names the view not found; if only locationIcon is missing, id equals R.id.locationIcon when
    // the message is built.
    int id;
    missingId: {
      id = R.id.assessmentIcon;
      ImageView assessmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (assessmentIcon == null) {
        break missingId;
      }

      id = R.id.attachmentIcon;
      ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.facilitiesIcon;
      ImageView facilitiesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facilitiesIcon == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      return new AlertAttachmentIconsViewBinding(rootView, assessmentIcon, attachmentIcon,
          facilitiesIcon, locationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

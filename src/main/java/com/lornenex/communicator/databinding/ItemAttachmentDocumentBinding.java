/*
 * Gives typed access to the four child views of the item_attachment_document layout: extension
 * text, icon, name and a selection image. bind finds each one under the root in a fixed order and
 * builds the binding only when all four exist; otherwise it throws, naming the first one absent.
 * The inflate overloads inflate the layout and then call bind.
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

public final class ItemAttachmentDocumentBinding {
  /**
   * The RelativeLayout passed to bind and returned by getRoot; no other field here refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachmentExt;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView attachmentSelected;

  private ItemAttachmentDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachmentExt, @NonNull ImageView attachmentIcon,
      @NonNull TextView attachmentName, @NonNull ImageView attachmentSelected) {
    this.rootView = rootView;
    this.attachmentExt = attachmentExt;
    this.attachmentIcon = attachmentIcon;
    this.attachmentName = attachmentName;
    this.attachmentSelected = attachmentSelected;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request; addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_attachment_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentDocumentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The order is attachment_ext, attachment_icon, attachment_name, attachment_selected. For
    // example, with only attachment_name absent, id holds its value at the break, and that name is
    // reported.
    missingId: {
      id = R.id.attachment_ext;
      TextView attachmentExt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentExt == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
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

      // The root is cast to RelativeLayout only after all four children are found, so a wrong root
      // type shows up as ClassCastException here, not as a missing-id error.
      return new ItemAttachmentDocumentBinding((RelativeLayout) rootView, attachmentExt,
          attachmentIcon, attachmentName, attachmentSelected);
    }
    // Resolves the last id tried to its resource name for the message; the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

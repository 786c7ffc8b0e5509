/*
 * Binds the item_drawer layout, whose RelativeLayout root is exposed both through getRoot and as
 * drawerMenuItem. bind resolves the icon image, the display text and the unread count text in that
 * order, and builds the binding only once all three are found; otherwise it throws, naming the
 * first one missing.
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

public final class ItemDrawerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawerMenuItem;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView itemDisplayText;

  @NonNull
  public final TextView unreadCountText;

  private ItemDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerMenuItem, @NonNull ImageView imageIcon,
      @NonNull TextView itemDisplayText, @NonNull TextView unreadCountText) {
    this.rootView = rootView;
    this.drawerMenuItem = drawerMenuItem;
    this.imageIcon = imageIcon;
    this.itemDisplayText = itemDisplayText;
    this.unreadCountText = unreadCountText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; adding it to the parent afterwards is the caller's choice, and
    // a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout drawerMenuItem = (RelativeLayout) rootView;

      id = R.id.image_icon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_display_text;
      TextView itemDisplayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDisplayText == null) {
        break missingId;
      }

      // Reaching this point means the image and display text were found; a null here reports
      // unread_count_text.
      id = R.id.unread_count_text;
      TextView unreadCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountText == null) {
        break missingId;
      }

      return new ItemDrawerBinding((RelativeLayout) rootView, drawerMenuItem, imageIcon,
          itemDisplayText, unreadCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_drawer_header layout: a RelativeLayout root, also exposed as drawerMenuHeader,
 * and one required TextView, drawerMenuHeaderText. Both inflate overloads funnel into bind, which
 * also serves roots inflated elsewhere.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemDrawerHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout drawerMenuHeader;

  @NonNull
  public final TextView drawerMenuHeaderText;

  private ItemDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerMenuHeader, @NonNull TextView drawerMenuHeaderText) {
    this.rootView = rootView;
    this.drawerMenuHeader = drawerMenuHeader;
    this.drawerMenuHeaderText = drawerMenuHeaderText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; attachToParent true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root becomes the header layout by cast alone; a root of another type throws
      // ClassCastException.
      RelativeLayout drawerMenuHeader = (RelativeLayout) rootView;

      id = R.id.drawer_menu_header_text;
      TextView drawerMenuHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuHeaderText == null) {
        break missingId;
      }

      return new ItemDrawerHeaderBinding((RelativeLayout) rootView, drawerMenuHeader,
          drawerMenuHeaderText);
    }
    // Only a missing header text can lead here, so the message always names
    // drawer_menu_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

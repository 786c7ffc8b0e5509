/*
 * Binds the item_alert_swipe layout: a RelativeLayout root holding a bottom row with a hide
 * button, a swipe container and a surface. The surface view is handed to ItemAlertBinding.bind, so
 * the whole alert row must exist under it or binding this layout fails as well. Callers go through
 * inflate or bind; the constructor is private.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.LongClickSwipeLayout;

public final class ItemAlertSwipeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView hideButton;

  @NonNull
  public final RelativeLayout itemAlert;

  /**
   * Nested binding for the surface subtree, giving access to the alert row's views inside the
   * swipe layout.
   */
  @NonNull
  public final ItemAlertBinding surface;

  /**
   * The swipe container, typed as LongClickSwipeLayout so its own methods are available without a
   * cast.
   */
  @NonNull
  public final LongClickSwipeLayout swipe;

  private ItemAlertSwipeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView hideButton, @NonNull RelativeLayout itemAlert,
      @NonNull ItemAlertBinding surface, @NonNull LongClickSwipeLayout swipe) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.hideButton = hideButton;
    this.itemAlert = itemAlert;
    this.surface = surface;
    this.swipe = swipe;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked, keeping the parent's layout
    // params either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertSwipeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run bottom, hide_button, surface, swipe, and the first one that returns null is
      // the one reported.
      id = R.id.bottom;
      LinearLayout bottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.hide_button;
      TextView hideButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      // The root itself, cast rather than searched, so id is unchanged and the value equals
      // getRoot's.
      RelativeLayout itemAlert = (RelativeLayout) rootView;

      id = R.id.surface;
      View surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }
      // This nested bind needs the surface to be a ConstraintLayout holding every alert-row child.
      // Otherwise it throws its own exception, naming an id inside the surface, before swipe is
      // ever checked.
      ItemAlertBinding binding_surface = ItemAlertBinding.bind(surface);

      id = R.id.swipe;
      LongClickSwipeLayout swipe = (LongClickSwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ItemAlertSwipeBinding((RelativeLayout) rootView, bottom, hideButton, itemAlert,
          binding_surface, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_channel_details_subitem row: a checkbox, a required marker and a text label under
 * a ConstraintLayout root, which itemView also exposes. It follows the same inflate-then-bind path
 * as the other row bindings. bind differs from ItemChannelDetailsBinding only in requiring
 * item_required in place of an icon.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemChannelDetailsSubitemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox itemCheck;

  /**
   * Held as a plain View, so any widget type under item_required passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View itemRequired;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemChannelDetailsSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox itemCheck, @NonNull View itemRequired, @NonNull TextView itemText,
      @NonNull ConstraintLayout itemView) {
    // rootView and itemView receive the same object from bind.
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemRequired = itemRequired;
    this.itemText = itemText;
    this.itemView = itemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelDetailsSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelDetailsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only on request; addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_details_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelDetailsSubitemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The order is item_check, item_required, item_text. For example, a layout lacking both
    // item_required and item_text reports only item_required, since the break happens there.
    missingId: {
      id = R.id.item_check;
      MaterialCheckBox itemCheck = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_required;
      View itemRequired = ViewBindings.findChildViewById(rootView, id);
      if (itemRequired == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Cast, not searched, so id is not changed; a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemChannelDetailsSubitemBinding((ConstraintLayout) rootView, itemCheck,
          itemRequired, itemText, itemView);
    }
    // The last id tried becomes a full resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

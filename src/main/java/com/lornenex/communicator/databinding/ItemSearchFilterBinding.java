/*
 * Binds one search-filter row: a filter text, an icon and an operator text inside a RelativeLayout
 * root. inflate builds item_search_filter and passes its root to bind, which finds the three
 * children by id and either returns the binding or throws, naming the first one absent.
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

public final class ItemSearchFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFilter;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemOperator;

  private ItemSearchFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemFilter,
      @NonNull ImageView itemIcon, @NonNull TextView itemOperator) {
    this.rootView = rootView;
    this.itemFilter = itemFilter;
    this.itemIcon = itemIcon;
    this.itemOperator = itemOperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the row is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order filter, icon, operator; the first null leaves the block with id still
      // set to that view.
      id = R.id.item_filter;
      TextView itemFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_operator;
      TextView itemOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemOperator == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a RelativeLayout or this cast
      // throws.
      return new ItemSearchFilterBinding((RelativeLayout) rootView, itemFilter, itemIcon,
          itemOperator);
    }
    // For example, a layout lacking item_icon throws here with a message naming id/item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

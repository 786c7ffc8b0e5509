/*
 * Wraps the item_search_group layout, whose root is a RelativeLayout, and holds a typed reference
 * to its one required TextView. Callers either inflate the layout through an inflate overload or
 * pass an already inflated root to bind. Both routes end in bind, which looks the child up and
 * throws if it is absent, so a returned binding always has both references set.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemSearchGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSeparatorText;

  private ItemSearchGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSeparatorText) {
    this.rootView = rootView;
    this.itemSeparatorText = itemSeparatorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // still returning the layout's own root; passing true would return the parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.item_separator_text;
      TextView itemSeparatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSeparatorText == null) {
        break missingId;
      }

      return new ItemSearchGroupBinding((RelativeLayout) rootView, itemSeparatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_pocket_guide layout, a LinearLayout root with a single TextView, in a holder of
 * final fields. The inflate overloads build the views, and bind finds the TextView or throws a
 * NullPointerException naming its id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemPocketGuideBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  private ItemPocketGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPocketGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPocketGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. A non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_pocket_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPocketGuideBinding bind(@NonNull View rootView) {
    TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_name);
    if (itemName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a LinearLayout throws a
    // ClassCastException only once item_name is found.
    return new ItemPocketGuideBinding((LinearLayout) rootView, itemName);
  }
}

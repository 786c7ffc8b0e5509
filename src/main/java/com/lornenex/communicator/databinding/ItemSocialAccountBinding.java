/*
 * Holds typed references into the item_social_account layout: two TextViews, a Material checkbox
 * and a Material button, plus the ConstraintLayout root exposed a second time as itemView.
 * Inflation goes through inflate, which delegates to bind. bind resolves the four children in
 * order and throws a NullPointerException naming the first missing id, so every field of a
 * returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemSocialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountsName;

  @NonNull
  public final TextView accountsNeighborhoods;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final MaterialButton editSelectionsButton;

  /**
   * Same object as rootView; bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemSocialAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountsName, @NonNull TextView accountsNeighborhoods,
      @NonNull MaterialCheckBox checkbox, @NonNull MaterialButton editSelectionsButton,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.accountsName = accountsName;
    this.accountsNeighborhoods = accountsNeighborhoods;
    this.checkbox = checkbox;
    this.editSelectionsButton = editSelectionsButton;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root instead of parent; attaching
    // is done by hand below when asked.
    View root = inflater.inflate(R.layout.item_social_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.accounts_name;
      TextView accountsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountsName == null) {
        break missingId;
      }

      id = R.id.accounts_neighborhoods;
      TextView accountsNeighborhoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountsNeighborhoods == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The cast expects a MaterialCheckBox; a view of another class under this id makes it throw
      // ClassCastException, not the missing-view error.
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_selections_button;
      MaterialButton editSelectionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (editSelectionsButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by casting
      // instead of by id lookup.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemSocialAccountBinding((ConstraintLayout) rootView, accountsName,
          accountsNeighborhoods, checkbox, editSelectionsButton, itemView);
    }
    // Resolving the id to its resource name, such as package:id/checkbox, makes the message
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

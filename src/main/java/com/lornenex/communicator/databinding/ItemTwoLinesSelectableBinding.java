/*
 * Binds the item_two_lines_selectable layout, a ConstraintLayout root holding a MaterialCheckBox
 * and two TextViews: bind looks up all three by id and throws a NullPointerException naming the
 * first one missing.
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
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * ViewBinding pour R.layout.item_two_lines_selectable
 */
public final class ItemTwoLinesSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to MaterialCheckBox, so a plain CheckBox with this id causes a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private ItemTwoLinesSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLinesSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLinesSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_two_lines_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is checkbox, text_primary, text_secondary; the first id not found is the one
   * reported.
   */
  @NonNull
  public static ItemTwoLinesSelectableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text_primary;
      TextView textPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.text_secondary;
      TextView textSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // three children were found.
      return new ItemTwoLinesSelectableBinding((ConstraintLayout) rootView, checkbox, textPrimary,
          textSecondary);
    }
    // For example, a row without text_secondary breaks out to here with id set to
    // R.id.text_secondary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

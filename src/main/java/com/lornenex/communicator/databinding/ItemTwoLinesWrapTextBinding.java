/*
 * Binds the item_two_lines_wrap_text layout: inflate creates the tree and calls bind, which finds
 * the two TextViews under the RelativeLayout root and throws a NullPointerException naming the
 * first one missing.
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

/**
 * ViewBinding pour R.layout.item_two_lines_wrap_text
 */
public final class ItemTwoLinesWrapTextBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  private ItemTwoLinesWrapTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textPrimary, @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLinesWrapTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLinesWrapTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_two_lines_wrap_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups in order, text_primary then text_secondary; id is set before each one, so the
   * break reports the right view.
   */
  @NonNull
  public static ItemTwoLinesWrapTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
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

      // Reached only when both TextViews were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemTwoLinesWrapTextBinding((RelativeLayout) rootView, textPrimary, textSecondary);
    }
    // Converts the numeric id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

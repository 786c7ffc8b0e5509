/*
 * Binds one search-component row whose three title and text pairs show a field, an operator and
 * values. inflate builds item_search_component and passes its root to bind, which finds the six
 * text views below the root, reuses the root for itemView, and throws naming the first missing id.
 * All fields are final and set once.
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

public final class ItemSearchComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFieldText;

  @NonNull
  public final TextView itemFieldTitle;

  @NonNull
  public final TextView itemOperatorText;

  @NonNull
  public final TextView itemOperatorTitle;

  @NonNull
  public final TextView itemValuesText;

  @NonNull
  public final TextView itemValuesTitle;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemView;

  private ItemSearchComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFieldText, @NonNull TextView itemFieldTitle,
      @NonNull TextView itemOperatorText, @NonNull TextView itemOperatorTitle,
      @NonNull TextView itemValuesText, @NonNull TextView itemValuesTitle,
      @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.itemFieldText = itemFieldText;
    this.itemFieldTitle = itemFieldTitle;
    this.itemOperatorText = itemOperatorText;
    this.itemOperatorTitle = itemOperatorTitle;
    this.itemValuesText = itemValuesText;
    this.itemValuesTitle = itemValuesTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order here sets which id is reported: a row lacking item_field_text and
      // item_values_title reports item_field_text.
      id = R.id.item_field_text;
      TextView itemFieldText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemFieldText == null) {
        break missingId;
      }

      id = R.id.item_field_title;
      TextView itemFieldTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemFieldTitle == null) {
        break missingId;
      }

      id = R.id.item_operator_text;
      TextView itemOperatorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemOperatorText == null) {
        break missingId;
      }

      id = R.id.item_operator_title;
      TextView itemOperatorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemOperatorTitle == null) {
        break missingId;
      }

      id = R.id.item_values_text;
      TextView itemValuesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemValuesText == null) {
        break missingId;
      }

      id = R.id.item_values_title;
      TextView itemValuesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemValuesTitle == null) {
        break missingId;
      }

      // Taken after all six lookups succeed; it is the root itself, since findChildViewById never
      // returns rootView, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemView = (RelativeLayout) rootView;

      // The root is cast a second time here; both casts return the same RelativeLayout.
      return new ItemSearchComponentBinding((RelativeLayout) rootView, itemFieldText, itemFieldTitle,
          itemOperatorText, itemOperatorTitle, itemValuesText, itemValuesTitle, itemView);
    }
    // id still holds the failed lookup's value, resolved to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

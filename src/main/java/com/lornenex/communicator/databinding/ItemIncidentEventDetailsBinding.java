/*
 * Binds the item_incident_event_details layout: a ConstraintLayout with a title and a text view.
 * inflate builds the tree and delegates to bind. bind finds the two text views, then reuses the
 * root as itemView.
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

public final class ItemIncidentEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as the root; bind casts rootView into it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemIncidentEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemText, @NonNull TextView itemTitle, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_incident_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentEventDetailsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    // item_text is looked up before item_title, so if both are absent the message names item_text.
    missingId: {
      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Cast after both lookups, so a wrong root type only shows up once the two children are
      // confirmed.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemIncidentEventDetailsBinding((ConstraintLayout) rootView, itemText, itemTitle,
          itemView);
    }
    // Converts the missing ID to its resource name, e.g. com.lornenex.communicator:id/item_title,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

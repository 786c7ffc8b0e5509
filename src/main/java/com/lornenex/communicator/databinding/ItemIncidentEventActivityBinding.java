/*
 * Binds the item_incident_event_activity layout, whose ConstraintLayout root holds an icon, a
 * title and two text lines. inflate builds the tree and hands it to bind. bind finds four children
 * in a fixed order, then casts the root for both the root field and itemView.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemIncidentEventActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemTitle;

  /**
   * Refers to the root view itself, assigned from rootView in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout itemView;

  private ItemIncidentEventActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView itemText1, @NonNull TextView itemText2,
      @NonNull TextView itemTitle, @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent's layout params shape the root, and
    // returns the root that bind expects. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_incident_event_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentEventActivityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    // Lookups run as icon, item_text_1, item_text_2, item_title. When several are missing, id
    // holds the earliest one in that order, e.g. item_text_1 if both texts are absent.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_text_1;
      TextView itemText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text_2;
      TextView itemText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of the wrong type is reported only
      // once every child has been found.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemIncidentEventActivityBinding((ConstraintLayout) rootView, icon, itemText1,
          itemText2, itemTitle, itemView);
    }
    // Converts the integer in id to its full resource name before raising NullPointerException
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct references to the views of one inflated item_incident row so callers set them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child, then either builds the binding through the private
 * constructor or throws naming the first missing ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemIncidentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout incidentContainer;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout incidentItem;

  @NonNull
  public final ImageView incidentsIcon;

  @NonNull
  public final TextView incidentsItemName;

  @NonNull
  public final View menuAnchor;

  @NonNull
  public final ProgressBar progressBar;

  private ItemIncidentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout incidentContainer, @NonNull RelativeLayout incidentItem,
      @NonNull ImageView incidentsIcon, @NonNull TextView incidentsItemName,
      @NonNull View menuAnchor, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.incidentContainer = incidentContainer;
    this.incidentItem = incidentItem;
    this.incidentsIcon = incidentsIcon;
    this.incidentsItemName = incidentsItemName;
    this.menuAnchor = menuAnchor;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still passed so its layout params apply to the root.
    // Passing true for attachToParent needs a non-null parent, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.item_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the first missing ID in
    // lookup order. If both incidents_icon and progress_bar are absent, the message names
    // incidents_icon.
    missingId: {
      id = R.id.incident_container;
      LinearLayout incidentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (incidentContainer == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Otherwise this cast throws ClassCastException
      // before the remaining lookups run.
      RelativeLayout incidentItem = (RelativeLayout) rootView;

      id = R.id.incidents_icon;
      ImageView incidentsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsIcon == null) {
        break missingId;
      }

      id = R.id.incidents_item_name;
      TextView incidentsItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsItemName == null) {
        break missingId;
      }

      id = R.id.menu_anchor;
      View menuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (menuAnchor == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemIncidentBinding((RelativeLayout) rootView, incidentContainer, incidentItem,
          incidentsIcon, incidentsItemName, menuAnchor, progressBar);
    }
    // getResourceName turns the integer ID into a readable name such as
    // com.lornenex.communicator:id/menu_anchor for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

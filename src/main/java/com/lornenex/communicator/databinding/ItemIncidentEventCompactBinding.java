/*
 * Binds the compact event row (item_incident_event_compact): icons, name and date texts, a menu
 * anchor and a progress bar, all under a RelativeLayout root. inflate builds the tree and passes
 * it to bind. bind checks seven children in a fixed order before constructing the binding, and
 * stops at the first one it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemIncidentEventCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView disclosureIcon;

  /**
   * Unlike the root, this container is a descendant found by its own ID, so it is a separate view
   * from getRoot.
   */
  @NonNull
  public final RelativeLayout incidentContainer;

  @NonNull
  public final ImageView incidentsIcon;

  @NonNull
  public final TextView incidentsItemDate;

  @NonNull
  public final TextView incidentsItemName;

  /**
   * Held as a plain View because bind does no cast on it, so the layout may use any view type for
   * this ID.
   */
  @NonNull
  public final View menuAnchor;

  @NonNull
  public final ProgressBar progressBar;

  private ItemIncidentEventCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView disclosureIcon, @NonNull RelativeLayout incidentContainer,
      @NonNull ImageView incidentsIcon, @NonNull TextView incidentsItemDate,
      @NonNull TextView incidentsItemName, @NonNull View menuAnchor,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.disclosureIcon = disclosureIcon;
    this.incidentContainer = incidentContainer;
    this.incidentsIcon = incidentsIcon;
    this.incidentsItemDate = incidentsItemDate;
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
  public static ItemIncidentEventCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentEventCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind needs, while the parent still
    // supplies layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_incident_event_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentEventCompactBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    // Seven lookups run in the order disclosure_icon, incident_container, incidents_icon,
    // incidents_item_date, incidents_item_name, menu_anchor, progress_bar. A break reports the
    // first absent one, e.g. incidents_item_date when both it and progress_bar are gone.
    missingId: {
      id = R.id.disclosure_icon;
      ImageView disclosureIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureIcon == null) {
        break missingId;
      }

      id = R.id.incident_container;
      RelativeLayout incidentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (incidentContainer == null) {
        break missingId;
      }

      id = R.id.incidents_icon;
      ImageView incidentsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsIcon == null) {
        break missingId;
      }

      id = R.id.incidents_item_date;
      TextView incidentsItemDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsItemDate == null) {
        break missingId;
      }

      id = R.id.incidents_item_name;
      TextView incidentsItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsItemName == null) {
        break missingId;
      }

      id = R.id.menu_anchor;
      // No cast here, unlike the other lookups, so a null check is the only requirement on this
      // view.
      View menuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (menuAnchor == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a RelativeLayout passes every
      // lookup and then throws ClassCastException.
      return new ItemIncidentEventCompactBinding((RelativeLayout) rootView, disclosureIcon,
          incidentContainer, incidentsIcon, incidentsItemDate, incidentsItemName, menuAnchor,
          progressBar);
    }
    // Reached only by a break. getResourceName turns the remembered ID into text such as
    // com.lornenex.communicator:id/disclosure_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_incident_type layout, a RelativeLayout root with an icon and a name text. inflate
 * builds the tree and passes its root to bind. bind reuses the root as the container and requires
 * two child lookups.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemIncidentTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout incidentContainer;

  @NonNull
  public final ImageView incidentsIcon;

  @NonNull
  public final TextView incidentsItemName;

  private ItemIncidentTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout incidentContainer, @NonNull ImageView incidentsIcon,
      @NonNull TextView incidentsItemName) {
    this.rootView = rootView;
    this.incidentContainer = incidentContainer;
    this.incidentsIcon = incidentsIcon;
    this.incidentsItemName = incidentsItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_incident_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentTypeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    missingId: {
      // The cast is the first step, so a wrong root type throws ClassCastException before either
      // child is searched.
      RelativeLayout incidentContainer = (RelativeLayout) rootView;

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

      return new ItemIncidentTypeBinding((RelativeLayout) rootView, incidentContainer,
          incidentsIcon, incidentsItemName);
    }
    // Reached only when a lookup fails. For example, a missing name text gives a message ending in
    // id/incidents_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

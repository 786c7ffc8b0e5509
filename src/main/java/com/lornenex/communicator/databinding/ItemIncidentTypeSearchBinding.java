/*
 * Binds the item_incident_type_search layout: a RelativeLayout root with an icon and a name text.
 * inflate creates the tree and delegates to bind. bind takes the root as the container, checks the
 * two children, and throws naming the first missing one.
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

public final class ItemIncidentTypeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind stores the root here, so this field and getRoot share one object.
   */
  @NonNull
  public final RelativeLayout incidentContainer;

  @NonNull
  public final ImageView incidentsIcon;

  @NonNull
  public final TextView incidentsItemName;

  private ItemIncidentTypeSearchBinding(@NonNull RelativeLayout rootView,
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
  public static ItemIncidentTypeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentTypeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; the parent only contributes layout params.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_incident_type_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentTypeSearchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    missingId: {
      RelativeLayout incidentContainer = (RelativeLayout) rootView;

      id = R.id.incidents_icon;
      // Looked up before incidents_item_name, so when both are missing the exception names
      // incidents_icon.
      ImageView incidentsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsIcon == null) {
        break missingId;
      }

      id = R.id.incidents_item_name;
      TextView incidentsItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentsItemName == null) {
        break missingId;
      }

      return new ItemIncidentTypeSearchBinding((RelativeLayout) rootView, incidentContainer,
          incidentsIcon, incidentsItemName);
    }
    // getResourceName turns the remembered integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_incident_category layout: a RelativeLayout root holding an icon and a name text.
 * inflate creates the tree and delegates to bind. bind reuses the root as the container and
 * requires exactly two child lookups before constructing the binding.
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

public final class ItemIncidentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child. bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout incidentContainer;

  @NonNull
  public final ImageView incidentsIcon;

  @NonNull
  public final TextView incidentsItemName;

  private ItemIncidentCategoryBinding(@NonNull RelativeLayout rootView,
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
  public static ItemIncidentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so it returns the layout root, not the parent. Attaching
    // happens afterwards by hand, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_incident_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentCategoryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its ID in id.
    int id;
    missingId: {
      // No lookup is done for the container, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception below.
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

      return new ItemIncidentCategoryBinding((RelativeLayout) rootView, incidentContainer,
          incidentsIcon, incidentsItemName);
    }
    // Only reached through a break. id then holds whichever of incidents_icon or
    // incidents_item_name was looked up last and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the alert_details_footer layout: a ConstraintLayout root holding a directions button, text
 * views for coordinates and location details, a progress bar and a priority icon. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves each child by id in a fixed
 * order, casts it to its field type and passes everything to the private constructor. The first id
 * not found ends the lookups, and bind throws a NullPointerException carrying that id's resource
 * name.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

@SuppressWarnings("Convert2Lambda")
public final class AlertDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both parameters; this
   * field is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout alertDetailsFooter;

  @NonNull
  public final AppCompatButton directionsButton;

  @NonNull
  public final TextView latLong;

  @NonNull
  public final TextView locationDetails;

  @NonNull
  public final ProgressBar locationProgressBar;

  @NonNull
  public final ImageView priorityIcon;

  private AlertDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertDetailsFooter, @NonNull AppCompatButton directionsButton,
      @NonNull TextView latLong, @NonNull TextView locationDetails,
      @NonNull ProgressBar locationProgressBar, @NonNull ImageView priorityIcon) {
    this.rootView = rootView;
    this.alertDetailsFooter = alertDetailsFooter;
    this.directionsButton = directionsButton;
    this.latLong = latLong;
    this.locationDetails = locationDetails;
    this.locationProgressBar = locationProgressBar;
    this.priorityIcon = priorityIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated standalone, so the layout parameters declared on it in
    // the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout alertDetailsFooter = (ConstraintLayout) rootView;
      id = R.id.directions_button;
      // Each cast assumes the found view has the declared class; a view with this id but another
      // type raises ClassCastException instead of the missing-view error.
      AppCompatButton directionsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.lat_long;
      TextView latLong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (latLong == null) {
        break missingId;
      }

      id = R.id.location_details;
      TextView locationDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.location_progress_bar;
      ProgressBar locationProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (locationProgressBar == null) {
        break missingId;
      }

      id = R.id.priority_icon;
      ImageView priorityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      return new AlertDetailsFooterBinding(alertDetailsFooter, alertDetailsFooter,
          directionsButton, latLong, locationDetails, locationProgressBar, priorityIcon);
    }
    // getResourceName turns the int id into a readable name of the form package:id/lat_long, so
    // the message identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

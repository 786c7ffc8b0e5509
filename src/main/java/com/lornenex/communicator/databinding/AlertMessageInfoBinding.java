/*
 * Wraps the alert_message_info layout, a LinearLayout holding eleven detail rows built from the
 * app's DataItemTextView and DataItemButtonView widgets. bind resolves the rows by id one after
 * another, stops at the first one absent and reports it through a NullPointerException. Only when
 * all eleven are found does bind cast the root and build the instance. The inflate overloads
 * inflate the layout, optionally add it to a parent and hand the new root to bind, so each
 * instance holds non-null references to every row.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemButtonView;
import com.lornenex.communicator.ui.widget.DataItemTextView;

@SuppressWarnings("Convert2Lambda")
public final class AlertMessageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * acknowledgmentDetails and surveyRecipientDetails are the two rows typed as DataItemButtonView;
   * the other nine are DataItemTextView, and bind casts each lookup to the matching type.
   */
  @NonNull
  public final DataItemButtonView acknowledgmentDetails;

  @NonNull
  public final DataItemTextView channelsDetails;

  @NonNull
  public final DataItemTextView geofencingDetails;

  @NonNull
  public final DataItemTextView incidentDetails;

  @NonNull
  public final DataItemTextView locationDetails;

  @NonNull
  public final DataItemTextView messageLinkDetails;

  @NonNull
  public final DataItemTextView municipalsDetails;

  @NonNull
  public final DataItemTextView recipientsDetails;

  @NonNull
  public final DataItemTextView senderDetails;

  @NonNull
  public final DataItemButtonView surveyRecipientDetails;

  @NonNull
  public final DataItemTextView surveySenderDetails;

  private AlertMessageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DataItemButtonView acknowledgmentDetails,
      @NonNull DataItemTextView channelsDetails, @NonNull DataItemTextView geofencingDetails,
      @NonNull DataItemTextView incidentDetails, @NonNull DataItemTextView locationDetails,
      @NonNull DataItemTextView messageLinkDetails,
      @NonNull DataItemTextView municipalsDetails, @NonNull DataItemTextView recipientsDetails,
      @NonNull DataItemTextView senderDetails,
      @NonNull DataItemButtonView surveyRecipientDetails,
      @NonNull DataItemTextView surveySenderDetails) {
    this.rootView = rootView;
    this.acknowledgmentDetails = acknowledgmentDetails;
    this.channelsDetails = channelsDetails;
    this.geofencingDetails = geofencingDetails;
    this.incidentDetails = incidentDetails;
    this.locationDetails = locationDetails;
    this.messageLinkDetails = messageLinkDetails;
    this.municipalsDetails = municipalsDetails;
    this.recipientsDetails = recipientsDetails;
    this.senderDetails = senderDetails;
    this.surveyRecipientDetails = surveyRecipientDetails;
    this.surveySenderDetails = surveySenderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because the explicit addView
    // below does the attaching; parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.alert_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field declaration order; when two rows are missing, only the earlier
      // one is reported, since the break happens at the first null.
      id = R.id.acknowledgment_details;
      DataItemButtonView acknowledgmentDetails =
          (DataItemButtonView) ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentDetails == null) {
        break missingId;
      }

      id = R.id.channels_details;
      DataItemTextView channelsDetails = (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (channelsDetails == null) {
        break missingId;
      }

      id = R.id.geofencing_details;
      DataItemTextView geofencingDetails =
          (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (geofencingDetails == null) {
        break missingId;
      }

      id = R.id.incident_details;
      DataItemTextView incidentDetails = (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (incidentDetails == null) {
        break missingId;
      }

      // location_details also names a view in alert_details_footer; the search is confined to
      // rootView's descendants, so only the view inside this layout's tree is returned.
      id = R.id.location_details;
      DataItemTextView locationDetails = (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.message_link_details;
      DataItemTextView messageLinkDetails =
          (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageLinkDetails == null) {
        break missingId;
      }

      id = R.id.municipals_details;
      DataItemTextView municipalsDetails =
          (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (municipalsDetails == null) {
        break missingId;
      }

      id = R.id.recipients_details;
      DataItemTextView recipientsDetails =
          (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsDetails == null) {
        break missingId;
      }

      id = R.id.sender_details;
      DataItemTextView senderDetails = (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (senderDetails == null) {
        break missingId;
      }

      id = R.id.survey_recipient_details;
      DataItemButtonView surveyRecipientDetails =
          (DataItemButtonView) ViewBindings.findChildViewById(rootView, id);
      if (surveyRecipientDetails == null) {
        break missingId;
      }

      id = R.id.survey_sender_details;
      DataItemTextView surveySenderDetails =
          (DataItemTextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySenderDetails == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a missing row is reported
      // before a wrong root type could raise ClassCastException.
      return new AlertMessageInfoBinding((LinearLayout) rootView, acknowledgmentDetails,
          channelsDetails, geofencingDetails, incidentDetails, locationDetails, messageLinkDetails,
          municipalsDetails, recipientsDetails, senderDetails, surveyRecipientDetails,
          surveySenderDetails);
    }
    // Example: if senderDetails is absent, the eight earlier lookups succeed, id is set to
    // R.id.sender_details, the break skips the constructor, and the exception text ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

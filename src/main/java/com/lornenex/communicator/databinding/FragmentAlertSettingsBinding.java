/*
 * Binds the views of the fragment_alert_settings layout to typed final fields, so callers reach
 * each alert-settings control without their own id lookups. Callers either inflate, which builds
 * the view tree and passes its root to bind, or call bind directly on a tree they already have.
 * bind looks up each required id under the root and casts it to the declared widget type. It then
 * either returns a fully populated binding or throws naming the first id it could not find. The
 * root must be a NestedScrollView, and the scrollView field holds that same root object rather
 * than a child.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollListView;
import com.lornenex.communicator.ui.widget.CombinedMessageView;
import com.lornenex.communicator.ui.widget.DataItemView;
import com.lornenex.communicator.ui.widget.LinearContainer;
import com.lornenex.communicator.ui.widget.RecipientsDataItemView;

/**
 * Every public field is final and set once by the private constructor, so an instance always
 * points at the views of the one tree it was bound from; a new tree needs a new bind call.
 */
public final class FragmentAlertSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearContainer alertFormContainer;

  @NonNull
  public final RelativeLayout alertScrollContainer;

  @NonNull
  public final NoScrollListView attachmentsList;

  @NonNull
  public final DataItemView chooseTemplate;

  @NonNull
  public final CombinedMessageView combinedMessageContainer;

  @NonNull
  public final RecipientsDataItemView combinedRecipientsContainer;

  @NonNull
  public final DataItemView disableReplyAll;

  /**
   * Not looked up by id: bind stores the root itself here, so scrollView and getRoot() return the
   * same object for every instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DataItemView selectFacilities;

  @NonNull
  public final DataItemView selectIncidentV1;

  @NonNull
  public final DataItemView selectIncidentV2;

  @NonNull
  public final DataItemView selectLocation;

  @NonNull
  public final DataItemView selectMap;

  @NonNull
  public final DataItemView selectPriority;

  @NonNull
  public final DataItemView selectSender;

  @NonNull
  public final DataItemView severityAssessment;

  @NonNull
  public final DataItemView surveyRecipient;

  @NonNull
  public final DataItemView surveySender;

  /**
   * Private so that bind is the only way to build an instance, and bind reaches this call only
   * after every argument has been found non-null.
   */
  private FragmentAlertSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearContainer alertFormContainer, @NonNull RelativeLayout alertScrollContainer,
      @NonNull NoScrollListView attachmentsList, @NonNull DataItemView chooseTemplate,
      @NonNull CombinedMessageView combinedMessageContainer,
      @NonNull RecipientsDataItemView combinedRecipientsContainer,
      @NonNull DataItemView disableReplyAll, @NonNull NestedScrollView scrollView,
      @NonNull DataItemView selectFacilities, @NonNull DataItemView selectIncidentV1,
      @NonNull DataItemView selectIncidentV2, @NonNull DataItemView selectLocation,
      @NonNull DataItemView selectMap, @NonNull DataItemView selectPriority,
      @NonNull DataItemView selectSender, @NonNull DataItemView severityAssessment,
      @NonNull DataItemView surveyRecipient, @NonNull DataItemView surveySender) {
    this.rootView = rootView;
    this.alertFormContainer = alertFormContainer;
    this.alertScrollContainer = alertScrollContainer;
    this.attachmentsList = attachmentsList;
    this.chooseTemplate = chooseTemplate;
    this.combinedMessageContainer = combinedMessageContainer;
    this.combinedRecipientsContainer = combinedRecipientsContainer;
    this.disableReplyAll = disableReplyAll;
    this.scrollView = scrollView;
    this.selectFacilities = selectFacilities;
    this.selectIncidentV1 = selectIncidentV1;
    this.selectIncidentV2 = selectIncidentV2;
    this.selectLocation = selectLocation;
    this.selectMap = selectMap;
    this.selectPriority = selectPriority;
    this.selectSender = selectSender;
    this.severityAssessment = severityAssessment;
    this.surveyRecipient = surveyRecipient;
    this.surveySender = surveySender;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the layout will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the return value is the layout root itself, which
    // bind needs, and not the parent; when attachToParent is true the root is added afterwards
    // with addView. A non-null parent still lets the inflater build layout params for the root,
    // and parent must be non-null whenever attachToParent is true because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_alert_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, and only a path
    // that passes every check reaches the return inside it. id is assigned before each lookup so
    // it still holds the failing id after a break; for example, if select_map is absent, id equals
    // R.id.select_map when the block exits and the later ids are never searched.
    missingId: {
      id = R.id.alert_form_container;
      // The cast follows the declared field type, so a view that has this id but is of another
      // class throws ClassCastException instead of taking the missing-id path.
      LinearContainer alertFormContainer = (LinearContainer) ViewBindings.findChildViewById(rootView, id);
      if (alertFormContainer == null) {
        break missingId;
      }

      id = R.id.alert_scroll_container;
      RelativeLayout alertScrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertScrollContainer == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      NoScrollListView attachmentsList = (NoScrollListView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.choose_template;
      DataItemView chooseTemplate = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (chooseTemplate == null) {
        break missingId;
      }

      id = R.id.combined_message_container;
      CombinedMessageView combinedMessageContainer = (CombinedMessageView) ViewBindings.findChildViewById(rootView, id);
      if (combinedMessageContainer == null) {
        break missingId;
      }

      id = R.id.combined_recipients_container;
      RecipientsDataItemView combinedRecipientsContainer = (RecipientsDataItemView) ViewBindings.findChildViewById(rootView, id);
      if (combinedRecipientsContainer == null) {
        break missingId;
      }

      id = R.id.disable_reply_all;
      DataItemView disableReplyAll = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (disableReplyAll == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails with ClassCastException here, before any of
      // the later ids are checked; there is no null check because the root is the view being
      // bound.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.select_facilities;
      DataItemView selectFacilities = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectFacilities == null) {
        break missingId;
      }

      id = R.id.select_incident_v1;
      DataItemView selectIncidentV1 = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectIncidentV1 == null) {
        break missingId;
      }

      id = R.id.select_incident_v2;
      DataItemView selectIncidentV2 = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectIncidentV2 == null) {
        break missingId;
      }

      id = R.id.select_location;
      DataItemView selectLocation = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectLocation == null) {
        break missingId;
      }

      id = R.id.select_map;
      DataItemView selectMap = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectMap == null) {
        break missingId;
      }

      id = R.id.select_priority;
      DataItemView selectPriority = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectPriority == null) {
        break missingId;
      }

      id = R.id.select_sender;
      DataItemView selectSender = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (selectSender == null) {
        break missingId;
      }

      id = R.id.severity_assessment;
      DataItemView severityAssessment = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (severityAssessment == null) {
        break missingId;
      }

      id = R.id.survey_recipient;
      DataItemView surveyRecipient = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (surveyRecipient == null) {
        break missingId;
      }

      id = R.id.survey_sender;
      DataItemView surveySender = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (surveySender == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed once as rootView and again,
      // already cast, as scrollView.
      return new FragmentAlertSettingsBinding((NestedScrollView) rootView, alertFormContainer,
          alertScrollContainer, attachmentsList, chooseTemplate, combinedMessageContainer,
          combinedRecipientsContainer, disableReplyAll, scrollView, selectFacilities,
          selectIncidentV1, selectIncidentV2, selectLocation, selectMap, selectPriority,
          selectSender, severityAssessment, surveyRecipient, surveySender);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view readably instead of as an integer; it throws Resources.NotFoundException if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

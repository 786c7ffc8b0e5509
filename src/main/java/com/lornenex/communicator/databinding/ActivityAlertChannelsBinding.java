/*
 * Wraps the view tree of the activity_alert_channels layout in an object that holds one typed,
 * non-null reference per required view, so callers read views as fields instead of searching by
 * ID. Each inflate variant builds the tree from the layout resource, optionally adds it to a
 * parent, and then hands it to bind. bind looks up each view by ID, wraps sub-layouts in their own
 * binding objects, and passes everything to the private constructor. If any required view is
 * absent, bind throws a NullPointerException naming the first missing ID, so no partly filled
 * instance is ever returned.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

/**
 * Instances cannot change: every field is final and assigned once by the private constructor,
 * which only bind calls.
 */
public final class ActivityAlertChannelsBinding {
  /**
   * The top-level view of the layout, typed RelativeLayout because bind casts the view it receives
   * to that type.
   */
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than the view found under R.id.itemBusinessPhone; that view's
   * inner children are reached through this object.
   */
  public final ItemChannelDetailsSubitemBinding itemBusinessPhone;

  public final ItemChannelDetailsBinding itemConfirmation;

  /**
   * Plain TextView found directly by ID, with no nested binding, unlike the item fields of binding
   * type around it.
   */
  public final TextView itemConfirmationDetails;

  public final ItemChannelDetailsBinding itemEmail;

  public final ItemChannelDetailsBinding itemEtn;

  public final TextView itemEtnDetails;

  public final ItemChannelDetailsBinding itemFax;

  public final ItemChannelDetailsSubitemBinding itemHomePhone;

  public final ItemChannelDetailsBinding itemMobileApp;

  public final ItemChannelDetailsSubitemBinding itemMobilePhone;

  public final ItemChannelDetailsBinding itemMyAlertsApp;

  public final TextView itemMyAlertsDetails;

  public final ItemChannelDetailsSubitemBinding itemPrimaryMobile;

  public final ItemChannelDetailsSubitemBinding itemSecondaryMobile;

  public final ItemChannelDetailsBinding itemTeams;

  public final ItemChannelDetailsBinding itemTextMessage;

  public final ItemChannelDetailsBinding itemVoice;

  public final TextView itemVoicePriority;

  public final TextView itemVoiceWorkflow;

  /**
   * Every public field is non-null in any instance, because bind breaks out before construction
   * whenever a lookup returns null.
   */
  public final LinearLayout linearListView;

  /**
   * Backed by the view with ID main_toolbar; the field name drops the underscore, so the ID and
   * the field are spelled differently.
   */
  public final LayoutToolbarBinding mainToolbar;

  public final LinearLayout panelConfirmation;

  public final LinearLayout panelEmail;

  public final LinearLayout panelEtn;

  public final LinearLayout panelFax;

  public final LinearLayout panelMobileApp;

  public final LinearLayout panelMyAlertsApp;

  public final LinearLayout panelTeams;

  public final LinearLayout panelTextMessage;

  public final LinearLayout panelVoice;

  /**
   * Stores each argument unchanged and checks nothing, so it relies on bind to have rejected
   * missing views before calling it.
   */
  private ActivityAlertChannelsBinding(RelativeLayout rootView,
      ItemChannelDetailsSubitemBinding itemBusinessPhone,
      ItemChannelDetailsBinding itemConfirmation,
      TextView itemConfirmationDetails, ItemChannelDetailsBinding itemEmail,
      ItemChannelDetailsBinding itemEtn, TextView itemEtnDetails,
      ItemChannelDetailsBinding itemFax,
      ItemChannelDetailsSubitemBinding itemHomePhone,
      ItemChannelDetailsBinding itemMobileApp,
      ItemChannelDetailsSubitemBinding itemMobilePhone,
      ItemChannelDetailsBinding itemMyAlertsApp, TextView itemMyAlertsDetails,
      ItemChannelDetailsSubitemBinding itemPrimaryMobile,
      ItemChannelDetailsSubitemBinding itemSecondaryMobile,
      ItemChannelDetailsBinding itemTeams, ItemChannelDetailsBinding itemTextMessage,
      ItemChannelDetailsBinding itemVoice, TextView itemVoicePriority,
      TextView itemVoiceWorkflow, LinearLayout linearListView,
      LayoutToolbarBinding mainToolbar, LinearLayout panelConfirmation,
      LinearLayout panelEmail, LinearLayout panelEtn,
      LinearLayout panelFax, LinearLayout panelMobileApp,
      LinearLayout panelMyAlertsApp, LinearLayout panelTeams,
      LinearLayout panelTextMessage, LinearLayout panelVoice) {
    this.rootView = rootView;
    this.itemBusinessPhone = itemBusinessPhone;
    this.itemConfirmation = itemConfirmation;
    this.itemConfirmationDetails = itemConfirmationDetails;
    this.itemEmail = itemEmail;
    this.itemEtn = itemEtn;
    this.itemEtnDetails = itemEtnDetails;
    this.itemFax = itemFax;
    this.itemHomePhone = itemHomePhone;
    this.itemMobileApp = itemMobileApp;
    this.itemMobilePhone = itemMobilePhone;
    this.itemMyAlertsApp = itemMyAlertsApp;
    this.itemMyAlertsDetails = itemMyAlertsDetails;
    this.itemPrimaryMobile = itemPrimaryMobile;
    this.itemSecondaryMobile = itemSecondaryMobile;
    this.itemTeams = itemTeams;
    this.itemTextMessage = itemTextMessage;
    this.itemVoice = itemVoice;
    this.itemVoicePriority = itemVoicePriority;
    this.itemVoiceWorkflow = itemVoiceWorkflow;
    this.linearListView = linearListView;
    this.mainToolbar = mainToolbar;
    this.panelConfirmation = panelConfirmation;
    this.panelEmail = panelEmail;
    this.panelEtn = panelEtn;
    this.panelFax = panelFax;
    this.panelMobileApp = panelMobileApp;
    this.panelMyAlertsApp = panelMyAlertsApp;
    this.panelTeams = panelTeams;
    this.panelTextMessage = panelTextMessage;
    this.panelVoice = panelVoice;
  }

  /**
   * Returns the same object as getRoot_2, widened to View for callers that do not need the
   * RelativeLayout type.
   */
  public View getRoot() {
    return getRoot_2();
  }

  public RelativeLayout getRoot_2() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater applies no container layout parameters to the root,
   * and nothing is attached.
   */
  public static ActivityAlertChannelsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlertChannelsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build layout parameters for the root;
    // attaching is deferred with false, so the returned view is the inflated root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_alert_channels, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; the root must be a RelativeLayout and must contain
   * every listed ID among its descendants.
   */
  public static ActivityAlertChannelsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips construction and leaves id holding the ID that failed,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.itemBusinessPhone;
      // findChildViewById searches the descendants of rootView; the found view is then wrapped by
      // ItemChannelDetailsSubitemBinding.bind, which resolves that layout's own views.
      View itemBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessPhone == null) {
        break missingId;
      }
      ItemChannelDetailsSubitemBinding binding_itemBusinessPhone = ItemChannelDetailsSubitemBinding.bind(itemBusinessPhone);

      id = R.id.itemConfirmation;
      View itemConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (itemConfirmation == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemConfirmation = ItemChannelDetailsBinding.bind(itemConfirmation);

      id = R.id.itemConfirmationDetails;
      // The cast runs before the null check: a null result casts without error, but a view of
      // another class throws ClassCastException here instead of reaching the missing-ID report.
      TextView itemConfirmationDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemConfirmationDetails == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both itemEmail and panelVoice were absent,
      // the break here would fire first and the message would name itemEmail.
      id = R.id.itemEmail;
      View itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemEmail = ItemChannelDetailsBinding.bind(itemEmail);

      id = R.id.itemEtn;
      View itemEtn = ViewBindings.findChildViewById(rootView, id);
      if (itemEtn == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemEtn = ItemChannelDetailsBinding.bind(itemEtn);

      id = R.id.itemEtnDetails;
      TextView itemEtnDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemEtnDetails == null) {
        break missingId;
      }

      id = R.id.itemFax;
      View itemFax = ViewBindings.findChildViewById(rootView, id);
      if (itemFax == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemFax = ItemChannelDetailsBinding.bind(itemFax);

      id = R.id.itemHomePhone;
      View itemHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemHomePhone == null) {
        break missingId;
      }
      ItemChannelDetailsSubitemBinding binding_itemHomePhone = ItemChannelDetailsSubitemBinding.bind(itemHomePhone);

      id = R.id.itemMobileApp;
      View itemMobileApp = ViewBindings.findChildViewById(rootView, id);
      if (itemMobileApp == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemMobileApp = ItemChannelDetailsBinding.bind(itemMobileApp);

      id = R.id.itemMobilePhone;
      View itemMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemMobilePhone == null) {
        break missingId;
      }
      ItemChannelDetailsSubitemBinding binding_itemMobilePhone = ItemChannelDetailsSubitemBinding.bind(itemMobilePhone);

      id = R.id.itemMyAlertsApp;
      View itemMyAlertsApp = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAlertsApp == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemMyAlertsApp = ItemChannelDetailsBinding.bind(itemMyAlertsApp);

      id = R.id.itemMyAlertsDetails;
      TextView itemMyAlertsDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMyAlertsDetails == null) {
        break missingId;
      }

      id = R.id.itemPrimaryMobile;
      View itemPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemPrimaryMobile == null) {
        break missingId;
      }
      ItemChannelDetailsSubitemBinding binding_itemPrimaryMobile = ItemChannelDetailsSubitemBinding.bind(itemPrimaryMobile);

      id = R.id.itemSecondaryMobile;
      View itemSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondaryMobile == null) {
        break missingId;
      }
      ItemChannelDetailsSubitemBinding binding_itemSecondaryMobile = ItemChannelDetailsSubitemBinding.bind(itemSecondaryMobile);

      id = R.id.itemTeams;
      View itemTeams = ViewBindings.findChildViewById(rootView, id);
      if (itemTeams == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemTeams = ItemChannelDetailsBinding.bind(itemTeams);

      id = R.id.itemTextMessage;
      View itemTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemTextMessage == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemTextMessage = ItemChannelDetailsBinding.bind(itemTextMessage);

      id = R.id.itemVoice;
      View itemVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemVoice == null) {
        break missingId;
      }
      ItemChannelDetailsBinding binding_itemVoice = ItemChannelDetailsBinding.bind(itemVoice);

      id = R.id.itemVoicePriority;
      TextView itemVoicePriority = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVoicePriority == null) {
        break missingId;
      }

      id = R.id.itemVoiceWorkflow;
      TextView itemVoiceWorkflow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceWorkflow == null) {
        break missingId;
      }

      id = R.id.linearListView;
      LinearLayout linearListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearListView == null) {
        break missingId;
      }

      // The lookup uses main_toolbar while the field is mainToolbar, so renaming that ID in the
      // layout means changing this line.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.panelConfirmation;
      LinearLayout panelConfirmation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelConfirmation == null) {
        break missingId;
      }

      id = R.id.panelEmail;
      LinearLayout panelEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelEmail == null) {
        break missingId;
      }

      id = R.id.panelEtn;
      LinearLayout panelEtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelEtn == null) {
        break missingId;
      }

      id = R.id.panelFax;
      LinearLayout panelFax = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelFax == null) {
        break missingId;
      }

      id = R.id.panelMobileApp;
      LinearLayout panelMobileApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelMobileApp == null) {
        break missingId;
      }

      id = R.id.panelMyAlertsApp;
      LinearLayout panelMyAlertsApp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelMyAlertsApp == null) {
        break missingId;
      }

      id = R.id.panelTeams;
      LinearLayout panelTeams = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTeams == null) {
        break missingId;
      }

      id = R.id.panelTextMessage;
      LinearLayout panelTextMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.panelVoice;
      LinearLayout panelVoice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelVoice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the root is cast
      // to RelativeLayout only here, after all lookups.
      return new ActivityAlertChannelsBinding((RelativeLayout) rootView, binding_itemBusinessPhone,
          binding_itemConfirmation, itemConfirmationDetails, binding_itemEmail, binding_itemEtn,
          itemEtnDetails, binding_itemFax, binding_itemHomePhone, binding_itemMobileApp,
          binding_itemMobilePhone, binding_itemMyAlertsApp, itemMyAlertsDetails,
          binding_itemPrimaryMobile, binding_itemSecondaryMobile, binding_itemTeams,
          binding_itemTextMessage, binding_itemVoice, itemVoicePriority, itemVoiceWorkflow,
          linearListView, binding_mainToolbar, panelConfirmation, panelEmail, panelEtn, panelFax,
          panelMobileApp, panelMyAlertsApp, panelTeams, panelTextMessage, panelVoice);
    }
    // Runs only after a break; getResourceName turns the integer ID into its full
    // package:type/entry name, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

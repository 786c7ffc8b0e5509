/*
 * Holds typed, non-null references to the views of the fragment_settings layout so callers reach
 * each one as a field instead of by id. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new tree to bind, or passes an already-inflated tree to bind
 * directly. bind looks up each id in a fixed order. It either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find. The root is a
 * CoordinatorLayout, and getRoot and the coordinatorId field both return that same object.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind creates instances, because the constructor is private, so every instance has passed
 * all its lookups. The fields are final and set once, which keeps a binding tied to the single
 * view tree it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as coordinatorId.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Checked first in bind, so a tree lacking application_version fails with that id even when
   * other ids are missing too.
   */
  @NonNull
  public final TextView applicationVersion;

  /**
   * A Space takes room but draws nothing; bind still requires it like any other view, so removing
   * it from the layout makes bind fail.
   */
  @NonNull
  public final Space bottomSpacer;

  /**
   * Not found by id: bind casts the root itself to CoordinatorLayout, so this field and getRoot
   * always return the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final ConstraintLayout settingsAboutContainer;

  @NonNull
  public final TextView settingsAboutTv;

  @NonNull
  public final ConstraintLayout settingsDisclaimerContainer;

  @NonNull
  public final TextView settingsDisclaimerTv;

  @NonNull
  public final TextView settingsEmail;

  @NonNull
  public final ConstraintLayout settingsEmailContainer;

  @NonNull
  public final TextView settingsEmailTv;

  /**
   * Typed as MaterialButton, so a view at settings_impersonation_button of any other class makes
   * bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialButton settingsImpersonationButton;

  @NonNull
  public final ConstraintLayout settingsImpersonationContainer;

  @NonNull
  public final TextView settingsImpersonationDescriptionTv;

  /**
   * The binding holds the EditText view, not its text, so callers read the current content from
   * the view each time.
   */
  @NonNull
  public final EditText settingsImpersonationEdit;

  @NonNull
  public final TextView settingsImpersonationTv;

  @NonNull
  public final ConstraintLayout settingsLocationContainer;

  @NonNull
  public final TextView settingsLocationStatusTv;

  @NonNull
  public final TextView settingsLocationTv;

  @NonNull
  public final ConstraintLayout settingsLogoutContainer;

  @NonNull
  public final TextView settingsLogoutTv;

  /**
   * settingsScrollRoot and settingsScrollable are each found by their own id; bind checks only
   * that each id exists below the root with the right class, not how the two are nested.
   */
  @NonNull
  public final LinearLayout settingsScrollRoot;

  @NonNull
  public final ScrollView settingsScrollable;

  @NonNull
  public final ConstraintLayout settingsSendFeedbackContainer;

  @NonNull
  public final TextView settingsSendFeedbackTv;

  @NonNull
  public final ConstraintLayout settingsShakeFeedbackContainer;

  /**
   * A SwitchCompat, so the layout must use that class or a subclass at this id for the cast in
   * bind to pass.
   */
  @NonNull
  public final SwitchCompat settingsShakeFeedbackToggleButton;

  @NonNull
  public final TextView settingsShakeFeedbackToggleText;

  @NonNull
  public final TextView settingsSyncHistoryConfigTv;

  @NonNull
  public final ConstraintLayout settingsSyncHistoryContainer;

  @NonNull
  public final TextView settingsSyncHistoryStatusTv;

  @NonNull
  public final TextView settingsSyncHistoryTv;

  @NonNull
  public final TextView settingsTestNotification;

  @NonNull
  public final ConstraintLayout settingsTestNotificationContainer;

  @NonNull
  public final TextView settingsTestNotificationDescription;

  @NonNull
  public final TextView settingsUsername;

  @NonNull
  public final ConstraintLayout settingsUsernameContainer;

  @NonNull
  public final TextView settingsUsernameTv;

  /**
   * Stores each reference as given without checks, since bind only calls it after every lookup has
   * succeeded. The parameters follow the field order, and many share a type, so reordering them
   * would still compile but bind the wrong views.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView applicationVersion, @NonNull Space bottomSpacer,
      @NonNull CoordinatorLayout coordinatorId, @NonNull ConstraintLayout settingsAboutContainer,
      @NonNull TextView settingsAboutTv, @NonNull ConstraintLayout settingsDisclaimerContainer,
      @NonNull TextView settingsDisclaimerTv, @NonNull TextView settingsEmail,
      @NonNull ConstraintLayout settingsEmailContainer, @NonNull TextView settingsEmailTv,
      @NonNull MaterialButton settingsImpersonationButton,
      @NonNull ConstraintLayout settingsImpersonationContainer,
      @NonNull TextView settingsImpersonationDescriptionTv,
      @NonNull EditText settingsImpersonationEdit, @NonNull TextView settingsImpersonationTv,
      @NonNull ConstraintLayout settingsLocationContainer,
      @NonNull TextView settingsLocationStatusTv, @NonNull TextView settingsLocationTv,
      @NonNull ConstraintLayout settingsLogoutContainer, @NonNull TextView settingsLogoutTv,
      @NonNull LinearLayout settingsScrollRoot, @NonNull ScrollView settingsScrollable,
      @NonNull ConstraintLayout settingsSendFeedbackContainer,
      @NonNull TextView settingsSendFeedbackTv,
      @NonNull ConstraintLayout settingsShakeFeedbackContainer,
      @NonNull SwitchCompat settingsShakeFeedbackToggleButton,
      @NonNull TextView settingsShakeFeedbackToggleText,
      @NonNull TextView settingsSyncHistoryConfigTv,
      @NonNull ConstraintLayout settingsSyncHistoryContainer,
      @NonNull TextView settingsSyncHistoryStatusTv, @NonNull TextView settingsSyncHistoryTv,
      @NonNull TextView settingsTestNotification,
      @NonNull ConstraintLayout settingsTestNotificationContainer,
      @NonNull TextView settingsTestNotificationDescription, @NonNull TextView settingsUsername,
      @NonNull ConstraintLayout settingsUsernameContainer, @NonNull TextView settingsUsernameTv) {
    this.rootView = rootView;
    this.applicationVersion = applicationVersion;
    this.bottomSpacer = bottomSpacer;
    this.coordinatorId = coordinatorId;
    this.settingsAboutContainer = settingsAboutContainer;
    this.settingsAboutTv = settingsAboutTv;
    this.settingsDisclaimerContainer = settingsDisclaimerContainer;
    this.settingsDisclaimerTv = settingsDisclaimerTv;
    this.settingsEmail = settingsEmail;
    this.settingsEmailContainer = settingsEmailContainer;
    this.settingsEmailTv = settingsEmailTv;
    this.settingsImpersonationButton = settingsImpersonationButton;
    this.settingsImpersonationContainer = settingsImpersonationContainer;
    this.settingsImpersonationDescriptionTv = settingsImpersonationDescriptionTv;
    this.settingsImpersonationEdit = settingsImpersonationEdit;
    this.settingsImpersonationTv = settingsImpersonationTv;
    this.settingsLocationContainer = settingsLocationContainer;
    this.settingsLocationStatusTv = settingsLocationStatusTv;
    this.settingsLocationTv = settingsLocationTv;
    this.settingsLogoutContainer = settingsLogoutContainer;
    this.settingsLogoutTv = settingsLogoutTv;
    this.settingsScrollRoot = settingsScrollRoot;
    this.settingsScrollable = settingsScrollable;
    this.settingsSendFeedbackContainer = settingsSendFeedbackContainer;
    this.settingsSendFeedbackTv = settingsSendFeedbackTv;
    this.settingsShakeFeedbackContainer = settingsShakeFeedbackContainer;
    this.settingsShakeFeedbackToggleButton = settingsShakeFeedbackToggleButton;
    this.settingsShakeFeedbackToggleText = settingsShakeFeedbackToggleText;
    this.settingsSyncHistoryConfigTv = settingsSyncHistoryConfigTv;
    this.settingsSyncHistoryContainer = settingsSyncHistoryContainer;
    this.settingsSyncHistoryStatusTv = settingsSyncHistoryStatusTv;
    this.settingsSyncHistoryTv = settingsSyncHistoryTv;
    this.settingsTestNotification = settingsTestNotification;
    this.settingsTestNotificationContainer = settingsTestNotificationContainer;
    this.settingsTestNotificationDescription = settingsTestNotificationDescription;
    this.settingsUsername = settingsUsername;
    this.settingsUsernameContainer = settingsUsernameContainer;
    this.settingsUsernameTv = settingsUsernameTv;
  }

  /**
   * Narrows the View return of ViewBinding to CoordinatorLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; LayoutInflater then drops the layout_ attributes on
   * the root in the XML, because layout parameters can only be built for a known parent.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the parent supply layout parameters for the root. attachToParent true requires a non-null
   * parent, since parent.addView is then called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of the parent before bind runs, so if bind then throws,
      // the view stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every view of a tree already inflated from fragment_settings. rootView must be a
   * CoordinatorLayout with every listed id below it; the returned binding keeps references to
   * these views and does not copy them.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. The
    // block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.application_version;
      // findChildViewById returns null when no view below rootView has the id. Its result is cast
      // to the declared type at the assignment, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      TextView applicationVersion = ViewBindings.findChildViewById(rootView, id);
      if (applicationVersion == null) {
        break missingId;
      }

      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup, because the lookups search below the root. This
      // runs only after application_version and bottom_spacer were found, so a tree missing either
      // fails with the missing-view message even if its root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

      id = R.id.settings_about_container;
      // Lookups run in alphabetical order of field names, not in layout order. If both
      // settings_email_tv and settings_logout_tv are missing, the error names settings_email_tv,
      // because it is checked earlier and the first failure stops the search.
      ConstraintLayout settingsAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutContainer == null) {
        break missingId;
      }

      id = R.id.settings_about_tv;
      TextView settingsAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutTv == null) {
        break missingId;
      }

      id = R.id.settings_disclaimer_container;
      ConstraintLayout settingsDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.settings_disclaimer_tv;
      TextView settingsDisclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsDisclaimerTv == null) {
        break missingId;
      }

      id = R.id.settings_email;
      TextView settingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmail == null) {
        break missingId;
      }

      id = R.id.settings_email_container;
      ConstraintLayout settingsEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailContainer == null) {
        break missingId;
      }

      id = R.id.settings_email_tv;
      TextView settingsEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailTv == null) {
        break missingId;
      }

      id = R.id.settings_impersonation_button;
      MaterialButton settingsImpersonationButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsImpersonationButton == null) {
        break missingId;
      }

      id = R.id.settings_impersonation_container;
      ConstraintLayout settingsImpersonationContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsImpersonationContainer == null) {
        break missingId;
      }

      id = R.id.settings_impersonation_description_tv;
      TextView settingsImpersonationDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsImpersonationDescriptionTv == null) {
        break missingId;
      }

      id = R.id.settings_impersonation_edit;
      EditText settingsImpersonationEdit = ViewBindings.findChildViewById(rootView, id);
      if (settingsImpersonationEdit == null) {
        break missingId;
      }

      id = R.id.settings_impersonation_tv;
      TextView settingsImpersonationTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsImpersonationTv == null) {
        break missingId;
      }

      id = R.id.settings_location_container;
      ConstraintLayout settingsLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsLocationContainer == null) {
        break missingId;
      }

      id = R.id.settings_location_status_tv;
      TextView settingsLocationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsLocationStatusTv == null) {
        break missingId;
      }

      id = R.id.settings_location_tv;
      TextView settingsLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsLocationTv == null) {
        break missingId;
      }

      id = R.id.settings_logout_container;
      ConstraintLayout settingsLogoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutContainer == null) {
        break missingId;
      }

      id = R.id.settings_logout_tv;
      TextView settingsLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutTv == null) {
        break missingId;
      }

      id = R.id.settings_scroll_root;
      LinearLayout settingsScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollRoot == null) {
        break missingId;
      }

      id = R.id.settings_scrollable;
      ScrollView settingsScrollable = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollable == null) {
        break missingId;
      }

      id = R.id.settings_send_feedback_container;
      ConstraintLayout settingsSendFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.settings_send_feedback_tv;
      TextView settingsSendFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendFeedbackTv == null) {
        break missingId;
      }

      id = R.id.settings_shake_feedback_container;
      ConstraintLayout settingsShakeFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsShakeFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.settings_shake_feedback_toggle_button;
      SwitchCompat settingsShakeFeedbackToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsShakeFeedbackToggleButton == null) {
        break missingId;
      }

      id = R.id.settings_shake_feedback_toggle_text;
      TextView settingsShakeFeedbackToggleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsShakeFeedbackToggleText == null) {
        break missingId;
      }

      id = R.id.settings_sync_history_config_tv;
      TextView settingsSyncHistoryConfigTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncHistoryConfigTv == null) {
        break missingId;
      }

      id = R.id.settings_sync_history_container;
      ConstraintLayout settingsSyncHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncHistoryContainer == null) {
        break missingId;
      }

      id = R.id.settings_sync_history_status_tv;
      TextView settingsSyncHistoryStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncHistoryStatusTv == null) {
        break missingId;
      }

      id = R.id.settings_sync_history_tv;
      TextView settingsSyncHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsSyncHistoryTv == null) {
        break missingId;
      }

      id = R.id.settings_test_notification;
      TextView settingsTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestNotification == null) {
        break missingId;
      }

      id = R.id.settings_test_notification_container;
      ConstraintLayout settingsTestNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestNotificationContainer == null) {
        break missingId;
      }

      id = R.id.settings_test_notification_description;
      TextView settingsTestNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsTestNotificationDescription == null) {
        break missingId;
      }

      id = R.id.settings_username;
      TextView settingsUsername = ViewBindings.findChildViewById(rootView, id);
      if (settingsUsername == null) {
        break missingId;
      }

      id = R.id.settings_username_container;
      ConstraintLayout settingsUsernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsUsernameContainer == null) {
        break missingId;
      }

      id = R.id.settings_username_tv;
      TextView settingsUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsUsernameTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the root parameter and
      // is the same object passed as coordinatorId.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, applicationVersion,
          bottomSpacer, coordinatorId, settingsAboutContainer, settingsAboutTv,
          settingsDisclaimerContainer, settingsDisclaimerTv, settingsEmail, settingsEmailContainer,
          settingsEmailTv, settingsImpersonationButton, settingsImpersonationContainer,
          settingsImpersonationDescriptionTv, settingsImpersonationEdit, settingsImpersonationTv,
          settingsLocationContainer, settingsLocationStatusTv, settingsLocationTv,
          settingsLogoutContainer, settingsLogoutTv, settingsScrollRoot, settingsScrollable,
          settingsSendFeedbackContainer, settingsSendFeedbackTv, settingsShakeFeedbackContainer,
          settingsShakeFeedbackToggleButton, settingsShakeFeedbackToggleText,
          settingsSyncHistoryConfigTv, settingsSyncHistoryContainer, settingsSyncHistoryStatusTv,
          settingsSyncHistoryTv, settingsTestNotification, settingsTestNotificationContainer,
          settingsTestNotificationDescription, settingsUsername, settingsUsernameContainer,
          settingsUsernameTv);
    }
    // Reached only through a break. getResourceName turns the int id into a full name of the form
    // package:id/entry, so the message shows the id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for whichever view was missing first; for example, a tree without settings_logout_tv
    // yields a message ending in id/settings_logout_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

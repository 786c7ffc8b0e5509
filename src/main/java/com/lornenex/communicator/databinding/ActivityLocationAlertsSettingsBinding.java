/*
 * Gives typed access to the location-alerts settings screen: a main switch with its label and
 * description, a two-option radio group with a description for each option, a background-location
 * note, the toolbar, a progress bar and two ConstraintLayout containers. The inflate overloads
 * parse the layout and hand its root to bind. bind looks up thirteen children one by one, in the
 * order of its id assignments. It builds the binding only when every lookup succeeds, so all
 * public fields are non-null once construction returns. The first absent id aborts the search and
 * is named in a NullPointerException.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityLocationAlertsSettingsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView backgroundLocationDescription;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final TextView mainSwitchDescription;

  @NonNull
  public final TextView mainSwitchLabel;

  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton radioButtonAuto;

  @NonNull
  public final TextView radioButtonAutoDescription;

  @NonNull
  public final RadioButton radioButtonPrompt;

  @NonNull
  public final TextView radioButtonPromptDescription;

  /**
   * radioGroup is found independently of the two RadioButton fields. Each button is located from
   * the screen root, not through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rootLayout is a descendant found by id root_layout. It is not the view returned by getRoot,
   * which is the CoordinatorLayout held in rootView and coordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout settingsContainer;

  /**
   * Several parameters share the TextView type. Passing them in a different order here or in bind
   * would still compile, but would attach the descriptions and label to the wrong fields.
   */
  private ActivityLocationAlertsSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView backgroundLocationDescription, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SwitchCompat mainSwitch, @NonNull TextView mainSwitchDescription,
      @NonNull TextView mainSwitchLabel, @NonNull LayoutToolbarBinding mainToolbar,
      @NonNull ProgressBar progressBar, @NonNull RadioButton radioButtonAuto,
      @NonNull TextView radioButtonAutoDescription, @NonNull RadioButton radioButtonPrompt,
      @NonNull TextView radioButtonPromptDescription, @NonNull RadioGroup radioGroup,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout settingsContainer) {
    this.rootView = rootView;
    this.backgroundLocationDescription = backgroundLocationDescription;
    this.coordinatorLayout = coordinatorLayout;
    this.mainSwitch = mainSwitch;
    this.mainSwitchDescription = mainSwitchDescription;
    this.mainSwitchLabel = mainSwitchLabel;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.radioButtonAuto = radioButtonAuto;
    this.radioButtonAutoDescription = radioButtonAutoDescription;
    this.radioButtonPrompt = radioButtonPrompt;
    this.radioButtonPromptDescription = radioButtonPromptDescription;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.settingsContainer = settingsContainer;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationAlertsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAlertsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the return value as the layout
    // root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_location_alerts_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAlertsSettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.background_location_description;
      TextView backgroundLocationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLocationDescription == null) {
        break missingId;
      }

      // The cast sits after the first lookup. A missing background_location_description is
      // reported even when the root has the wrong type, but later ids are checked only once this
      // ClassCastException risk has passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.main_switch;
      SwitchCompat mainSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.main_switch_description;
      TextView mainSwitchDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainSwitchDescription == null) {
        break missingId;
      }

      id = R.id.main_switch_label;
      TextView mainSwitchLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainSwitchLabel == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar is stored as a LayoutToolbarBinding built from the found view, not as
      // the raw view.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Order matters for error messages. If radio_button_auto and settings_container are both
      // absent, only radio_button_auto is named, because the block is left at the first miss.
      id = R.id.radio_button_auto;
      RadioButton radioButtonAuto = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAuto == null) {
        break missingId;
      }

      id = R.id.radio_button_auto_description;
      TextView radioButtonAutoDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAutoDescription == null) {
        break missingId;
      }

      id = R.id.radio_button_prompt;
      RadioButton radioButtonPrompt = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrompt == null) {
        break missingId;
      }

      id = R.id.radio_button_prompt_description;
      TextView radioButtonPromptDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPromptDescription == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.settings_container;
      ConstraintLayout settingsContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // rootView and coordinatorLayout receive the same object: the cast root and the local taken
      // from it earlier.
      return new ActivityLocationAlertsSettingsBinding((CoordinatorLayout) rootView,
          backgroundLocationDescription, coordinatorLayout, mainSwitch, mainSwitchDescription,
          mainSwitchLabel, binding_mainToolbar, progressBar, radioButtonAuto,
          radioButtonAutoDescription, radioButtonPrompt, radioButtonPromptDescription, radioGroup,
          rootLayout, settingsContainer);
    }
    // The id still holds the last value assigned before the break, which is the lookup that
    // failed. getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

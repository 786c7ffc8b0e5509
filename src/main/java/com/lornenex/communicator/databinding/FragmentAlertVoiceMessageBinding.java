/*
 * Gives typed access to the fourteen views of the alert voice message layout, all found under its
 * RelativeLayout root. Either inflate overload inflates that layout and passes the root to bind.
 * bind looks up each id in turn and casts it to its expected class, and once all are found it
 * passes them to the private constructor. The first id whose lookup returns null ends the search
 * and is reported by name in a NullPointerException, so a returned binding never holds a null
 * view. Besides those final references the class keeps no state.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAlertVoiceMessageBinding {
  /**
   * Exposed only through getRoot; it is the object bind was given, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout audioFilesContainer;

  @NonNull
  public final AutoCompleteTextView audioFilesDropdown;

  @NonNull
  public final TextView audioFilesLabel;

  @NonNull
  public final TextInputLayout audioFilesLayout;

  @NonNull
  public final MaterialButton clearFilesButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout customizeContainer;

  @NonNull
  public final TextView customizeExplanation;

  @NonNull
  public final SwitchMaterial customizeSwitch;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final TextInputEditText editView;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final MaterialButton previewButton;

  @NonNull
  public final MaterialButton recordButton;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private FragmentAlertVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout audioFilesContainer,
      @NonNull AutoCompleteTextView audioFilesDropdown, @NonNull TextView audioFilesLabel,
      @NonNull TextInputLayout audioFilesLayout, @NonNull MaterialButton clearFilesButton,
      @NonNull RelativeLayout contentLayout, @NonNull ConstraintLayout customizeContainer,
      @NonNull TextView customizeExplanation, @NonNull SwitchMaterial customizeSwitch,
      @NonNull TextInputLayout editTextLayout, @NonNull TextInputEditText editView,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull MaterialButton previewButton,
      @NonNull MaterialButton recordButton) {
    this.rootView = rootView;
    this.audioFilesContainer = audioFilesContainer;
    this.audioFilesDropdown = audioFilesDropdown;
    this.audioFilesLabel = audioFilesLabel;
    this.audioFilesLayout = audioFilesLayout;
    this.clearFilesButton = clearFilesButton;
    this.contentLayout = contentLayout;
    this.customizeContainer = customizeContainer;
    this.customizeExplanation = customizeExplanation;
    this.customizeSwitch = customizeSwitch;
    this.editTextLayout = editTextLayout;
    this.editView = editView;
    this.loadingView = loadingView;
    this.previewButton = previewButton;
    this.recordButton = recordButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static FragmentAlertVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, whatever attachToParent says; here parent only informs
    // the root's layout parameters, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_alert_voice_message, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from a layout with these ids, including one not inflated by the
   * methods above.
   */
  @NonNull
  public static FragmentAlertVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and falls through to the error path, with
    // id still naming the lookup that failed.
    missingId: {
      // The order here fixes which id is reported when several are absent: if both
      // audio_files_container and record_button are missing, only audio_files_container is named,
      // because the search stops at the first.
      id = R.id.audio_files_container;
      ConstraintLayout audioFilesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioFilesContainer == null) {
        break missingId;
      }

      id = R.id.audio_files_dropdown;
      // The dropdown is cast to AutoCompleteTextView, so a view of an unrelated class under this
      // id throws ClassCastException instead of the missing-id error.
      AutoCompleteTextView audioFilesDropdown = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (audioFilesDropdown == null) {
        break missingId;
      }

      id = R.id.audio_files_label;
      TextView audioFilesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (audioFilesLabel == null) {
        break missingId;
      }

      id = R.id.audio_files_layout;
      TextInputLayout audioFilesLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioFilesLayout == null) {
        break missingId;
      }

      id = R.id.clear_files_button;
      MaterialButton clearFilesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearFilesButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customize_container;
      ConstraintLayout customizeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customizeContainer == null) {
        break missingId;
      }

      id = R.id.customize_explanation;
      TextView customizeExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customizeExplanation == null) {
        break missingId;
      }

      id = R.id.customize_switch;
      SwitchMaterial customizeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (customizeSwitch == null) {
        break missingId;
      }

      id = R.id.edit_text_layout;
      TextInputLayout editTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextInputEditText editView = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.preview_button;
      MaterialButton previewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      MaterialButton recordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // A root of a class other than RelativeLayout fails here with ClassCastException, only after
      // all lookups have succeeded.
      return new FragmentAlertVoiceMessageBinding((RelativeLayout) rootView, audioFilesContainer,
          audioFilesDropdown, audioFilesLabel, audioFilesLayout, clearFilesButton, contentLayout,
          customizeContainer, customizeExplanation, customizeSwitch, editTextLayout, editView,
          loadingView, previewButton, recordButton);
    }
    // Converts the numeric id to its full resource name for the message; an id these resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the record-audio activity layout, rooted at a CoordinatorLayout, to typed fields. The
 * fields cover the audio file row, an equalizer image, a file name input and its layout, a
 * progress bar, an included toolbar, and preview and record buttons. Both inflate overloads pass
 * the tree to bind. bind resolves eight children by ID in a fixed order, wraps the toolbar in its
 * own binding, and casts the root itself for coordinatorLayout. Any missing ID ends the search
 * with a NullPointerException naming that ID, so a returned binding has every field set.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout audioFileLayout;

  /**
   * The same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView equalizer;

  @NonNull
  public final TextInputEditText fileTextInput;

  @NonNull
  public final TextInputLayout fileTextInputLayout;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * A nested binding for the included toolbar rather than the bare view, built from the view with
   * the main_toolbar ID.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  @NonNull
  public final MaterialButton previewButton;

  @NonNull
  public final MaterialButton recordButton;

  private ActivityRecordAudioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout audioFileLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView equalizer, @NonNull TextInputEditText fileTextInput,
      @NonNull TextInputLayout fileTextInputLayout, @NonNull ProgressBar loadingView,
      @NonNull LayoutToolbarBinding mainToolbar, @NonNull MaterialButton previewButton,
      @NonNull MaterialButton recordButton) {
    this.rootView = rootView;
    this.audioFileLayout = audioFileLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.equalizer = equalizer;
    this.fileTextInput = fileTextInput;
    this.fileTextInputLayout = fileTextInputLayout;
    this.loadingView = loadingView;
    this.mainToolbar = mainToolbar;
    this.previewButton = previewButton;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view explicitly, so passing true with a null parent
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    int id;
    // The search order is audio_file_layout, equalizer, file_text_input, file_text_input_layout,
    // loading_view, main_toolbar, preview_button and record_button. id is updated before each
    // search, so it always names the lookup in progress.
    missingId: {
      id = R.id.audio_file_layout;
      RelativeLayout audioFileLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (audioFileLayout == null) {
        break missingId;
      }

      // The root cast comes after the first lookup. A wrong root type therefore throws a
      // ClassCastException only if audio_file_layout was found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.equalizer;
      ImageView equalizer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.file_text_input;
      // The edit text and its TextInputLayout are looked up separately by their own IDs, and both
      // must exist.
      TextInputEditText fileTextInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fileTextInput == null) {
        break missingId;
      }

      id = R.id.file_text_input_layout;
      TextInputLayout fileTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar in its own binding; any exception from that call propagates
      // before preview_button is searched.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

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

      // All eight looked-up views plus the root are passed in constructor order. The root appears
      // twice, as rootView and as coordinatorLayout.
      return new ActivityRecordAudioBinding((CoordinatorLayout) rootView, audioFileLayout,
          coordinatorLayout, equalizer, fileTextInput, fileTextInputLayout, loadingView,
          binding_mainToolbar, previewButton, recordButton);
    }
    // For example, if every view up to loading_view is found but main_toolbar is missing, id holds
    // main_toolbar and the message names it; the two buttons are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

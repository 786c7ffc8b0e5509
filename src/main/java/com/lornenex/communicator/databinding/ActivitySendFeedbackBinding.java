/*
 * Gives typed, non-null access to the views of the activity_send_feedback layout, which has a
 * RelativeLayout root. It holds a toolbar, a progress bar and a text input layout with its edit
 * field and a message text. The inflate overloads build the tree and hand the root to bind. bind
 * looks up five child IDs in order and casts each to its field type. A missing ID ends with a
 * NullPointerException naming it, and the root is cast to RelativeLayout only once all five are
 * found.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySendFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here main_toolbar is cast straight to the androidx Toolbar. In the select-recipients and
   * select-survey layouts, the same ID is wrapped in a LayoutToolbarBinding instead.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout sendFeedbackLayout;

  @NonNull
  public final TextView sendFeedbackMessage;

  @NonNull
  public final TextInputEditText sendFeedbackText;

  private ActivitySendFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar mainToolbar, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout sendFeedbackLayout, @NonNull TextView sendFeedbackMessage,
      @NonNull TextInputEditText sendFeedbackText) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.progressBar = progressBar;
    this.sendFeedbackLayout = sendFeedbackLayout;
    this.sendFeedbackMessage = sendFeedbackMessage;
    this.sendFeedbackText = sendFeedbackText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; the root is attached by the following
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_send_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break reports the first absent view. If
    // main_toolbar is missing, the other four are never searched and the message names
    // main_toolbar.
    missingId: {
      id = R.id.main_toolbar;
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_feedback_layout;
      TextInputLayout sendFeedbackLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.send_feedback_message;
      TextView sendFeedbackMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.send_feedback_text;
      TextInputEditText sendFeedbackText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all lookups succeed. A root of another type
      // therefore fails with ClassCastException, not a missing-ID error.
      return new ActivitySendFeedbackBinding((RelativeLayout) rootView, mainToolbar, progressBar,
          sendFeedbackLayout, sendFeedbackMessage, sendFeedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

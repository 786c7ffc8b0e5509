/*
 * Binds the account-delete screen: inflate inflates the layout and passes its root to bind, which
 * finds five required children by id and stores them in final fields. The root must be a
 * RelativeLayout, and here the toolbar is bound directly as a Toolbar. If any child is missing,
 * bind throws a NullPointerException naming that view's resource id.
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
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAccountDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityAccountDeleteBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup skips the return and reaches the throw with id set to the view that
    // was not found.
    missingId: {
      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_feedback_layout;
      TextInputLayout sendFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.send_feedback_message;
      TextView sendFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackMessage == null) {
        break missingId;
      }

      id = R.id.send_feedback_text;
      TextInputEditText sendFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityAccountDeleteBinding((RelativeLayout) rootView, mainToolbar, progressBar,
          sendFeedbackLayout, sendFeedbackMessage, sendFeedbackText);
    }
    // Gives the full resource name, in package:type/entry form, for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

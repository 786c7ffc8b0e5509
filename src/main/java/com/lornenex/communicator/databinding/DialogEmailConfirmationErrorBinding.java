/*
 * Wraps the dialog_email_confirmation_error layout, whose RelativeLayout root holds one required
 * TextView for the error message. Inflating returns the layout root, optionally added to a parent.
 * bind fails fast with the resource name if the message view is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class DialogEmailConfirmationErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterEmailErrorMessage;

  private DialogEmailConfirmationErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView enterEmailErrorMessage) {
    this.rootView = rootView;
    this.enterEmailErrorMessage = enterEmailErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailConfirmationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailConfirmationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's own root as the result,
    // while still using the parent for layout params.
    View root = inflater.inflate(R.layout.dialog_email_confirmation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailConfirmationErrorBinding bind(@NonNull View rootView) {
    int id;
    // A single break path serves the one lookup. The throw reports the name from
    // getResources().getResourceName, in the form package:id/enter_email_error_message.
    missingId: {
      id = R.id.enter_email_error_message;
      TextView enterEmailErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterEmailErrorMessage == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or the cast throws.
      return new DialogEmailConfirmationErrorBinding((RelativeLayout) rootView,
          enterEmailErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

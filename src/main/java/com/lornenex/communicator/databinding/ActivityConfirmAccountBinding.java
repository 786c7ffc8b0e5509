/*
 * Wraps the account-confirmation layout, a RelativeLayout holding a login button, a resend button
 * and a text view for the sent email. The inflate methods create the view tree and hand it to
 * bind. bind looks up the three views one after another, returns an instance holding them, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityConfirmAccountBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmAccountReadyLoginButton;

  @NonNull
  public final Button confirmAccountResendButton;

  @NonNull
  public final TextView confirmAccountSentEmailTv;

  private ActivityConfirmAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmAccountReadyLoginButton, @NonNull Button confirmAccountResendButton,
      @NonNull TextView confirmAccountSentEmailTv) {
    this.rootView = rootView;
    this.confirmAccountReadyLoginButton = confirmAccountReadyLoginButton;
    this.confirmAccountResendButton = confirmAccountResendButton;
    this.confirmAccountSentEmailTv = confirmAccountSentEmailTv;
  }

  @NonNull
  public View getRoot() {
    // Returns the same root as getRootLayout, only widened to View for callers that do not need
    // the layout type.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so a null
    // parent together with true ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_confirm_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmAccountBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm_account_ready_login_button;
      // Each lookup first sets id, so a break always leaves id pointing at the view that was not
      // found.
      Button confirmAccountReadyLoginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountReadyLoginButton == null) {
        break missingId;
      }

      id = R.id.confirm_account_resend_button;
      // Example: if only the resend button is missing, the login button lookup succeeds, id
      // becomes R.id.confirm_account_resend_button, and the break sends that id to the error
      // message.
      Button confirmAccountResendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountResendButton == null) {
        break missingId;
      }

      id = R.id.confirm_account_sent_email_tv;
      TextView confirmAccountSentEmailTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmAccountSentEmailTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of any other type throws
      // ClassCastException after all three lookups have succeeded.
      return new ActivityConfirmAccountBinding((RelativeLayout) rootView,
          confirmAccountReadyLoginButton, confirmAccountResendButton, confirmAccountSentEmailTv);
    }
    // This is reached only through a break out of the labeled block; getResourceName gives a
    // readable name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

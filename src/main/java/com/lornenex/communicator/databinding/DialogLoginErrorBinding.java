/*
 * Binds the dialog_login_error layout to its single login_error_message TextView under a
 * RelativeLayout root. Callers inflate or bind once, then reach the message view through the
 * public final field instead of searching the tree again.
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

public final class DialogLoginErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginErrorMessage;

  private DialogLoginErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginErrorMessage) {
    this.rootView = rootView;
    this.loginErrorMessage = loginErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent. parent only shapes the root's layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_login_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginErrorBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches below the root, so a missing message view leaves id set and falls
    // through to the throw with its resource name.
    missingId: {
      id = R.id.login_error_message;
      TextView loginErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginErrorMessage == null) {
        break missingId;
      }

      return new DialogLoginErrorBinding((RelativeLayout) rootView, loginErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

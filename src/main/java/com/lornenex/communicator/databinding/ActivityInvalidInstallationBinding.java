/*
 * Gives typed access to the invalid-installation screen: a title, a message and a button, under a
 * RelativeLayout root. The inflate overloads parse the layout and pass its root to bind. bind
 * finds the three children in the order button, message, title. It builds the binding only when
 * all are found, and otherwise throws naming the first absent id. No field exposes the root;
 * getRoot is the only way to reach it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityInvalidInstallationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton invalidButtonPlayStore;

  @NonNull
  public final TextView invalidMessage;

  @NonNull
  public final TextView invalidTitle;

  private ActivityInvalidInstallationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton invalidButtonPlayStore, @NonNull TextView invalidMessage,
      @NonNull TextView invalidTitle) {
    this.rootView = rootView;
    this.invalidButtonPlayStore = invalidButtonPlayStore;
    this.invalidMessage = invalidMessage;
    this.invalidTitle = invalidTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. It is attached explicitly
    // afterwards, and must then be non-null.
    View root = inflater.inflate(R.layout.activity_invalid_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidInstallationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The search order here sets which id is reported. If the button and the title are both
      // missing, the message names invalid_button_play_store.
      id = R.id.invalid_button_play_store;
      AppCompatButton invalidButtonPlayStore =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (invalidButtonPlayStore == null) {
        break missingId;
      }

      id = R.id.invalid_message;
      TextView invalidMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invalidMessage == null) {
        break missingId;
      }

      id = R.id.invalid_title;
      TextView invalidTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invalidTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing child is therefore reported
      // before a root that is not a RelativeLayout fails with ClassCastException.
      return new ActivityInvalidInstallationBinding((RelativeLayout) rootView,
          invalidButtonPlayStore, invalidMessage, invalidTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

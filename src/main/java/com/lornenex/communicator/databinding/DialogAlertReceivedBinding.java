/*
 * Wraps the dialog_alert_received layout, a RelativeLayout root with a single message TextView.
 * bind looks up the text view by id and casts the root only after finding it; otherwise it throws
 * a NullPointerException naming the missing id.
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

@SuppressWarnings("Convert2Lambda")
public final class DialogAlertReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertReceivedMessageTextView;

  private DialogAlertReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertReceivedMessageTextView) {
    this.rootView = rootView;
    this.alertReceivedMessageTextView = alertReceivedMessageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the labelled block has one exit, and id is assigned before the
   * lookup so the error path can still name it.
   */
  @NonNull
  public static DialogAlertReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_received_message_text_view;
      TextView alertReceivedMessageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertReceivedMessageTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root class raises
      // ClassCastException here.
      return new DialogAlertReceivedBinding((RelativeLayout) rootView,
          alertReceivedMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

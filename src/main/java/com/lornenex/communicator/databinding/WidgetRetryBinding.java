/*
 * Binds the retry button, icon and message of the widget_retry layout. inflate adds the layout's
 * views directly to the given parent and then binds that parent, so the parent is the root
 * returned by getRoot. bind checks the three views in turn and throws for the first one missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetRetryBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final TextView retryMessage;

  private WidgetRetryBinding(@NonNull View rootView, @NonNull MaterialButton retryButton,
      @NonNull ImageView retryIcon, @NonNull TextView retryMessage) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryIcon = retryIcon;
    this.retryMessage = retryMessage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRetryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, since the views are added into it
    // and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent, which is
    // why bind is then called on parent.
    inflater.inflate(R.layout.widget_retry, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRetryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order retry_button, retry_icon, retry_message; if only retry_message is
    // absent, id still equals R.id.retry_message when the block is left, so the error names it.
    missingId: {
      id = R.id.retry_button;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.retry_message;
      TextView retryMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryMessage == null) {
        break missingId;
      }

      return new WidgetRetryBinding(rootView, retryButton, retryIcon, retryMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the disclaimer layout to typed fields. inflate loads the layout and passes its root to
 * bind. bind looks up the accept button, button holder, decline button, disclaimer text and
 * progress bar in that order. It returns a holder only when all five are found; otherwise it
 * throws, naming the first missing id. getRoot returns the top RelativeLayout.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentDisclaimerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final RelativeLayout buttonHolder;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDisclaimerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptButton, @NonNull RelativeLayout buttonHolder,
      @NonNull Button declineButton, @NonNull TextView disclaimerText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonHolder = buttonHolder;
    this.declineButton = declineButton;
    this.disclaimerText = disclaimerText;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params; the flag below decides attachment, and a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first null. If accept_button and decline_button were both absent, only
      // accept_button would appear in the error.
      id = R.id.accept_button;
      Button acceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button_holder;
      RelativeLayout buttonHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      // accept_button and decline_button are both cast to Button, so if their ids were swapped the
      // casts would still pass and each field would hold the other button.
      id = R.id.decline_button;
      Button declineButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_text;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById searches only beneath rootView, so the progress_bar id, also used by
      // other layouts, resolves to this layout's own view.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed; a root of another type
      // throws ClassCastException.
      return new FragmentDisclaimerBinding((RelativeLayout) rootView, acceptButton, buttonHolder,
          declineButton, disclaimerText, progressBar);
    }
    // id holds the failed lookup's id, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

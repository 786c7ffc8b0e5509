/*
 * Inflates the enter-email layout and binds its email input layout, the autocomplete text field
 * and the next button. inflate always ends in bind, which resolves the three views by id in that
 * order. It throws an exception naming the first one missing, so a returned binding has every
 * field set. The root must be a RelativeLayout and is cast without a check.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEnterEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialAutoCompleteTextView emailTextView;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentEnterEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout emailLayout, @NonNull MaterialAutoCompleteTextView emailTextView,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root; the optional attach is done by hand so
    // that bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      MaterialAutoCompleteTextView emailTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast is unchecked: a root of any other type throws ClassCastException, but only after
      // all three lookups succeed.
      return new FragmentEnterEmailBinding((RelativeLayout) rootView, emailLayout, emailTextView,
          nextButton);
    }
    // Example: if email_layout is present but email_text_view is absent, id still holds
    // email_text_view's id, so the message names that view and next_button is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout consisting solely of a Toolbar, exposing it as recipientActivityToolbar; the
 * field and the root are the same object.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lornenex.communicator.R;

public final class ToolbarRecipientActivityBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar recipientActivityToolbar;

  private ToolbarRecipientActivityBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar recipientActivityToolbar) {
    this.rootView = rootView;
    this.recipientActivityToolbar = recipientActivityToolbar;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public Toolbar getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRecipientActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached toolbar that the caller must place into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRecipientActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_recipient_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRecipientActivityBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Toolbar makes this cast throw ClassCastException, so the layout's
    // root must stay a Toolbar.
    Toolbar recipientActivityToolbar = (Toolbar) rootView;

    return new ToolbarRecipientActivityBinding((Toolbar) rootView, recipientActivityToolbar);
  }
}

/*
 * Binds the toolbar layout, whose root is the Toolbar itself; mainToolbar and the root are one
 * object, found by casting rather than by ID lookup.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lornenex.communicator.R;

public final class LayoutToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar mainToolbar;

  private LayoutToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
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
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated toolbar is returned detached and without parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of producing a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar mainToolbar = (Toolbar) rootView;

    return new LayoutToolbarBinding((Toolbar) rootView, mainToolbar);
  }
}

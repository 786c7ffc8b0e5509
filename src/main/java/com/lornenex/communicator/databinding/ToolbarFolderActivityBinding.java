/*
 * Binds a toolbar layout whose root Toolbar doubles as mainToolbar, so both references point to
 * the same view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lornenex.communicator.R;

public final class ToolbarFolderActivityBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar mainToolbar;

  private ToolbarFolderActivityBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar mainToolbar) {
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
  public static ToolbarFolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFolderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the toolbar is attached below if requested, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_folder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFolderActivityBinding bind(@NonNull View rootView) {
    // Gives a null root an immediate NullPointerException named "rootView" rather than a binding
    // full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Obtained by casting the root, not by ID, so the toolbar's ID in the layout plays no part in
    // binding.
    Toolbar mainToolbar = (Toolbar) rootView;

    return new ToolbarFolderActivityBinding((Toolbar) rootView, mainToolbar);
  }
}

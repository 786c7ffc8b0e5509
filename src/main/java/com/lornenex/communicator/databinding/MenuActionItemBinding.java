/*
 * Binds a menu action item layout consisting of a single MaterialButton root, which is returned
 * both as the root and as menuItemButton.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class MenuActionItemBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton menuItemButton;

  private MenuActionItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton menuItemButton) {
    this.rootView = rootView;
    this.menuItemButton = menuItemButton;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  /**
   * Returns the root as its concrete MaterialButton type; getRoot hands back the same object as a
   * plain View.
   */
  @NonNull
  public MaterialButton getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static MenuActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the button is added to parent, which must
    // then be non-null, before being bound.
    View root = inflater.inflate(R.layout.menu_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuActionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a layout whose root is not a MaterialButton throws
    // ClassCastException here.
    MaterialButton menuItemButton = (MaterialButton) rootView;

    return new MenuActionItemBinding((MaterialButton) rootView, menuItemButton);
  }
}

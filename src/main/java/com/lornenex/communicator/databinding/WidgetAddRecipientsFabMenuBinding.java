/*
 * Binds a floating action menu with three buttons for adding recipients, from a layout inflated
 * straight into a caller's parent. inflate therefore always needs a parent: it inflates into it
 * and then binds the parent itself, so the parent becomes the root. bind can also be called on any
 * view that already contains the four required children.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class WidgetAddRecipientsFabMenuBinding {
  /**
   * Typed as View; after inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton buttonAddContact;

  @NonNull
  public final FloatingActionButton buttonAddGroup;

  @NonNull
  public final FloatingActionButton buttonAddSearch;

  @NonNull
  public final FloatingActionMenu menuAddRecipient;

  private WidgetAddRecipientsFabMenuBinding(@NonNull View rootView,
      @NonNull FloatingActionButton buttonAddContact,
      @NonNull FloatingActionButton buttonAddGroup,
      @NonNull FloatingActionButton buttonAddSearch,
      @NonNull FloatingActionMenu menuAddRecipient) {
    this.rootView = rootView;
    this.buttonAddContact = buttonAddContact;
    this.buttonAddGroup = buttonAddGroup;
    this.buttonAddSearch = buttonAddSearch;
    this.menuAddRecipient = menuAddRecipient;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAddRecipientsFabMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child; the order below decides which ID the error names
    // when several are absent.
    missingId: {
      id = R.id.button_add_contact;
      FloatingActionButton buttonAddContact =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContact == null) {
        break missingId;
      }

      id = R.id.button_add_group;
      FloatingActionButton buttonAddGroup =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGroup == null) {
        break missingId;
      }

      id = R.id.button_add_search;
      FloatingActionButton buttonAddSearch =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddSearch == null) {
        break missingId;
      }

      id = R.id.menu_add_recipient;
      FloatingActionMenu menuAddRecipient =
          (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (menuAddRecipient == null) {
        break missingId;
      }

      // rootView is kept without a cast, since any container type may hold these children.
      return new WidgetAddRecipientsFabMenuBinding(rootView, buttonAddContact, buttonAddGroup,
          buttonAddSearch, menuAddRecipient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetAddRecipientsFabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form of inflate here, so a null parent is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag the inflater adds the inflated views to parent,
    // which is why the lookup that follows searches parent rather than a returned view.
    inflater.inflate(R.layout.widget_add_recipients_fab_menu, parent);
    return bind(parent);
  }
}

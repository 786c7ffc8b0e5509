/*
 * Binds a FloatingActionMenu and two FloatingActionButtons from the clans FAB library to typed
 * fields. inflate attaches the layout's views straight into a caller-given parent and then binds
 * over that parent. As a result, getRoot returns the parent itself, not a newly created view. bind
 * checks the three ids in order and throws on the first one it cannot find under the root.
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

public final class WidgetFabChatParticipantsBinding {
    /**
     * Whatever view bind was given; after inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FloatingActionButton buttonAddContact;

    @NonNull
    public final FloatingActionButton buttonAddGroup;

    @NonNull
    public final FloatingActionMenu menuAddRecipient;

    private WidgetFabChatParticipantsBinding(@NonNull View rootView,
            @NonNull FloatingActionButton buttonAddContact,
            @NonNull FloatingActionButton buttonAddGroup,
            @NonNull FloatingActionMenu menuAddRecipient) {
        this.rootView = rootView;
        this.buttonAddContact = buttonAddContact;
        this.buttonAddGroup = buttonAddGroup;
        this.menuAddRecipient = menuAddRecipient;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView stays a plain View with no cast, so any container holding these three ids can be
     * bound.
     */
    @NonNull
    public static WidgetFabChatParticipantsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // If button_add_contact and button_add_group are found but menu_add_recipient is missing,
        // id is R.id.menu_add_recipient when the block exits.
        missingId: {
            id = R.id.button_add_contact;
            FloatingActionButton buttonAddContact = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddContact == null) {
                break missingId;
            }

            id = R.id.button_add_group;
            FloatingActionButton buttonAddGroup = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddGroup == null) {
                break missingId;
            }

            id = R.id.menu_add_recipient;
            FloatingActionMenu menuAddRecipient = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
            if (menuAddRecipient == null) {
                break missingId;
            }

            return new WidgetFabChatParticipantsBinding(rootView, buttonAddContact, buttonAddGroup,
                    menuAddRecipient);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This is the only inflate method, and it needs a parent because the layout is attached during
     * inflation.
     */
    @NonNull
    public static WidgetFabChatParticipantsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here
        // with a named exception before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag, the inflater attaches the new views to parent. The
        // view it returns is not kept, because bind searches parent.
        inflater.inflate(R.layout.widget_fab_chat_participants, parent);
        // The search covers all of parent's children, so a view that parent already held with one
        // of these ids can be matched in place of a new one.
        return bind(parent);
    }
}

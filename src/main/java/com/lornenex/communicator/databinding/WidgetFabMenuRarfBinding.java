/*
 * Binds one FloatingActionMenu and seven FloatingActionButtons from the clans FAB library to typed
 * fields. inflate attaches the layout into a caller-given parent and then binds over that parent,
 * so getRoot returns the parent. bind searches the eight ids in a fixed, alphabetical order and
 * throws on the first one missing. Lookups reach views at any depth below the root, so buttons
 * nested inside the menu are still found.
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

public final class WidgetFabMenuRarfBinding {
    /**
     * The view bind ran over; after inflate this is the caller's parent, not a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    /**
     * All seven buttons share one type, so if two ids were swapped the binding would still
     * succeed, with the fields pointing at each other's views.
     */
    @NonNull
    public final FloatingActionButton forwardAlert;

    @NonNull
    public final FloatingActionButton forwardChat;

    /**
     * The only field that is a menu rather than a button; it is looked up third, between
     * forward_chat and reply_alert.
     */
    @NonNull
    public final FloatingActionMenu rarfSendOptions;

    @NonNull
    public final FloatingActionButton replyAlert;

    @NonNull
    public final FloatingActionButton replyAllAlert;

    @NonNull
    public final FloatingActionButton replyAllChat;

    @NonNull
    public final FloatingActionButton replyChat;

    @NonNull
    public final FloatingActionButton resendAlert;

    /**
     * Arguments are in the same alphabetical order as the lookups; because seven of them share a
     * type, a swap here would compile without error.
     */
    private WidgetFabMenuRarfBinding(@NonNull View rootView,
            @NonNull FloatingActionButton forwardAlert, @NonNull FloatingActionButton forwardChat,
            @NonNull FloatingActionMenu rarfSendOptions, @NonNull FloatingActionButton replyAlert,
            @NonNull FloatingActionButton replyAllAlert,
            @NonNull FloatingActionButton replyAllChat, @NonNull FloatingActionButton replyChat,
            @NonNull FloatingActionButton resendAlert) {
        this.rootView = rootView;
        this.forwardAlert = forwardAlert;
        this.forwardChat = forwardChat;
        this.rarfSendOptions = rarfSendOptions;
        this.replyAlert = replyAlert;
        this.replyAllAlert = replyAllAlert;
        this.replyAllChat = replyAllChat;
        this.replyChat = replyChat;
        this.resendAlert = resendAlert;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * rootView needs no particular class; only the eight ids and their types below it matter.
     */
    @NonNull
    public static WidgetFabMenuRarfBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Only the first gap is reported. Example: if both forward_alert and reply_chat are
        // missing, the block exits at the first lookup, so the message names forward_alert, and
        // reply_chat shows up only after that one is fixed.
        missingId: {
            id = R.id.forward_alert;
            FloatingActionButton forwardAlert = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (forwardAlert == null) {
                break missingId;
            }

            id = R.id.forward_chat;
            FloatingActionButton forwardChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (forwardChat == null) {
                break missingId;
            }

            id = R.id.rarf_send_options;
            FloatingActionMenu rarfSendOptions = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
            if (rarfSendOptions == null) {
                break missingId;
            }

            id = R.id.reply_alert;
            FloatingActionButton replyAlert = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (replyAlert == null) {
                break missingId;
            }

            id = R.id.reply_all_alert;
            FloatingActionButton replyAllAlert = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (replyAllAlert == null) {
                break missingId;
            }

            id = R.id.reply_all_chat;
            FloatingActionButton replyAllChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (replyAllChat == null) {
                break missingId;
            }

            id = R.id.reply_chat;
            FloatingActionButton replyChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (replyChat == null) {
                break missingId;
            }

            id = R.id.resend_alert;
            FloatingActionButton resendAlert = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (resendAlert == null) {
                break missingId;
            }

            return new WidgetFabMenuRarfBinding(rootView, forwardAlert, forwardChat, rarfSendOptions,
                    replyAlert, replyAllAlert, replyAllChat, replyChat, resendAlert);
        }
        // The full resource name, such as package:id/forward_alert, is resolved from the id left
        // by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a parent, since the layout is attached to it during inflation and then searched.
     */
    @NonNull
    public static WidgetFabMenuRarfBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null at run time before inflation; the annotation alone does not.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent because a parent is given and no attach flag is passed.
        inflater.inflate(R.layout.widget_fab_menu_rarf, parent);
        // Because the search is over parent, any view that parent already held with one of these
        // ids can be bound in place of the new one.
        return bind(parent);
    }
}

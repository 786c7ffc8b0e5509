/*
 * Binds a header made of one ImageView and one TextView to typed fields. inflate attaches the
 * layout into a given parent and binds over that parent, so the binding's root is the caller's
 * container. bind looks up header_icon first and then header_text, and it throws on the first one
 * absent.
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

public final class WidgetHeaderBinding {
    /**
     * The view passed to bind; after inflate this is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView headerText;

    private WidgetHeaderBinding(@NonNull View rootView, @NonNull ImageView headerIcon,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Any view with these two ids below it can be bound; the root's own class is not checked.
     */
    @NonNull
    public static WidgetHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Example: when header_icon is present but header_text is not, id is R.id.header_text at
        // the break, and the message names that id.
        missingId: {
            id = R.id.header_icon;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new WidgetHeaderBinding(rootView, headerIcon, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is refused at run time before inflation; @NonNull alone does not prevent
        // one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the header into parent, and the result is ignored because bind searches parent
        // directly.
        inflater.inflate(R.layout.widget_header, parent);
        return bind(parent);
    }
}

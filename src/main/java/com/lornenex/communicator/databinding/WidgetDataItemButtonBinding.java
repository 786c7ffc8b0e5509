/*
 * Binds a list-row layout, whose root is a RelativeLayout, to typed fields for nine children, one
 * of them a MaterialButton. Both inflate overloads create the row and pass it to bind. bind
 * resolves every child under the root in a fixed order and then calls the private constructor. A
 * row that already exists can be handed to bind directly. A missing child ends the process with a
 * NullPointerException that names its id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetDataItemButtonBinding {
    /**
     * Both getRoot and rootLayout return this object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    /**
     * The one MaterialButton in the row; the lookup below casts to that class, so a plain Button
     * with this id fails with ClassCastException.
     */
    @NonNull
    public final MaterialButton itemButton;

    @NonNull
    public final ImageView itemClickIcon;

    @NonNull
    public final TextView itemMainText;

    @NonNull
    public final View itemRequiredIndicator;

    @NonNull
    public final TextView itemSecondaryText;

    @NonNull
    public final ConstraintLayout itemTextContainer;

    @NonNull
    public final TextView itemTitleText;

    @NonNull
    public final ImageView itemTypeIcon;

    /**
     * The root itself, not a separately found child.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private WidgetDataItemButtonBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull MaterialButton itemButton, @NonNull ImageView itemClickIcon,
            @NonNull TextView itemMainText, @NonNull View itemRequiredIndicator,
            @NonNull TextView itemSecondaryText, @NonNull ConstraintLayout itemTextContainer,
            @NonNull TextView itemTitleText, @NonNull ImageView itemTypeIcon,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemButton = itemButton;
        this.itemClickIcon = itemClickIcon;
        this.itemMainText = itemMainText;
        this.itemRequiredIndicator = itemRequiredIndicator;
        this.itemSecondaryText = itemSecondaryText;
        this.itemTextContainer = itemTextContainer;
        this.itemTitleText = itemTitleText;
        this.itemTypeIcon = itemTypeIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * After an unattached inflate, the caller still has to add this root to a parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not applied until the row is
     * added to a parent.
     */
    @NonNull
    public static WidgetDataItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; with null, addView throws a
     * NullPointerException.
     */
    @NonNull
    public static WidgetDataItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the new row and not parent, which
        // bind would otherwise search instead.
        View root = inflater.inflate(R.layout.widget_data_item_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout for the casts at the end to succeed. The children can sit
     * at any depth below it.
     */
    @NonNull
    public static WidgetDataItemButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Each break leaves id holding the lookup that failed. Example: if divider is found but
        // item_button is absent, the block exits with id equal to R.id.item_button, and the later
        // lookups are never run.
        missingId: {
            id = R.id.divider;
            // The search covers only views below rootView, so an id carried by the root itself is
            // never found here.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item_button;
            MaterialButton itemButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            id = R.id.item_click_icon;
            ImageView itemClickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemClickIcon == null) {
                break missingId;
            }

            id = R.id.item_main_text;
            TextView itemMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemMainText == null) {
                break missingId;
            }

            id = R.id.item_required_indicator;
            View itemRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemRequiredIndicator == null) {
                break missingId;
            }

            id = R.id.item_secondary_text;
            TextView itemSecondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSecondaryText == null) {
                break missingId;
            }

            id = R.id.item_text_container;
            ConstraintLayout itemTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemTextContainer == null) {
                break missingId;
            }

            id = R.id.item_title_text;
            TextView itemTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitleText == null) {
                break missingId;
            }

            id = R.id.item_type_icon;
            ImageView itemTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemTypeIcon == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search does not return the
            // root.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new WidgetDataItemButtonBinding((RelativeLayout) rootView, divider, itemButton,
                    itemClickIcon, itemMainText, itemRequiredIndicator, itemSecondaryText,
                    itemTextContainer, itemTitleText, itemTypeIcon, rootLayout);
        }
        // The resolved name, such as package:id/item_button, makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the failure is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

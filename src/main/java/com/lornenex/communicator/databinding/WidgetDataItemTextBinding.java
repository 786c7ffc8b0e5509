/*
 * Binds a list-row layout, whose root is a RelativeLayout, to typed fields for eight child views,
 * with no button and no editable text. Both inflate overloads create the row and pass it to bind.
 * bind looks up each child under the root in a fixed order, then calls the private constructor. A
 * row that already exists can also go straight to bind. The first child that cannot be found stops
 * the build with a NullPointerException naming its id.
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

public final class WidgetDataItemTextBinding {
    /**
     * The root passed to bind; rootLayout is the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView itemClickIcon;

    /**
     * Text children are typed only as TextView, so an EditText or Button with this id also passes
     * the cast.
     */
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
     * Comes from the root rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Private; bind only reaches it after all eight lookups have returned a view.
     */
    private WidgetDataItemTextBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView itemClickIcon, @NonNull TextView itemMainText,
            @NonNull View itemRequiredIndicator, @NonNull TextView itemSecondaryText,
            @NonNull ConstraintLayout itemTextContainer, @NonNull TextView itemTitleText,
            @NonNull ImageView itemTypeIcon, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemClickIcon = itemClickIcon;
        this.itemMainText = itemMainText;
        this.itemRequiredIndicator = itemRequiredIndicator;
        this.itemSecondaryText = itemSecondaryText;
        this.itemTextContainer = itemTextContainer;
        this.itemTitleText = itemTitleText;
        this.itemTypeIcon = itemTypeIcon;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are lost until the caller adds the row to a
     * container.
     */
    @NonNull
    public static WidgetDataItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is needed when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static WidgetDataItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the result the row itself; with attachToRoot true it would be
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.widget_data_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any RelativeLayout whose descendants carry these eight ids can be bound; a root of another
     * type makes the final cast throw ClassCastException.
     */
    @NonNull
    public static WidgetDataItemTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Example: with every child present except item_title_text, the seventh lookup breaks out
        // with id equal to R.id.item_title_text, and item_type_icon is never searched.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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

            // Taken from the root, because the child search cannot return the root view.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new WidgetDataItemTextBinding((RelativeLayout) rootView, divider, itemClickIcon,
                    itemMainText, itemRequiredIndicator, itemSecondaryText, itemTextContainer,
                    itemTitleText, itemTypeIcon, rootLayout);
        }
        // The full resource name, for example package:id/item_title_text, is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

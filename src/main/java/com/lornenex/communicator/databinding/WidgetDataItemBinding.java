/*
 * Binds a list-row layout, whose root is a RelativeLayout, to typed references for its nine child
 * views, so callers reach them as fields instead of searching by id. Both inflate overloads create
 * the row and pass it to bind. bind resolves each child under the root and then calls the private
 * constructor. bind can also be called on a row that already exists. All fields are final, so a
 * binding keeps pointing at the views of the one row it was built from.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetDataItemBinding {
    /**
     * The root that was inflated or bound; rootLayout refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView itemClickIcon;

    @NonNull
    public final View itemRequiredIndicator;

    @NonNull
    public final TextView itemSecondaryTextView;

    /**
     * The only EditText in this binding; every other text child is a plain TextView.
     */
    @NonNull
    public final EditText itemText;

    @NonNull
    public final ConstraintLayout itemTextContainer;

    @NonNull
    public final TextView itemTextView;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final ImageView itemTypeIcon;

    /**
     * Same instance as rootView and the value of getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Private so that bind is the only way to build an instance, and bind only reaches this call
     * once every view has been found.
     */
    private WidgetDataItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
            @NonNull ImageView itemClickIcon, @NonNull View itemRequiredIndicator,
            @NonNull TextView itemSecondaryTextView, @NonNull EditText itemText,
            @NonNull ConstraintLayout itemTextContainer, @NonNull TextView itemTextView,
            @NonNull TextView itemTitle, @NonNull ImageView itemTypeIcon,
            @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemClickIcon = itemClickIcon;
        this.itemRequiredIndicator = itemRequiredIndicator;
        this.itemSecondaryTextView = itemSecondaryTextView;
        this.itemText = itemText;
        this.itemTextContainer = itemTextContainer;
        this.itemTextView = itemTextView;
        this.itemTitle = itemTitle;
        this.itemTypeIcon = itemTypeIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * A caller that inflated with attachToParent false must add this root to a parent itself.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent there is nothing to build layout params from, so the layout_ attributes on
     * the root are dropped until the caller adds the row somewhere.
     */
    @NonNull
    public static WidgetDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root even when it is not
     * attached. attachToParent true needs a non-null parent, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static WidgetDataItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the new row itself rather than parent;
        // otherwise bind would run over the parent. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.widget_data_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry these ids. The root must be a RelativeLayout, or
     * the casts at the end throw ClassCastException.
     */
    @NonNull
    public static WidgetDataItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A break out of this labelled block skips the return and lands on the throw, with id
        // still set to the lookup that failed. Example: if divider and item_click_icon are found
        // but item_required_indicator is not, id equals R.id.item_required_indicator when the
        // break fires.
        missingId: {
            id = R.id.divider;
            // findChildViewById searches the root's children and their descendants, but it never
            // matches the root itself.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item_click_icon;
            // A child that has this id but a different class makes the cast throw
            // ClassCastException instead of taking the break.
            ImageView itemClickIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemClickIcon == null) {
                break missingId;
            }

            id = R.id.item_required_indicator;
            View itemRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
            if (itemRequiredIndicator == null) {
                break missingId;
            }

            id = R.id.item_secondary_text_view;
            TextView itemSecondaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemSecondaryTextView == null) {
                break missingId;
            }

            id = R.id.item_text;
            EditText itemText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.item_text_container;
            ConstraintLayout itemTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemTextContainer == null) {
                break missingId;
            }

            id = R.id.item_text_view;
            TextView itemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_type_icon;
            ImageView itemTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemTypeIcon == null) {
                break missingId;
            }

            // Taken straight from the root instead of being looked up by id, because the child
            // search would never return the root itself.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new WidgetDataItemBinding((RelativeLayout) rootView, divider, itemClickIcon,
                    itemRequiredIndicator, itemSecondaryTextView, itemText, itemTextContainer,
                    itemTextView, itemTitle, itemTypeIcon, rootLayout);
        }
        // getResourceName gives the full name, in the form package:id/item_title, so the message
        // names the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown although no null was dereferenced; code that wants to
        // handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

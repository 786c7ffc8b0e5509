/*
 * Gives typed access to the views of the activity_facility_details layout, so callers need no
 * repeated findViewById calls. Both inflate overloads build the layout with a LayoutInflater and
 * pass the new root to bind. bind finds each required child by id and wraps the included toolbar
 * in its own LayoutToolbarBinding. Only once every child is found does it call the private
 * constructor, which stores them in final fields. If any child is absent, bind throws a
 * NullPointerException that names the view's resource, so a partly filled binding is never
 * returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;

public final class ActivityFacilityDetailsBinding {
    /**
     * Root of the inflated layout. It is kept private and reached only through getRoot or
     * getRootLayout, which both return this same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView facilityIcon;

    @NonNull
    public final TextView facilityName;

    @NonNull
    public final RecyclerView listView;

    /**
     * Holds a binding for the included toolbar layout rather than a plain View, so the toolbar's
     * own children are reached through this object's fields.
     */
    @NonNull
    public final LayoutToolbarBinding mainToolbar;

    /**
     * A project widget, TextProgressBar, found like every other child. bind's cast fails if the
     * layout declares a different class under this id.
     */
    @NonNull
    public final TextProgressBar progressBar;

    @NonNull
    public final RelativeLayout scrollContainer;

    @NonNull
    public final View titleDivider;

    private ActivityFacilityDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView facilityIcon, @NonNull TextView facilityName,
            @NonNull RecyclerView listView, @NonNull LayoutToolbarBinding mainToolbar,
            @NonNull TextProgressBar progressBar, @NonNull RelativeLayout scrollContainer,
            @NonNull View titleDivider) {
        this.rootView = rootView;
        this.facilityIcon = facilityIcon;
        this.facilityName = facilityName;
        this.listView = listView;
        this.mainToolbar = mainToolbar;
        this.progressBar = progressBar;
        this.scrollContainer = scrollContainer;
        this.titleDivider = titleDivider;
    }

    /**
     * Returns the root typed as View for APIs such as setContentView. It delegates to
     * getRootLayout, so both getters always return the same instance.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, so parent only supplies layout
     * parameters. When the flag is true the root is then added by hand, which requires parent to
     * be non-null.
     */
    @NonNull
    public static ActivityFacilityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_facility_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacilityDetailsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and falls
        // to the throw below. For example, if facilityIcon is found but facilityName is not, the
        // break leaves id at R.id.facilityName and the message names that view.
        missingId: {
            id = R.id.facilityIcon;
            ImageView facilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (facilityIcon == null) {
                break missingId;
            }

            id = R.id.facilityName;
            TextView facilityName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (facilityName == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is known to be non-null. It gives the included
            // layout its own binding object, which is stored in mainToolbar.
            LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

            id = R.id.progress_bar;
            TextProgressBar progressBar = (TextProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.titleDivider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all seven children are found.
            // A root of another type therefore fails with ClassCastException rather than with the
            // missing-view message.
            return new ActivityFacilityDetailsBinding((CoordinatorLayout) rootView, facilityIcon,
                    facilityName, listView, binding_mainToolbar, progressBar, scrollContainer,
                    titleDivider);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // exception text points at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

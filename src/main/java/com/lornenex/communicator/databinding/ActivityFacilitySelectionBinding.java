/*
 * Gives typed access to the views of the activity_facility_selection layout. The inflate overloads
 * create the layout and pass the root to bind, which checks the root's type first and then finds
 * each required child in a fixed order. Two children are included layouts, the toolbar and the
 * search bar, and each is wrapped in its own binding class. The private constructor runs only
 * after every lookup succeeds. A missing child raises a NullPointerException naming that child's
 * resource, so callers either get a complete binding or an exception.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityFacilitySelectionBinding {
    /**
     * Root of the inflated layout. getRoot and getRootLayout both return it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView: bind assigns the cast root to this field and also passes it as
     * the root.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final RecyclerView facilitiesList;

    /**
     * Binding for the included toolbar layout, created from the view found under main_toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding mainToolbar;

    @NonNull
    public final FrameLayout mapFragment;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Binding for the included search bar layout. Its children are reached through
     * SearchBarLayoutBinding's fields rather than through this class.
     */
    @NonNull
    public final SearchBarLayoutBinding searchBarLayout;

    private ActivityFacilitySelectionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView emptyImage,
            @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
            @NonNull RecyclerView facilitiesList, @NonNull LayoutToolbarBinding mainToolbar,
            @NonNull FrameLayout mapFragment, @NonNull ProgressBar progressBar,
            @NonNull SearchBarLayoutBinding searchBarLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
        this.emptyView = emptyView;
        this.facilitiesList = facilitiesList;
        this.mainToolbar = mainToolbar;
        this.mapFragment = mapFragment;
        this.progressBar = progressBar;
        this.searchBarLayout = searchBarLayout;
    }

    /**
     * Returns the root as a plain View by delegating to getRootLayout, so both getters return one
     * instance.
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
    public static ActivityFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout parameters, because attach is always false
     * there. It is added explicitly afterwards, and only when attachToParent is true; in that case
     * parent must not be null.
     */
    @NonNull
    public static ActivityFacilitySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_facility_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacilitySelectionBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // A failed lookup breaks out of this block to the throw below, leaving id at the view that
        // could not be found.
        missingId: {
            // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails
            // at once with ClassCastException, even if its children are all present.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.empty_image;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.empty_view;
            RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.facilities_list;
            RecyclerView facilitiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (facilitiesList == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // Runs only after mainToolbar is confirmed non-null. It turns the included toolbar
            // into its own binding object.
            LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

            id = R.id.map_fragment;
            FrameLayout mapFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_bar_layout;
            View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLayout == null) {
                break missingId;
            }
            // Wraps the search bar's included layout the same way. It runs after the null check,
            // so bind never receives a null view.
            SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

            // The root is passed twice, once as rootView and once as coordinatorLayout, so both
            // fields point to one view.
            return new ActivityFacilitySelectionBinding((CoordinatorLayout) rootView, coordinatorLayout, emptyImage,
                    emptyMessage, emptyView, facilitiesList, binding_mainToolbar, mapFragment,
                    progressBar, binding_searchBarLayout);
        }
        // Converts the id left by the break into its full resource name, so the error message
        // shows which layout entry is missing, for example the empty_view entry when that lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_incident_events layout, whose root is the
 * project's AppDrawerLayout. The inflate overloads create the layout and pass the root to bind.
 * bind finds the coordinator layout, progress bar, tabs and ViewPager2 by id, and wraps the
 * included toolbar and search bar layouts in their own bindings. The private constructor runs only
 * after every required child is found. A missing child makes bind throw a NullPointerException
 * that names the child's resource.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.drawer.AppDrawerLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIncidentEventsBinding {
    /**
     * Root of the layout, typed as AppDrawerLayout and returned by getRootLayout.
     */
    @NonNull
    private final AppDrawerLayout rootView;

    /**
     * A child found under coordinator_layout. Unlike sibling screens, it is not the root itself.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The same object as rootView, since bind stores the cast root in both fields.
     */
    @NonNull
    public final AppDrawerLayout drawerLayout;

    /**
     * Binding for the included toolbar layout, built from the view found under main_toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding mainToolbar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Binding for the included search bar layout. Its children are reached through
     * SearchBarLayoutBinding.
     */
    @NonNull
    public final SearchBarLayoutBinding searchBarLayout;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewpager;

    private ActivityIncidentEventsBinding(@NonNull AppDrawerLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppDrawerLayout drawerLayout, @NonNull LayoutToolbarBinding mainToolbar,
            @NonNull ProgressBar progressBar, @NonNull SearchBarLayoutBinding searchBarLayout,
            @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.mainToolbar = mainToolbar;
        this.progressBar = progressBar;
        this.searchBarLayout = searchBarLayout;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    /**
     * Returns the root as a View through getRootLayout, so both getters give one instance.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public AppDrawerLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach false. The root is added afterwards only when
     * attachToParent is true, and in that case parent must not be null.
     */
    @NonNull
    public static ActivityIncidentEventsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_incident_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentEventsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Each null lookup breaks out to the throw below, with id still holding the id that
        // failed.
        missingId: {
            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The root is cast after coordinator_layout is found. A wrong root type fails with
            // ClassCastException only if that first lookup succeeded.
            AppDrawerLayout drawerLayout = (AppDrawerLayout) rootView;

            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // Runs after the null check, so LayoutToolbarBinding.bind always receives the found
            // toolbar view.
            LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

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
            // Wraps the included search bar layout in its own binding after confirming the view
            // exists.
            SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root fills both the rootView and drawerLayout parameters, so the two fields
            // refer to one view.
            return new ActivityIncidentEventsBinding((AppDrawerLayout) rootView, coordinatorLayout,
                    drawerLayout, binding_mainToolbar, progressBar, binding_searchBarLayout, tabs,
                    viewpager);
        }
        // Converts the id that failed into its full resource name. For example, a missing
        // viewpager child yields a message naming the viewpager entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

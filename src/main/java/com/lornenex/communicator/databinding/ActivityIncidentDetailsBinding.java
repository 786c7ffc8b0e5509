/*
 * Gives typed access to the views of the activity_incident_details layout: a floating action
 * button, its container, a toolbar, tabs and a ViewPager2. The inflate overloads create the layout
 * and pass its root to bind. bind finds each required child by id and uses the root as
 * coordinatorLayout, then calls the private constructor. Unlike the other screens, the toolbar
 * here is a plain Toolbar view rather than an included-layout binding. A missing child causes a
 * NullPointerException that names the child's resource.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornenex.communicator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIncidentDetailsBinding {
    /**
     * Root of the layout, exposed through getRoot and getRootLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addActivity;

    /**
     * The same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RelativeLayout fabContainer;

    /**
     * A Toolbar found directly by id, not a LayoutToolbarBinding. Callers use it as a view, with
     * no separate binding object.
     */
    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityIncidentDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton addActivity,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull RelativeLayout fabContainer, @NonNull Toolbar mainToolbar,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addActivity = addActivity;
        this.coordinatorLayout = coordinatorLayout;
        this.fabContainer = fabContainer;
        this.mainToolbar = mainToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false for the inflater. When attachToParent is true the root is added by
     * hand, which needs a non-null parent.
     */
    @NonNull
    public static ActivityIncidentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_incident_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentDetailsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Breaking out of this block skips the return and goes to the throw below, with id left at
        // the view that could not be found.
        missingId: {
            id = R.id.add_activity;
            FloatingActionButton addActivity = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (addActivity == null) {
                break missingId;
            }

            // The root is cast only after add_activity has been found. A root of the wrong type
            // fails here with ClassCastException unless that first lookup has already failed.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.fab_container;
            RelativeLayout fabContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fabContainer == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            // The cast requires the view under main_toolbar to be a Toolbar from
            // androidx.appcompat. The platform android.widget.Toolbar would fail this cast.
            Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root fills both the rootView and coordinatorLayout parameters, so these fields
            // always share one view.
            return new ActivityIncidentDetailsBinding((CoordinatorLayout) rootView, addActivity,
                    coordinatorLayout, fabContainer, mainToolbar, tabLayout, viewPager);
        }
        // Turns the id that failed into its full package:type/entry name. For example, if
        // tab_layout is missing, that entry appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

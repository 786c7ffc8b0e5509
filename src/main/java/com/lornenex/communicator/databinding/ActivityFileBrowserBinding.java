/*
 * Gives typed access to the views of the activity_file_browser layout. The inflate overloads
 * create the layout and pass the root to bind. bind casts the root, finds eight required children
 * in declaration order, and wraps the included toolbar and search bar layouts in their own
 * bindings. Only then does it call the private constructor. When any child is missing, bind throws
 * a NullPointerException naming that child's resource, so a binding is never returned with a
 * missing view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornenex.communicator.R;

public final class ActivityFileBrowserBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot and
     * getRootLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same view as rootView, because bind stores the cast root in both fields.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final RecyclerView listView;

    /**
     * Binding for the included toolbar, built from the view found under main_toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding mainToolbar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A SwipeRefreshLayout found under refresh_layout. The cast in bind requires the layout to
     * declare that class under this id.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Binding for the included search bar layout. Its own children are reached through
     * SearchBarLayoutBinding.
     */
    @NonNull
    public final SearchBarLayoutBinding searchBarLayout;

    private ActivityFileBrowserBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView emptyImage,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptyMessage,
            @NonNull RecyclerView listView, @NonNull LayoutToolbarBinding mainToolbar,
            @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull SearchBarLayoutBinding searchBarLayout) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
        this.listView = listView;
        this.mainToolbar = mainToolbar;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.searchBarLayout = searchBarLayout;
    }

    /**
     * Returns the root as a View through getRootLayout, so both getters return the same object.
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
    public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself, because attach is passed as false. When
     * attachToParent is true, the root is added afterwards with addView, which needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityFileBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_file_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileBrowserBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw below. id is
        // then still set to the view whose lookup returned null.
        missingId: {
            // Cast before any lookup, so a root that is not a CoordinatorLayout fails with
            // ClassCastException before any child is searched for.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.empty_image;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            View mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }
            // Runs only after the null check above. It makes the included toolbar's own binding,
            // which is stored in mainToolbar.
            LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_bar_layout;
            View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchBarLayout == null) {
                break missingId;
            }
            // Same pattern for the search bar. Because this is the last lookup, a failure inside
            // it comes only after every other child has been found.
            SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

            // The root fills both the rootView and coordinatorLayout parameters, so the two fields
            // always refer to one view.
            return new ActivityFileBrowserBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    emptyImage, emptyLayout, emptyMessage, listView, binding_mainToolbar,
                    progressBar, refreshLayout, binding_searchBarLayout);
        }
        // Turns the id that failed into its full package:type/entry resource name. For instance,
        // if refresh_layout is absent, the message names that entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

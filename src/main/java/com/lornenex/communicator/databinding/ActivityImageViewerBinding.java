/*
 * Gives typed access to the views of the activity_image_viewer layout: a PhotoView, the root
 * FrameLayout, and a toolbar container. The inflate overloads create the layout and pass its root
 * to bind. bind finds the two required children by id and uses the root itself as rootContainer. A
 * missing child makes bind throw a NullPointerException that names the child's resource, so no
 * binding is built without it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageViewerBinding {
    /**
     * Root of the layout, exposed through getRoot and getRootLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView photoView;

    /**
     * The root itself rather than a looked-up child, so it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FrameLayout toolbarContainer;

    private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
            @NonNull PhotoView photoView, @NonNull FrameLayout rootContainer,
            @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.rootContainer = rootContainer;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is only attached when attachToParent is true, through addView, so parent must be
     * non-null in that case.
     */
    @NonNull
    public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewerBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error can name the missing one.
        int id;
        // A failed lookup breaks to the throw below, with id still holding the id that was not
        // found.
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // This cast runs after photo_view is found, so a non-FrameLayout root with no
            // photo_view child fails with the missing-view message, not with ClassCastException.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            return new ActivityImageViewerBinding((FrameLayout) rootView, photoView,
                    rootContainer, toolbarContainer);
        }
        // Turns the id that failed into its full resource name for the exception message, for
        // example the toolbar_container entry when only that lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

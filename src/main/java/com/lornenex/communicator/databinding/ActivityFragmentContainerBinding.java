/*
 * Binds the activity_fragment_container layout, whose root FrameLayout is itself the only exposed
 * view. inflate builds that layout and bind wraps its root, without any child lookups.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornenex.communicator.R;

/**
 * Container class to support holding a single fragment.
 */
public final class ActivityFragmentContainerBinding {
    /**
     * The root FrameLayout, returned by both getRoot and getRootLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same view as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final FrameLayout container;

    private ActivityFragmentContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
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
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is always false for the inflater. The root is added to parent only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
        // Fails early with a NullPointerException whose message is "rootView", before the cast
        // below can throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivityFragmentContainerBinding((FrameLayout) rootView, container);
    }
}

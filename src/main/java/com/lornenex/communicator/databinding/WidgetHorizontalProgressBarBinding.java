/*
 * Binds a layout whose root is a FrameLayout and which holds one ProgressBar. The root is exposed
 * both through getRoot and through the field loading. Both inflate overloads create the layout
 * unattached, attach it by hand if asked, and pass it to bind. bind finds the bar below the root
 * and throws a NullPointerException naming horizontal_progress_bar if it is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetHorizontalProgressBarBinding {
    /**
     * The root passed to bind, which must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar horizontalProgressBar;

    /**
     * The same object as rootView; it is taken from the root, not found by id.
     */
    @NonNull
    public final FrameLayout loading;

    private WidgetHorizontalProgressBarBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar horizontalProgressBar, @NonNull FrameLayout loading) {
        this.rootView = rootView;
        this.horizontalProgressBar = horizontalProgressBar;
        this.loading = loading;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied until the caller adds
     * it to a container.
     */
    @NonNull
    public static WidgetHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws a NullPointerException.
     */
    @NonNull
    public static WidgetHorizontalProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the FrameLayout itself, so bind casts the right view;
        // attaching here would return parent instead.
        View root = inflater.inflate(R.layout.widget_horizontal_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetHorizontalProgressBarBinding bind(@NonNull View rootView) {
        // Keeps the id for the message after the block; with one lookup, it can only be
        // R.id.horizontal_progress_bar.
        int id;
        missingId: {
            id = R.id.horizontal_progress_bar;
            ProgressBar horizontalProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the child search does not return
            // the root view; a root that is not a FrameLayout throws ClassCastException.
            FrameLayout loading = (FrameLayout) rootView;

            return new WidgetHorizontalProgressBarBinding((FrameLayout) rootView,
                    horizontalProgressBar, loading);
        }
        // Resolves the id to a name of the form package:id/horizontal_progress_bar for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

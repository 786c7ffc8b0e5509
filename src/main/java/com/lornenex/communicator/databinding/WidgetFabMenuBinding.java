/*
 * Binds the single FloatingActionMenu of a layout that inflate attaches directly into a given
 * parent, and makes that parent the binding's root. bind fails with a NullPointerException naming
 * fab_menu when no view with that id exists below the root.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.github.clans.fab.FloatingActionMenu;

public final class WidgetFabMenuBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FloatingActionMenu fabMenu;

    private WidgetFabMenuBinding(@NonNull View rootView, @NonNull FloatingActionMenu fabMenu) {
        this.rootView = rootView;
        this.fabMenu = fabMenu;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFabMenuBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so that the throw after the block can name it; with one
        // lookup, it can only be R.id.fab_menu.
        int id;
        missingId: {
            id = R.id.fab_menu;
            FloatingActionMenu fabMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }

            return new WidgetFabMenuBinding(rootView, fabMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetFabMenuBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null check at run time, because the @NonNull annotation alone does not stop a null
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. The returned value is ignored because bind
        // is run on parent, which makes parent what getRoot returns.
        inflater.inflate(R.layout.widget_fab_menu, parent);
        return bind(parent);
    }
}

/*
 * Wraps the fragment_incident_selection layout, whose root is a CoordinatorLayout holding a child
 * fragment container and a content RelativeLayout. inflate creates the tree and passes the root to
 * bind. bind resolves both children by ID, reuses the root as fragmentCoordinator, and throws
 * naming the first missing ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentIncidentSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView childFragment;

  @NonNull
  public final RelativeLayout fragmentContent;

  /**
   * Refers to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  private FragmentIncidentSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView childFragment, @NonNull RelativeLayout fragmentContent,
      @NonNull CoordinatorLayout fragmentCoordinator) {
    this.rootView = rootView;
    this.childFragment = childFragment;
    this.fragmentContent = fragmentContent;
    this.fragmentCoordinator = fragmentCoordinator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the root returned is the layout's own root;
    // a null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_incident_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that comes back null jumps past the return to the exception, and id then
    // names that view.
    missingId: {
      id = R.id.child_fragment;
      FragmentContainerView childFragment = ViewBindings.findChildViewById(rootView, id);
      if (childFragment == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      RelativeLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The root is used directly, because findChildViewById skips the view it is given and
      // searches only below it; a root of another type throws a ClassCastException.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      return new FragmentIncidentSelectionBinding((CoordinatorLayout) rootView, childFragment,
          fragmentContent, fragmentCoordinator);
    }
    // The numeric ID is converted to its resource name so the error message points at the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

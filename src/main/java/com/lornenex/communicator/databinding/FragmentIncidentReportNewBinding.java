/*
 * Wraps the fragment_incident_report_new layout, whose root is a CoordinatorLayout, exposing a
 * child fragment container and a content RelativeLayout. The inflate overloads create the tree and
 * hand its root to bind. bind looks up the two children in order, reuses the root as
 * fragmentCoordinator, and throws naming the first ID it cannot find.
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

public final class FragmentIncidentReportNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView childFragment;

  @NonNull
  public final RelativeLayout fragmentContent;

  /**
   * The same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  private FragmentIncidentReportNewBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentIncidentReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_incident_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentReportNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both children are missing only child_fragment is named in the
    // exception.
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

      // No lookup is made here because findChildViewById searches only descendants and would never
      // match the root itself; the cast fails if the root is not a CoordinatorLayout.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      return new FragmentIncidentReportNewBinding((CoordinatorLayout) rootView, childFragment,
          fragmentContent, fragmentCoordinator);
    }
    // id still holds the failed lookup's ID, which is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

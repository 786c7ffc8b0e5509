/*
 * Binds the poll-responses activity layout: a RecyclerView list, a floating add button and an
 * included toolbar under a RelativeLayout root. Both inflate overloads end in bind. bind searches
 * the children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityPollResponsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView createPollResponsesList;

  @NonNull
  public final FloatingActionButton fabAddButton;

  @NonNull
  public final RelativeLayout mainContent;

  /**
   * A nested binding for the included toolbar, created by LayoutToolbarBinding.bind from the view
   * found under main_toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding mainToolbar;

  private ActivityPollResponsesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView createPollResponsesList,
      @NonNull FloatingActionButton fabAddButton, @NonNull RelativeLayout mainContent,
      @NonNull LayoutToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.createPollResponsesList = createPollResponsesList;
    this.fabAddButton = fabAddButton;
    this.mainContent = mainContent;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only when attachToParent is true; that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_poll_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollResponsesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_poll_responses_list;
      RecyclerView createPollResponsesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (createPollResponsesList == null) {
        break missingId;
      }

      id = R.id.fab_add_button;
      FloatingActionButton fabAddButton =
          (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddButton == null) {
        break missingId;
      }

      // mainContent aliases the root. The cast sits between the lookups, so with a
      // non-RelativeLayout root a missing list or button is reported as a NullPointerException
      // before this cast can throw a ClassCastException.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding. Any failure inside that call escapes
      // this method unchanged.
      LayoutToolbarBinding binding_mainToolbar = LayoutToolbarBinding.bind(mainToolbar);

      return new ActivityPollResponsesBinding((RelativeLayout) rootView, createPollResponsesList,
          fabAddButton, mainContent, binding_mainToolbar);
    }
    // id names the lookup that failed. For example, if create_poll_responses_list is found but
    // fab_add_button is not, the message names fab_add_button and main_toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

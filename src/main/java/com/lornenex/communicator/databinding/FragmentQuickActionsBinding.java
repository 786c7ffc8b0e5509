/*
 * Binds the quick actions layout to typed fields: a BottomAppBar found by ID, and the
 * RelativeLayout root itself. inflate creates the tree and hands it to bind. bind fails with an
 * exception naming the ID when the bar is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.google.android.material.bottomappbar.BottomAppBar;

public final class FragmentQuickActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomAppBar quickActionsBarId;

  /**
   * Refers to the same object as getRoot(), since bind takes it directly from the root.
   */
  @NonNull
  public final RelativeLayout quickActionsContainer;

  private FragmentQuickActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomAppBar quickActionsBarId, @NonNull RelativeLayout quickActionsContainer) {
    this.rootView = rootView;
    this.quickActionsBarId = quickActionsBarId;
    this.quickActionsContainer = quickActionsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent adds the root to parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_actions_bar_id;
      BottomAppBar quickActionsBarId = (BottomAppBar) ViewBindings.findChildViewById(rootView, id);
      if (quickActionsBarId == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root view itself. It cannot be missing,
      // and id stays at the bar's ID.
      RelativeLayout quickActionsContainer = (RelativeLayout) rootView;

      return new FragmentQuickActionsBinding((RelativeLayout) rootView, quickActionsBarId,
          quickActionsContainer);
    }
    // Only the bar lookup can break out of the block, so this message always names the bar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

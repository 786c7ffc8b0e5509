/*
 * Binds the fragment_alert_details_attachments layout, a ScrollView holding a NoScrollRecyclerView
 * grid. Only the grid is searched for; messageDetailsScrollView is the root itself, so the holder
 * has two handles on one ScrollView. bind throws naming grid_view when the grid is absent.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollRecyclerView;

public final class FragmentAlertDetailsAttachmentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NoScrollRecyclerView gridView;

  /**
   * Refers to the same ScrollView as rootView and getRoot.
   */
  @NonNull
  public final ScrollView messageDetailsScrollView;

  private FragmentAlertDetailsAttachmentsBinding(@NonNull ScrollView rootView,
      @NonNull NoScrollRecyclerView gridView, @NonNull ScrollView messageDetailsScrollView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.messageDetailsScrollView = messageDetailsScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The explicit addView means the return value is the
    // ScrollView root either way.
    View root = inflater.inflate(R.layout.fragment_alert_details_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // grid_view is the only id that can reach the throw below.
      id = R.id.grid_view;
      NoScrollRecyclerView gridView = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The scroll view's id is on the root, which findChildViewById does not check, so the root
      // is cast directly. This requires the root to be a ScrollView.
      ScrollView messageDetailsScrollView = (ScrollView) rootView;

      return new FragmentAlertDetailsAttachmentsBinding((ScrollView) rootView, gridView,
          messageDetailsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

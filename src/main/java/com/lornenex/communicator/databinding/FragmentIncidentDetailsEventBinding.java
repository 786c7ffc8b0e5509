/*
 * Inflates the incident details event layout and binds a refreshable RecyclerView, a ProgressBar
 * and an included horizontal progress bar layout. bind resolves the children by id in a fixed
 * order. The included layout is found as a plain View and passed to
 * WidgetHorizontalProgressBarBinding.bind, so its inner views are resolved by that binding. A
 * missing id makes bind throw with that id's resource name.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentIncidentDetailsEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WidgetHorizontalProgressBarBinding horizontalProgress;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentIncidentDetailsEventBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetHorizontalProgressBarBinding horizontalProgress,
      @NonNull RecyclerView listView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.listView = listView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentDetailsEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentDetailsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the new root that bind expects; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_incident_details_event, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentDetailsEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.horizontal_progress;
      View horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before list_view and the rest
      // are checked.
      WidgetHorizontalProgressBarBinding binding_horizontalProgress = WidgetHorizontalProgressBarBinding.bind(horizontalProgress);

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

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

      // The root cast is unchecked; a root that is not a RelativeLayout throws ClassCastException
      // only after every lookup succeeds.
      return new FragmentIncidentDetailsEventBinding((RelativeLayout) rootView,
          binding_horizontalProgress, listView, progressBar, refreshLayout);
    }
    // The id from the failed lookup is reported, so if list_view is missing, progress_bar and
    // refresh_layout are never checked and only list_view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

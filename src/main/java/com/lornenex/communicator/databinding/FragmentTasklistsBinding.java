/*
 * Binds the fragment_tasklists layout to typed fields: an image, a message and their
 * RelativeLayout, a RecyclerView, a SwipeRefreshLayout, and an included progress bar layout that
 * gets its own nested binding. inflate creates the layout and hands the root to bind. bind looks
 * up each child by id in order and throws on the first one that is missing, naming it by resource
 * name. The root itself serves as tasklistsContainer.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornenex.communicator.R;

public final class FragmentTasklistsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Not a view but the nested binding for the included layout; its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final WidgetHorizontalProgressBarBinding loadingListProgressView;

  /**
   * Set by bind to the root view itself, so it is the same object that getRootLayout returns.
   */
  @NonNull
  public final RelativeLayout tasklistsContainer;

  @NonNull
  public final RecyclerView tasklistsList;

  @NonNull
  public final SwipeRefreshLayout tasksSwiperefresh;

  private FragmentTasklistsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyMessage, @NonNull RelativeLayout emptyView,
      @NonNull WidgetHorizontalProgressBarBinding loadingListProgressView,
      @NonNull RelativeLayout tasklistsContainer, @NonNull RecyclerView tasklistsList,
      @NonNull SwipeRefreshLayout tasksSwiperefresh) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.loadingListProgressView = loadingListProgressView;
    this.tasklistsContainer = tasklistsContainer;
    this.tasklistsList = tasklistsList;
    this.tasksSwiperefresh = tasksSwiperefresh;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentTasklistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root afterwards, so bind always sees the layout root;
   * attachToParent true requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentTasklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tasklists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasklistsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_list_progress_view;
      // The included layout's root is found here as a plain View rather than cast to a widget
      // class.
      View loadingListProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingListProgressView == null) {
        break missingId;
      }
      // WidgetHorizontalProgressBarBinding.bind receives the found view as its root; this nested
      // bind runs before tasklists_list and tasks_swiperefresh are looked up.
      WidgetHorizontalProgressBarBinding binding_loadingListProgressView = WidgetHorizontalProgressBarBinding.bind(loadingListProgressView);

      // The root doubles as tasklistsContainer; a root that is not a RelativeLayout throws
      // ClassCastException here, before the last two lookups.
      RelativeLayout tasklistsContainer = (RelativeLayout) rootView;

      id = R.id.tasklists_list;
      RecyclerView tasklistsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tasklistsList == null) {
        break missingId;
      }

      id = R.id.tasks_swiperefresh;
      SwipeRefreshLayout tasksSwiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasksSwiperefresh == null) {
        break missingId;
      }

      return new FragmentTasklistsBinding((RelativeLayout) rootView, emptyImage, emptyMessage,
          emptyView, binding_loadingListProgressView, tasklistsContainer, tasklistsList,
          tasksSwiperefresh);
    }
    // id holds the lookup that broke out, for example R.id.tasks_swiperefresh when only that view
    // is absent, and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the widgets of the nextdoor groups layout: title and instruction text, a
 * search bar with a SearchView, a selected-count label and a RecyclerView list. It also covers an
 * empty-state view, loading indicators and a divider. The inflate methods create the tree and pass
 * its root to bind, which checks thirteen ids in alphabetical order and throws on the first one
 * absent. No public field refers to the root; every one comes from a search beneath it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentAlertNextdoorGroupsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, which must therefore be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agencyName;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final SearchView searchWidget;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout topContainer;

  private FragmentAlertNextdoorGroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agencyName, @NonNull View divider, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull ProgressBar horizontalProgressBar,
      @NonNull TextView instructions, @NonNull RecyclerView listView, @NonNull FrameLayout loading,
      @NonNull RelativeLayout searchBarLayout, @NonNull SearchView searchWidget,
      @NonNull TextView selectedCount, @NonNull LinearLayout titleContainer,
      @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.agencyName = agencyName;
    this.divider = divider;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.horizontalProgressBar = horizontalProgressBar;
    this.instructions = instructions;
    this.listView = listView;
    this.loading = loading;
    this.searchBarLayout = searchBarLayout;
    this.searchWidget = searchWidget;
    this.selectedCount = selectedCount;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertNextdoorGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the three-argument inflate never calls addView
    // on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertNextdoorGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is never left to the inflater and happens
    // through addView below when requested.
    View root = inflater.inflate(R.layout.fragment_alert_nextdoor_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertNextdoorGroupsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the exception can name the
    // view that was missing.
    int id;
    // Each check breaks at once, so a layout missing both divider and loading reports only
    // divider, which is checked earlier.
    missingId: {
      id = R.id.agency_name;
      TextView agencyName = ViewBindings.findChildViewById(rootView, id);
      if (agencyName == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view type carrying this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_widget;
      // The target is the AppCompat SearchView, so a view of another type with this id fails at
      // the assignment with a cast error rather than the missing-view error.
      SearchView searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root is cast to RelativeLayout
      // here.
      return new FragmentAlertNextdoorGroupsBinding((RelativeLayout) rootView, agencyName, divider,
          emptyMessage, emptyView, horizontalProgressBar, instructions, listView, loading,
          searchBarLayout, searchWidget, selectedCount, titleContainer, topContainer);
    }
    // Maps the id left by the failed lookup to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

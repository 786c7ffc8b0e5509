/*
 * Binds the search bar layout, a RelativeLayout holding a SearchView and an included horizontal
 * progress bar that gets its own nested binding. bind finds the included view by ID, binds it
 * through WidgetHorizontalProgressBarBinding.bind, then finds the search view, and builds the
 * object only when both steps succeed.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class SearchBarLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view with ID horizontal_progress, not that view itself.
   */
  @NonNull
  public final WidgetHorizontalProgressBarBinding horizontalProgress;

  @NonNull
  public final SearchView searchWidget;

  private SearchBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetHorizontalProgressBarBinding horizontalProgress,
      @NonNull SearchView searchWidget) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.searchWidget = searchWidget;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public RelativeLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_progress;
      View horizontalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgress == null) {
        break missingId;
      }
      // The nested bind runs before search_widget is checked, so an exception raised inside it
      // propagates from here and the search view is never looked up.
      WidgetHorizontalProgressBarBinding binding_horizontalProgress = WidgetHorizontalProgressBarBinding.bind(horizontalProgress);

      id = R.id.search_widget;
      SearchView searchWidget = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      return new SearchBarLayoutBinding((RelativeLayout) rootView, binding_horizontalProgress,
          searchWidget);
    }
    // Only the two IDs checked in this method reach this message; exceptions thrown by the nested
    // bind are not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search details layout, a CoordinatorLayout root holding a refreshable list, a progress
 * bar, a container, an icon and a name label, to typed fields. inflate builds the tree and passes
 * it to bind. bind looks up six children by ID in a fixed order, reuses the root as
 * fragmentCoordinator, and throws, naming the first ID it could not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentSearchDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final SwipeRefreshLayout detailsRefreshLayout;

  /**
   * The same object as rootView. bind assigns it from the root rather than finding it by ID.
   */
  @NonNull
  public final CoordinatorLayout fragmentCoordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout scrollContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchName;

  /**
   * Private, so every instance comes from bind with all seven view fields non-null.
   */
  private FragmentSearchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView detailsList, @NonNull SwipeRefreshLayout detailsRefreshLayout,
      @NonNull CoordinatorLayout fragmentCoordinator, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout scrollContainer, @NonNull ImageView searchIcon,
      @NonNull TextView searchName) {
    this.rootView = rootView;
    this.detailsList = detailsList;
    this.detailsRefreshLayout = detailsRefreshLayout;
    this.fragmentCoordinator = fragmentCoordinator;
    this.progressBar = progressBar;
    this.scrollContainer = scrollContainer;
    this.searchIcon = searchIcon;
    this.searchName = searchName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent. A true
    // attachToParent requires a non-null parent, because the root is added by hand.
    View root = inflater.inflate(R.layout.fragment_search_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order sets which ID is reported. For example, if details_list and search_name
      // are both absent, the error names details_list.
      id = R.id.details_list;
      RecyclerView detailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = R.id.details_refresh_layout;
      SwipeRefreshLayout detailsRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsRefreshLayout == null) {
        break missingId;
      }

      // This line sits between lookups but does not change id, so a failure at progress_bar still
      // reports progress_bar. The cast fails with ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout fragmentCoordinator = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      RelativeLayout scrollContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_name;
      TextView searchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      // Each argument here has already passed its null check, so every field of the new holder is
      // set.
      return new FragmentSearchDetailsBinding((CoordinatorLayout) rootView, detailsList,
          detailsRefreshLayout, fragmentCoordinator, progressBar, scrollContainer, searchIcon,
          searchName);
    }
    // getResourceName turns the ID of the failed lookup into its package:type/entry name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

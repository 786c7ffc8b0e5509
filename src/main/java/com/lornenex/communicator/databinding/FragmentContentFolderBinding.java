/*
 * Binds the content-folder layout. The root RelativeLayout also serves as contentContainer. The
 * list, empty-state views, progress bar and refresh container are looked up by id, and the
 * search-bar and snack-view includes are each wrapped in their own binding. inflate loads the
 * layout and delegates to bind. bind checks ids in field order and throws at the first missing
 * one, naming it, so a returned holder has all of its looked-up fields set.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornenex.communicator.R;

public final class FragmentContentFolderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final SearchBarLayoutBinding searchBarLayout;

  @NonNull
  public final WidgetContentUpdateBinding snackView;

  private FragmentContentFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull RecyclerView contentView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshContainer, @NonNull SearchBarLayoutBinding searchBarLayout,
      @NonNull WidgetContentUpdateBinding snackView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.searchBarLayout = searchBarLayout;
    this.snackView = snackView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the flag below does the attaching, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing id can be reported.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      // These ids mix camelCase (contentView, emptyView) with snake_case (progress_bar,
      // search_bar_layout). Each R.id constant must match its layout id's exact spelling.
      id = R.id.contentView;
      RecyclerView contentView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view at progress_bar must be a ContentLoadingProgressBar or a subclass; a plain
      // ProgressBar there fails the cast instead of producing the missing-view error.
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      // refreshContainer is cast to SwipeRefreshLayout, so the layout's view under this id must be
      // that class or a subclass.
      SwipeRefreshLayout refreshContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      // The include is fetched as a plain View because the holder stores a SearchBarLayoutBinding
      // over it, not the view itself.
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // This nested bind runs before snackView is checked, so any failure inside it surfaces
      // first.
      SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

      id = R.id.snackView;
      View snackView = ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }
      // The snack view is likewise exposed only through its WidgetContentUpdateBinding, and its
      // root view is reached through that binding.
      WidgetContentUpdateBinding binding_snackView = WidgetContentUpdateBinding.bind(snackView);

      // The arguments follow the constructor's parameter order. contentContainer and emptyView are
      // both RelativeLayout, so swapping them would compile but wire the wrong view.
      return new FragmentContentFolderBinding((RelativeLayout) rootView, contentContainer,
          contentView, emptyImage, emptyMessage, emptyView, progressBar, refreshContainer,
          binding_searchBarLayout, binding_snackView);
    }
    // id still holds the failing lookup's id, and getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the poll option detail layout, with its empty state, loading indicator, swipe-refresh
 * container and contact list, to typed fields. Both inflate overloads end in bind. bind checks six
 * IDs in a fixed order and builds the holder only when all six are present, so callers can use
 * every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

/**
 * Holds views that the layout itself owns. Every field is assigned once in the constructor and
 * never changes afterwards.
 */
public final class FragmentPollOptionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ProgressBar loadingMore;

  @NonNull
  public final SwipeRefreshLayout pollOptionDetailSwipeRefresh;

  @NonNull
  public final RecyclerView responseListOfContacts;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentPollOptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyMessage, @NonNull ProgressBar loadingMore,
      @NonNull SwipeRefreshLayout pollOptionDetailSwipeRefresh,
      @NonNull RecyclerView responseListOfContacts) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.loadingMore = loadingMore;
    this.pollOptionDetailSwipeRefresh = pollOptionDetailSwipeRefresh;
    this.responseListOfContacts = responseListOfContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollOptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that the returned view is the layout root. When
    // attachToParent is true it is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poll_option_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollOptionDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several views are missing. For example,
    // if both empty_message and loading_more are absent, the error names empty_message because it
    // is checked first.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loading_more;
      ProgressBar loadingMore = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingMore == null) {
        break missingId;
      }

      id = R.id.poll_option_detail_swipe_refresh;
      SwipeRefreshLayout pollOptionDetailSwipeRefresh =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (pollOptionDetailSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.response_list_of_contacts;
      RecyclerView responseListOfContacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (responseListOfContacts == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // RelativeLayout. None of the lookups above check the root's type.
      return new FragmentPollOptionDetailBinding((RelativeLayout) rootView, emptyImage, emptyLayout,
          emptyMessage, loadingMore, pollOptionDetailSwipeRefresh, responseListOfContacts);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

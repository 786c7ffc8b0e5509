/*
 * Wraps the item_poll_option_detail_header layout, a LinearLayout root with two ImageButtons and a
 * nested LinearLayout, in a holder of final fields. The inflate overloads create the views and
 * pass the root to bind. bind looks up the three children by id in a fixed order and throws a
 * NullPointerException for the first one it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemPollOptionDetailHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton pollResultsSortAlphabetView;

  /**
   * Looked up among the root's descendants, so unlike rootView it is never the root itself, even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout pollResultsSortLayout;

  @NonNull
  public final ImageButton pollResultsSortTimestampView;

  private ItemPollOptionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton pollResultsSortAlphabetView,
      @NonNull LinearLayout pollResultsSortLayout,
      @NonNull ImageButton pollResultsSortTimestampView) {
    this.rootView = rootView;
    this.pollResultsSortAlphabetView = pollResultsSortAlphabetView;
    this.pollResultsSortLayout = pollResultsSortLayout;
    this.pollResultsSortTimestampView = pollResultsSortTimestampView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollOptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollOptionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflater returns the layout root. The parent, when given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_poll_option_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // The order is alphabet view, sort layout, timestamp view. If only the timestamp view is
    // absent, the first two are found and then dropped, and the message names
    // poll_results_sort_timestamp_view.
    missingId: {
      id = R.id.poll_results_sort_alphabet_view;
      ImageButton pollResultsSortAlphabetView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pollResultsSortAlphabetView == null) {
        break missingId;
      }

      id = R.id.poll_results_sort_layout;
      LinearLayout pollResultsSortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pollResultsSortLayout == null) {
        break missingId;
      }

      id = R.id.poll_results_sort_timestamp_view;
      ImageButton pollResultsSortTimestampView = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pollResultsSortTimestampView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed.
      return new ItemPollOptionDetailHeaderBinding((LinearLayout) rootView,
          pollResultsSortAlphabetView, pollResultsSortLayout, pollResultsSortTimestampView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

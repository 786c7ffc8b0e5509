/*
 * Binds the poll result responses layout, a divider, a results list and a header holding a label
 * and a count, to typed fields. inflate builds the tree detached, attaches it only on request,
 * then calls bind. bind looks up five IDs in turn and either returns them all in one holder or
 * throws, naming the first missing ID.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollRecyclerView;

public final class FragmentPollResultResponsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NoScrollRecyclerView pollResultsList;

  @NonNull
  public final TextView totalResponseCount;

  @NonNull
  public final LinearLayout totalResponseHeader;

  @NonNull
  public final TextView totalResponseLabel;

  /**
   * Private, so instances only come from bind, with every field non-null.
   */
  private FragmentPollResultResponsesBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull NoScrollRecyclerView pollResultsList,
      @NonNull TextView totalResponseCount, @NonNull LinearLayout totalResponseHeader,
      @NonNull TextView totalResponseLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.pollResultsList = pollResultsList;
    this.totalResponseCount = totalResponseCount;
    this.totalResponseHeader = totalResponseHeader;
    this.totalResponseLabel = totalResponseLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollResultResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollResultResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_poll_result_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollResultResponsesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block through break with id still holding the searched ID,
    // which the error path below relies on.
    missingId: {
      id = R.id.divider;
      // No cast is needed here because the field is declared as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.poll_results_list;
      NoScrollRecyclerView pollResultsList =
          (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pollResultsList == null) {
        break missingId;
      }

      id = R.id.total_response_count;
      TextView totalResponseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalResponseCount == null) {
        break missingId;
      }

      id = R.id.total_response_header;
      LinearLayout totalResponseHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalResponseHeader == null) {
        break missingId;
      }

      id = R.id.total_response_label;
      TextView totalResponseLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalResponseLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException for any other root
      // type.
      return new FragmentPollResultResponsesBinding((RelativeLayout) rootView, divider,
          pollResultsList, totalResponseCount, totalResponseHeader, totalResponseLabel);
    }
    // getResourceName turns the stored numeric ID into a readable name, and the exception carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

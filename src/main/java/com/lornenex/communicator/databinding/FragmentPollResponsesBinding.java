/*
 * Binds the poll responses layout, a text label and a NoScrollListView, to typed fields. inflate
 * creates the tree and hands it to bind. bind finds both children by ID and throws, naming the ID,
 * as soon as one is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollListView;

public final class FragmentPollResponsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pollResponseText;

  @NonNull
  public final NoScrollListView pollResponsesList;

  /**
   * Private, so both fields are only ever set from views that bind has already found.
   */
  private FragmentPollResponsesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pollResponseText, @NonNull NoScrollListView pollResponsesList) {
    this.rootView = rootView;
    this.pollResponseText = pollResponseText;
    this.pollResponsesList = pollResponsesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A true attachToParent adds the root to parent by hand, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.fragment_poll_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollResponsesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.poll_response_text;
      TextView pollResponseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pollResponseText == null) {
        break missingId;
      }

      id = R.id.poll_responses_list;
      // A view with this ID but of another class fails the cast with ClassCastException, not with
      // the NullPointerException thrown below.
      NoScrollListView pollResponsesList = (NoScrollListView) ViewBindings.findChildViewById(rootView, id);
      if (pollResponsesList == null) {
        break missingId;
      }

      return new FragmentPollResponsesBinding((RelativeLayout) rootView, pollResponseText,
          pollResponsesList);
    }
    // Reached only through a break, so id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one poll-result response row: a chevron icon, count and
 * percentage texts, an option label, a divider and a progress bar. inflate builds the
 * item_poll_result_response layout and hands its root to bind, which finds each child by id and
 * either returns a filled binding or throws a NullPointerException naming the first id it could
 * not find. One field points at the root itself rather than a child. All fields are final and set
 * once in the private constructor.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ItemPollResultResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pollResultResponseChevronIcon;

  @NonNull
  public final TextView pollResultResponseCount;

  @NonNull
  public final View pollResultResponseDivider;

  /**
   * This is the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout pollResultResponseLayout;

  @NonNull
  public final TextView pollResultResponseOption;

  @NonNull
  public final TextView pollResultResponsePercentage;

  @NonNull
  public final ProgressBar pollResultResponseProgress;

  private ItemPollResultResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pollResultResponseChevronIcon,
      @NonNull TextView pollResultResponseCount, @NonNull View pollResultResponseDivider,
      @NonNull ConstraintLayout pollResultResponseLayout,
      @NonNull TextView pollResultResponseOption,
      @NonNull TextView pollResultResponsePercentage,
      @NonNull ProgressBar pollResultResponseProgress) {
    this.rootView = rootView;
    this.pollResultResponseChevronIcon = pollResultResponseChevronIcon;
    this.pollResultResponseCount = pollResultResponseCount;
    this.pollResultResponseDivider = pollResultResponseDivider;
    this.pollResultResponseLayout = pollResultResponseLayout;
    this.pollResultResponseOption = pollResultResponseOption;
    this.pollResultResponsePercentage = pollResultResponsePercentage;
    this.pollResultResponseProgress = pollResultResponseProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResultResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, because the inflater is told not to
    // attach. Attaching happens below, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_poll_result_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultResponseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Any null lookup leaves the block early, so the constructor is reached only when all six
    // children are present.
    missingId: {
      id = R.id.poll_result_response_chevron_icon;
      ImageView pollResultResponseChevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponseChevronIcon == null) {
        break missingId;
      }

      id = R.id.poll_result_response_count;
      TextView pollResultResponseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponseCount == null) {
        break missingId;
      }

      id = R.id.poll_result_response_divider;
      // The divider is kept as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View pollResultResponseDivider = ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponseDivider == null) {
        break missingId;
      }

      // The layout field is the root itself, which is not searched for, because findChildViewById
      // looks only below rootView. No id is set and no null check is made, so a missing child
      // further down is still reported by its own id.
      ConstraintLayout pollResultResponseLayout = (ConstraintLayout) rootView;

      id = R.id.poll_result_response_option;
      TextView pollResultResponseOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponseOption == null) {
        break missingId;
      }

      id = R.id.poll_result_response_percentage;
      TextView pollResultResponsePercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponsePercentage == null) {
        break missingId;
      }

      id = R.id.poll_result_response_progress;
      // A view with this id that is not a ProgressBar throws ClassCastException here, not the
      // missing-view exception.
      ProgressBar pollResultResponseProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pollResultResponseProgress == null) {
        break missingId;
      }

      return new ItemPollResultResponseBinding((ConstraintLayout) rootView,
          pollResultResponseChevronIcon, pollResultResponseCount, pollResultResponseDivider,
          pollResultResponseLayout, pollResultResponseOption, pollResultResponsePercentage,
          pollResultResponseProgress);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

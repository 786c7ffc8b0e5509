/*
 * Binds a date-divider row inflated from widget_chat_date_divider and gives callers typed
 * references to its label and two side views. Both inflate methods build the view tree and hand it
 * to bind, which is the only place instances are created. bind checks each required child and
 * throws, naming the first one it cannot find. The root ConstraintLayout can be reached both
 * through getRoot and through chatDateDivider.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetChatDateDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind sets it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout chatDateDivider;

  @NonNull
  public final TextView chatMessageDate;

  @NonNull
  public final View dateDividerEnd;

  @NonNull
  public final View dateDividerStart;

  private WidgetChatDateDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatDateDivider, @NonNull TextView chatMessageDate,
      @NonNull View dateDividerEnd, @NonNull View dateDividerStart) {
    this.rootView = rootView;
    this.chatDateDivider = chatDateDivider;
    this.chatMessageDate = chatMessageDate;
    this.dateDividerEnd = dateDividerEnd;
    this.dateDividerStart = dateDividerStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatDateDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatDateDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so inflate returns the new root rather than the
    // parent. The parent only supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.widget_chat_date_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatDateDividerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      ConstraintLayout chatDateDivider = (ConstraintLayout) rootView;

      id = R.id.chat_message_date;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. The lookups run in field-name order, so the first missing view is
      // the one reported.
      TextView chatMessageDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDate == null) {
        break missingId;
      }

      id = R.id.date_divider_end;
      View dateDividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerEnd == null) {
        break missingId;
      }

      id = R.id.date_divider_start;
      View dateDividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dateDividerStart == null) {
        break missingId;
      }

      return new WidgetChatDateDividerBinding((ConstraintLayout) rootView, chatDateDivider,
          chatMessageDate, dateDividerEnd, dateDividerStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

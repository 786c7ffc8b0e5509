/*
 * Gives typed access to the widgets of the sent alert recipients layout: a header with two text
 * views, a progress bar and a recipients list under a RelativeLayout root. The inflate methods
 * create the tree and call bind. bind looks up the five children in order and throws naming the
 * first one absent. No field other than the private root refers to the root view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class FragmentAlertSentRecipientsBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view bind receives, so that view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerMessageLeft;

  @NonNull
  public final TextView headerMessageRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recipientsList;

  private FragmentAlertSentRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView headerMessageLeft,
      @NonNull TextView headerMessageRight, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recipientsList) {
    this.rootView = rootView;
    this.header = header;
    this.headerMessageLeft = headerMessageLeft;
    this.headerMessageRight = headerMessageRight;
    this.progressBar = progressBar;
    this.recipientsList = recipientsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertSentRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertSentRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_sent_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertSentRecipientsBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block by break skips the constructor call and leads to the exception below,
    // with id naming the missing view.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_message_left;
      TextView headerMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageLeft == null) {
        break missingId;
      }

      id = R.id.header_message_right;
      TextView headerMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (headerMessageRight == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recipients_list;
      RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups, so a wrong root type shows up
      // only once every child was found.
      return new FragmentAlertSentRecipientsBinding((RelativeLayout) rootView, header,
          headerMessageLeft, headerMessageRight, progressBar, recipientsList);
    }
    // Uses the recorded id to put the missing view's resource name into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

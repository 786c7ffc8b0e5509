/*
 * Gives typed access to the widgets of the alert details severity layout, whose root is a
 * NestedScrollView. Under it are the subject and details text, a content layout, a retry view and
 * a severity list. bind resolves these by id in order and throws naming the first one absent,
 * while the scroll view field is the root itself. Instances come only from inflate or bind, since
 * the constructor is private.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.NoScrollListView;
import com.lornenex.communicator.ui.widget.RetryView;

public final class FragmentAlertDetailsSeverityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to fill it, so that view must be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView alertDetails;

  @NonNull
  public final TextView alertDetailsSubject;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same instance as rootView, filled from the root by bind.
   */
  @NonNull
  public final NestedScrollView messageDetailsScrollView;

  @NonNull
  public final RetryView retryLayout;

  @NonNull
  public final NoScrollListView severityList;

  private FragmentAlertDetailsSeverityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView alertDetails, @NonNull TextView alertDetailsSubject,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView messageDetailsScrollView,
      @NonNull RetryView retryLayout, @NonNull NoScrollListView severityList) {
    this.rootView = rootView;
    this.alertDetails = alertDetails;
    this.alertDetailsSubject = alertDetailsSubject;
    this.contentLayout = contentLayout;
    this.messageDetailsScrollView = messageDetailsScrollView;
    this.retryLayout = retryLayout;
    this.severityList = severityList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsSeverityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsSeverityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. When attachToParent is true the root is
    // added to parent afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_alert_details_severity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsSeverityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // return.
    missingId: {
      id = R.id.alert_details;
      TextView alertDetails = ViewBindings.findChildViewById(rootView, id);
      if (alertDetails == null) {
        break missingId;
      }

      id = R.id.alert_details_subject;
      TextView alertDetailsSubject = ViewBindings.findChildViewById(rootView, id);
      if (alertDetailsSubject == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken by casting the root rather than by id, since the child search does not examine the
      // root. Although it sits between lookups, this step can throw only ClassCastException, never
      // the missing-view error.
      NestedScrollView messageDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.retry_layout;
      RetryView retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.severity_list;
      NoScrollListView severityList = ViewBindings.findChildViewById(rootView, id);
      if (severityList == null) {
        break missingId;
      }

      return new FragmentAlertDetailsSeverityBinding((NestedScrollView) rootView, alertDetails,
          alertDetailsSubject, contentLayout, messageDetailsScrollView, retryLayout, severityList);
    }
    // Turns the recorded id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the alerts list layout into typed fields: a RecyclerView, a SwipeRefreshLayout, a
 * RetryView, the empty-state image, title and message, and an included progress bar held as its
 * own binding. inflate hands the inflated root to bind, which looks up each id in order and throws
 * a NullPointerException naming the first absent one. The progress bar is found as a plain View
 * and passed to WidgetHorizontalProgressBarBinding.bind, and the object that call returns is
 * stored instead of the view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.RetryView;

public final class FragmentAlertsListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Holds the binding returned for the included progress bar rather than the View found under its
   * id.
   */
  @NonNull
  public final WidgetHorizontalProgressBarBinding horizontalLoadingIndicator;

  /**
   * Always the same object as rootView, so it is never looked up by id and can never be the id
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout pagedListLayout;

  @NonNull
  public final RecyclerView pagedListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RetryView retryView;

  /**
   * Private so that instances come only from bind, after its checks.
   */
  private FragmentAlertsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessage, @NonNull TextView emptyTitle,
      @NonNull WidgetHorizontalProgressBarBinding horizontalLoadingIndicator,
      @NonNull RelativeLayout pagedListLayout, @NonNull RecyclerView pagedListView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.horizontalLoadingIndicator = horizontalLoadingIndicator;
    this.pagedListLayout = pagedListLayout;
    this.pagedListView = pagedListView;
    this.refreshLayout = refreshLayout;
    this.retryView = retryView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below; the inflater only uses parent, if any, to shape the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_alerts_list, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use camelCase resource names; lookups run in this order, and the first that
      // returns null is the one reported.
      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.horizontalLoadingIndicator;
      View horizontalLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLoadingIndicator == null) {
        break missingId;
      }
      // If the nested bind throws, that exception propagates out of this method unchanged; the
      // missing-id path only covers the horizontalLoadingIndicator view itself being absent.
      WidgetHorizontalProgressBarBinding binding_horizontalLoadingIndicator = WidgetHorizontalProgressBarBinding.bind(horizontalLoadingIndicator);

      // The root view itself is the paged list layout.
      RelativeLayout pagedListLayout = (RelativeLayout) rootView;

      // Lookups after the nested bind still run in order, so a missing pagedListView is reported
      // only if all earlier views were found.
      id = R.id.pagedListView;
      RecyclerView pagedListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pagedListView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.retryView;
      // A view with the retryView id that is not a RetryView throws ClassCastException here.
      RetryView retryView = (RetryView) ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as pagedListLayout, so both fields
      // refer to one object.
      return new FragmentAlertsListBinding((RelativeLayout) rootView, emptyImage, emptyLayout,
          emptyMessage, emptyTitle, binding_horizontalLoadingIndicator, pagedListLayout,
          pagedListView, refreshLayout, retryView);
    }
    // Resolves id, which still holds the failed lookup, to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

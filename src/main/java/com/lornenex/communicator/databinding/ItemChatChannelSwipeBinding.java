/*
 * Binds the item_chat_channel_swipe layout to typed view references, so callers avoid repeated ID
 * lookups. Callers either call inflate, which inflates the layout and hands the new root to bind,
 * or call bind directly on a view that already holds that layout. bind resolves fourteen child
 * views by ID in a fixed order and reuses the root itself as itemLayout. It then either builds a
 * holder of final fields or throws on the first ID it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.LongClickSwipeLayout;

/**
 * Each public field points into the same view tree that getRoot() returns, so changing a field's
 * view changes the inflated row.
 */
@SuppressWarnings("all")
public final class ItemChatChannelSwipeBinding implements ViewBinding {
  /**
   * bind passes the same rootView for this field and for itemLayout, so both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertItem;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView hideButton;

  @NonNull
  public final ImageView incidentItem;

  /**
   * Not found by ID: bind casts the root to fill it, so it is the same RelativeLayout that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final TextView leaveButton;

  @NonNull
  public final View menuAnchor;

  @NonNull
  public final ImageView pollItem;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout related;

  @NonNull
  public final ConstraintLayout surface;

  @NonNull
  public final LongClickSwipeLayout swipe;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, which null-checks every looked-up view first; the
   * constructor itself checks nothing.
   */
  private ItemChatChannelSwipeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertItem, @NonNull TextView deleteButton, @NonNull TextView hideButton,
      @NonNull ImageView incidentItem, @NonNull RelativeLayout itemLayout,
      @NonNull TextView lastMessage, @NonNull TextView leaveButton, @NonNull View menuAnchor,
      @NonNull ImageView pollItem, @NonNull ProgressBar progressBar, @NonNull LinearLayout related,
      @NonNull ConstraintLayout surface, @NonNull LongClickSwipeLayout swipe, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alertItem = alertItem;
    this.deleteButton = deleteButton;
    this.hideButton = hideButton;
    this.incidentItem = incidentItem;
    this.itemLayout = itemLayout;
    this.lastMessage = lastMessage;
    this.leaveButton = leaveButton;
    this.menuAnchor = menuAnchor;
    this.pollItem = pollItem;
    this.progressBar = progressBar;
    this.related = related;
    this.surface = surface;
    this.swipe = swipe;
    this.time = time;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout given to bind, which is the view inflate created when inflate was
   * used.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to build params from, and the
   * result is not attached to anything.
   */
  @NonNull
  public static ItemChatChannelSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatChannelSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that LayoutInflater uses parent only for layout params and returns the
    // row root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_channel_swipe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here after the view may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the root casts below throw ClassCastException.
   */
  @NonNull
  public static ItemChatChannelSwipeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent ID is reported: with both
      // delete_button and title missing, the message names delete_button.
      id = R.id.alert_item;
      // A view of another widget type under this ID raises ClassCastException, not the
      // missing-view error.
      ImageView alertItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertItem == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hide_button;
      TextView hideButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.incident_item;
      ImageView incidentItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (incidentItem == null) {
        break missingId;
      }

      // The root fills itemLayout, so no lookup or null check is needed and id keeps its previous
      // value; a root that is not a RelativeLayout fails at this cast.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.last_message;
      TextView lastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.leave_button;
      TextView leaveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.menu_anchor;
      // No cast, because the field is a plain View, so any widget under menu_anchor is accepted.
      View menuAnchor = ViewBindings.findChildViewById(rootView, id);
      if (menuAnchor == null) {
        break missingId;
      }

      id = R.id.poll_item;
      ImageView pollItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pollItem == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.related;
      LinearLayout related = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (related == null) {
        break missingId;
      }

      id = R.id.surface;
      ConstraintLayout surface = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.swipe;
      LongClickSwipeLayout swipe = (LongClickSwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemChatChannelSwipeBinding((RelativeLayout) rootView, alertItem, deleteButton,
          hideButton, incidentItem, itemLayout, lastMessage, leaveButton, menuAnchor, pollItem,
          progressBar, related, surface, swipe, time, title);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the message names
    // the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling bind failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

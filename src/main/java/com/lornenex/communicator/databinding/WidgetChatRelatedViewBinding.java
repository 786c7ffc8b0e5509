/*
 * Binds the related-items strip of widget_chat_related_view and exposes its title, a horizontal
 * scroll container and four text entries. inflate adds the layout's views straight into the
 * caller's parent and binds against that parent, so the parent becomes the root. bind looks up six
 * children in name order and throws on the first one missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetChatRelatedViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView relatedAlert;

  @NonNull
  public final TextView relatedEvent;

  @NonNull
  public final TextView relatedIncident;

  /**
   * The only child that is not a TextView. bind casts it to HorizontalScrollView, so a view of
   * another type under this id fails with ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView relatedItems;

  @NonNull
  public final TextView relatedPoll;

  @NonNull
  public final TextView relatedTitle;

  private WidgetChatRelatedViewBinding(@NonNull View rootView, @NonNull TextView relatedAlert,
      @NonNull TextView relatedEvent, @NonNull TextView relatedIncident,
      @NonNull HorizontalScrollView relatedItems, @NonNull TextView relatedPoll,
      @NonNull TextView relatedTitle) {
    this.rootView = rootView;
    this.relatedAlert = relatedAlert;
    this.relatedEvent = relatedEvent;
    this.relatedIncident = relatedIncident;
    this.relatedItems = relatedItems;
    this.relatedPoll = relatedPoll;
    this.relatedTitle = relatedTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatRelatedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The guard runs before inflating, so a null parent gets a named exception instead of failing
    // later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument form attaches the inflated views to parent. That
    // is why bind is handed parent rather than the result of inflate.
    inflater.inflate(R.layout.widget_chat_related_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetChatRelatedViewBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      // Each step records id before searching, so the error after the block names the exact view
      // that was missing. The first absent view stops the search, and later ones are not checked.
      id = R.id.related_alert;
      TextView relatedAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedAlert == null) {
        break missingId;
      }

      id = R.id.related_event;
      TextView relatedEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedEvent == null) {
        break missingId;
      }

      id = R.id.related_incident;
      TextView relatedIncident = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedIncident == null) {
        break missingId;
      }

      id = R.id.related_items;
      HorizontalScrollView relatedItems = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (relatedItems == null) {
        break missingId;
      }

      id = R.id.related_poll;
      TextView relatedPoll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedPoll == null) {
        break missingId;
      }

      id = R.id.related_title;
      TextView relatedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      return new WidgetChatRelatedViewBinding(rootView, relatedAlert, relatedEvent, relatedIncident,
          relatedItems, relatedPoll, relatedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

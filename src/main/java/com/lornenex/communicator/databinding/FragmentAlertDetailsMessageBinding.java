/*
 * Wraps the view tree of the alert message details layout in one object whose final fields give
 * typed access to its widgets. Either inflate method builds the tree and passes its root to bind,
 * which looks up each required view by id, stops at the first one absent, and otherwise hands all
 * of them to the private constructor. The message-info block is exposed as its own nested binding
 * instead of a raw view. The fields are final, so once bind has returned they keep referring to
 * the same views.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.MaxHeightScrollView;
import com.lornenex.communicator.ui.widget.ProgressImageView;

public final class FragmentAlertDetailsMessageBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind obtains it by casting the view it
   * was given, so that view must be a SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout fragmentPollResponses;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final NestedScrollView messageDetailsScrollView;

  /**
   * A nested binding built from the included view with id message_fields, so that view's children
   * are reached through this object rather than through this class.
   */
  @NonNull
  public final AlertMessageInfoBinding messageFields;

  @NonNull
  public final ProgressImageView messageImage;

  @NonNull
  public final TextView messageSubject;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final MaxHeightScrollView richContentContainer;

  @NonNull
  public final WebView richContentView;

  @NonNull
  public final LinearLayout scrollRootContainer;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root rather than
   * searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout textPreviewContainer;

  @NonNull
  public final TextView textPreviewContent;

  @NonNull
  public final FrameLayout textPreviewContentContainer;

  @NonNull
  public final TextView textPreviewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches here as null.
   */
  private FragmentAlertDetailsMessageBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout fragmentPollResponses, @NonNull TextView messageDate,
      @NonNull NestedScrollView messageDetailsScrollView, @NonNull AlertMessageInfoBinding messageFields,
      @NonNull ProgressImageView messageImage, @NonNull TextView messageSubject,
      @NonNull TextView messageTextView, @NonNull MaxHeightScrollView richContentContainer,
      @NonNull WebView richContentView, @NonNull LinearLayout scrollRootContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout textPreviewContainer,
      @NonNull TextView textPreviewContent, @NonNull FrameLayout textPreviewContentContainer,
      @NonNull TextView textPreviewTitle) {
    this.rootView = rootView;
    this.fragmentPollResponses = fragmentPollResponses;
    this.messageDate = messageDate;
    this.messageDetailsScrollView = messageDetailsScrollView;
    this.messageFields = messageFields;
    this.messageImage = messageImage;
    this.messageSubject = messageSubject;
    this.messageTextView = messageTextView;
    this.richContentContainer = richContentContainer;
    this.richContentView = richContentView;
    this.scrollRootContainer = scrollRootContainer;
    this.swipeContainer = swipeContainer;
    this.textPreviewContainer = textPreviewContainer;
    this.textPreviewContent = textPreviewContent;
    this.textPreviewContentContainer = textPreviewContentContainer;
    this.textPreviewTitle = textPreviewTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAlertDetailsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attachment always false;
   * the root is added by hand afterwards when attachToParent is set. In that case parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAlertDetailsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_details_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and control leaves the labelled block,
    // it still holds the id of the view that was missing.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below. The
    // checks run in a fixed order, so only the first absent id is reported even if several are
    // missing.
    missingId: {
      id = R.id.fragment_poll_responses;
      FrameLayout fragmentPollResponses = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPollResponses == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_details_scroll_view;
      NestedScrollView messageDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.message_fields;
      View messageFields = ViewBindings.findChildViewById(rootView, id);
      if (messageFields == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so AlertMessageInfoBinding.bind is never
      // handed a missing view.
      AlertMessageInfoBinding binding_messageFields = AlertMessageInfoBinding.bind(messageFields);

      id = R.id.message_image;
      ProgressImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextView messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rich_content_container;
      MaxHeightScrollView richContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (richContentContainer == null) {
        break missingId;
      }

      id = R.id.rich_content_view;
      WebView richContentView = ViewBindings.findChildViewById(rootView, id);
      if (richContentView == null) {
        break missingId;
      }

      id = R.id.scroll_root_container;
      LinearLayout scrollRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootContainer == null) {
        break missingId;
      }

      // The swipe container is the root itself, and findChildViewById searches beneath the root
      // rather than the root, so a lookup by id would not find it. The cast throws
      // ClassCastException if the root is of another type.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.text_preview_container;
      LinearLayout textPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewContainer == null) {
        break missingId;
      }

      id = R.id.text_preview_content;
      TextView textPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewContent == null) {
        break missingId;
      }

      id = R.id.text_preview_content_container;
      FrameLayout textPreviewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewContentContainer == null) {
        break missingId;
      }

      id = R.id.text_preview_title;
      TextView textPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPreviewTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and swipeContainer end up
      // as the same instance.
      return new FragmentAlertDetailsMessageBinding((SwipeRefreshLayout) rootView,
          fragmentPollResponses, messageDate, messageDetailsScrollView, binding_messageFields,
          messageImage, messageSubject, messageTextView, richContentContainer, richContentView,
          scrollRootContainer, swipeContainer, textPreviewContainer, textPreviewContent,
          textPreviewContentContainer, textPreviewTitle);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view,
    // as a string of the form package:id/name, for example ending in message_date when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

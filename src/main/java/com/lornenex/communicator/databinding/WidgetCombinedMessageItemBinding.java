/*
 * Binds the message-composition form inflated from widget_combined_message_item. It exposes entry
 * fields for subject, message, poll question and poll options, a channels field, several more
 * DataItemView rows, and an external-link row with its switch. The inflate overloads create a
 * LinearContainer root and pass it to bind, which looks up twelve children by id and throws naming
 * the first absent one. The root is exposed twice, through getRoot and through rootLayout. The
 * app's own widget classes are typed exactly, so a layout that declares a plainer view under one
 * of these ids fails the cast.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.DataItemView;
import com.lornenex.communicator.ui.widget.LinearContainer;
import com.lornenex.communicator.ui.widget.MessageDataItemView;
import com.lornenex.communicator.ui.widget.PollOptionsDataItemView;

public final class WidgetCombinedMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearContainer rootView;

  @NonNull
  public final DataItemView channels;

  /**
   * Typed as MessageDataItemView, and enterPollOptions as PollOptionsDataItemView, unlike the
   * other rows, which are plain DataItemView. bind casts each lookup to its declared type.
   */
  @NonNull
  public final MessageDataItemView enterMessage;

  @NonNull
  public final PollOptionsDataItemView enterPollOptions;

  @NonNull
  public final DataItemView enterPollQuestion;

  @NonNull
  public final DataItemView enterSubject;

  @NonNull
  public final DataItemView externalLink;

  /**
   * The external-link row and its switch are separate fields. bind only checks that each id exists
   * under the root, not how the two are nested.
   */
  @NonNull
  public final RelativeLayout externalLinkLayout;

  @NonNull
  public final SwitchCompat externalLinkSwitch;

  @NonNull
  public final DataItemView microsoftTeams;

  /**
   * Not a separate child: bind fills it by casting rootView, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearContainer rootLayout;

  @NonNull
  public final DataItemView socialMessage;

  @NonNull
  public final DataItemView textMessage;

  @NonNull
  public final DataItemView voiceMessage;

  private WidgetCombinedMessageItemBinding(@NonNull LinearContainer rootView,
      @NonNull DataItemView channels, @NonNull MessageDataItemView enterMessage,
      @NonNull PollOptionsDataItemView enterPollOptions, @NonNull DataItemView enterPollQuestion,
      @NonNull DataItemView enterSubject, @NonNull DataItemView externalLink,
      @NonNull RelativeLayout externalLinkLayout, @NonNull SwitchCompat externalLinkSwitch,
      @NonNull DataItemView microsoftTeams, @NonNull LinearContainer rootLayout,
      @NonNull DataItemView socialMessage, @NonNull DataItemView textMessage,
      @NonNull DataItemView voiceMessage) {
    this.rootView = rootView;
    this.channels = channels;
    this.enterMessage = enterMessage;
    this.enterPollOptions = enterPollOptions;
    this.enterPollQuestion = enterPollQuestion;
    this.enterSubject = enterSubject;
    this.externalLink = externalLink;
    this.externalLinkLayout = externalLinkLayout;
    this.externalLinkSwitch = externalLinkSwitch;
    this.microsoftTeams = microsoftTeams;
    this.rootLayout = rootLayout;
    this.socialMessage = socialMessage;
    this.textMessage = textMessage;
    this.voiceMessage = voiceMessage;
  }

  @Override
  @NonNull
  public LinearContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCombinedMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent and no attach, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCombinedMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the call returns the new LinearContainer rather than parent. If a
    // parent is given, it only supplies layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.widget_combined_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCombinedMessageItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.channels;
      // Lookups search only the root's descendants, so a view with the same id placed elsewhere in
      // the window is never found here.
      DataItemView channels = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (channels == null) {
        break missingId;
      }

      id = R.id.enter_message;
      MessageDataItemView enterMessage = (MessageDataItemView) ViewBindings.findChildViewById(rootView, id);
      if (enterMessage == null) {
        break missingId;
      }

      id = R.id.enter_poll_options;
      PollOptionsDataItemView enterPollOptions = (PollOptionsDataItemView) ViewBindings.findChildViewById(rootView, id);
      if (enterPollOptions == null) {
        break missingId;
      }

      id = R.id.enter_poll_question;
      DataItemView enterPollQuestion = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (enterPollQuestion == null) {
        break missingId;
      }

      id = R.id.enter_subject;
      DataItemView enterSubject = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (enterSubject == null) {
        break missingId;
      }

      id = R.id.external_link;
      DataItemView externalLink = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (externalLink == null) {
        break missingId;
      }

      id = R.id.external_link_layout;
      RelativeLayout externalLinkLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (externalLinkLayout == null) {
        break missingId;
      }

      id = R.id.external_link_switch;
      SwitchCompat externalLinkSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (externalLinkSwitch == null) {
        break missingId;
      }

      id = R.id.microsoft_teams;
      DataItemView microsoftTeams = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (microsoftTeams == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot be missing. A root that is not a
      // LinearContainer fails here with ClassCastException, but only after the first nine lookups
      // have passed.
      LinearContainer rootLayout = (LinearContainer) rootView;

      id = R.id.social_message;
      DataItemView socialMessage = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (socialMessage == null) {
        break missingId;
      }

      id = R.id.text_message;
      DataItemView textMessage = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.voice_message;
      DataItemView voiceMessage = (DataItemView) ViewBindings.findChildViewById(rootView, id);
      if (voiceMessage == null) {
        break missingId;
      }

      return new WidgetCombinedMessageItemBinding((LinearContainer) rootView, channels, enterMessage,
          enterPollOptions, enterPollQuestion, enterSubject, externalLink, externalLinkLayout,
          externalLinkSwitch, microsoftTeams, rootLayout, socialMessage, textMessage, voiceMessage);
    }
    // Example: if external_link_switch is the first absent id in the order above, id holds it, and
    // the exception message names it in package:id/external_link_switch form. Later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

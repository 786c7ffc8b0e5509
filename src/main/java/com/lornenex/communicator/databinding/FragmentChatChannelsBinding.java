/*
 * Binds the chat channels layout to typed fields: the channel RecyclerView, an empty-state group
 * of image, instructions, message and container, a floating action button, and an included search
 * bar kept as its own binding. inflate passes the inflated root to bind. bind finds each id in
 * order, casts it, and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChatChannelsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyInstructions;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FloatingActionButton fabNewChat;

  /**
   * Stores the binding object created for the included search bar, not the view found under
   * search_bar_layout.
   */
  @NonNull
  public final SearchBarLayoutBinding searchBarLayout;

  /**
   * Reachable only from bind, so every argument has passed its null check.
   */
  private FragmentChatChannelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView channelsList, @NonNull ImageView emptyImage,
      @NonNull TextView emptyInstructions, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull FloatingActionButton fabNewChat,
      @NonNull SearchBarLayoutBinding searchBarLayout) {
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.emptyImage = emptyImage;
    this.emptyInstructions = emptyInstructions;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.fabNewChat = fabNewChat;
    this.searchBarLayout = searchBarLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a parent, when given, only supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_chat_channels, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentChatChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first id in this order whose lookup returns null is the one reported; for example, a
      // missing empty_image stops the search before empty_instructions is tried.
      id = R.id.channels_list;
      RecyclerView channelsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_instructions;
      TextView emptyInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyInstructions == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab_new_chat;
      FloatingActionButton fabNewChat = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewChat == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method as it is, bypassing the missing-id
      // message below.
      SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

      return new FragmentChatChannelsBinding((RelativeLayout) rootView, channelsList, emptyImage,
          emptyInstructions, emptyMessage, emptyView, fabNewChat, binding_searchBarLayout);
    }
    // id still holds the lookup that failed, so getResourceName yields its full name, one ending
    // in id/fab_new_chat when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the select recipients layout to typed fields, two of which are nested bindings for
 * included sub-layouts. inflate builds the tree and calls bind. bind finds each child by ID and
 * wraps the chat and search bar children in their own binding types. It reuses the root as
 * recipientsListLayout, and it throws, naming the ID, when a child is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentSelectRecipientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the chat_layout child, not a raw view. Its own fields come from
   * that child's subtree.
   */
  @NonNull
  public final WidgetChatParticipantsBinding chatLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recipientsList;

  /**
   * The same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout recipientsListLayout;

  @NonNull
  public final SearchBarLayoutBinding searchBarLayout;

  private FragmentSelectRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetChatParticipantsBinding chatLayout, @NonNull TextView emptyView,
      @NonNull RecyclerView recipientsList, @NonNull RelativeLayout recipientsListLayout,
      @NonNull SearchBarLayoutBinding searchBarLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.emptyView = emptyView;
    this.recipientsList = recipientsList;
    this.recipientsListLayout = recipientsListLayout;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added to parent by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRecipientsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_layout;
      View chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }
      // The found child is passed to the nested type's bind. Nothing here catches exceptions, so
      // anything that call throws passes straight out of this method instead of reaching the error
      // path below.
      WidgetChatParticipantsBinding binding_chatLayout = WidgetChatParticipantsBinding.bind(chatLayout);

      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recipients_list;
      RecyclerView recipientsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recipientsList == null) {
        break missingId;
      }

      // The root doubles as this field. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout recipientsListLayout = (RelativeLayout) rootView;

      id = R.id.search_bar_layout;
      View searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }
      // This works like the chat layout above: the search bar child is wrapped in its own binding
      // before the holder is built.
      SearchBarLayoutBinding binding_searchBarLayout = SearchBarLayoutBinding.bind(searchBarLayout);

      return new FragmentSelectRecipientsBinding((RelativeLayout) rootView,
          binding_chatLayout, emptyView, recipientsList, recipientsListLayout,
          binding_searchBarLayout);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recipient scroll layout to typed fields. The root is a ScrollView that holds a
 * TextProgressBar and an ExpandableListView. inflate builds the tree and calls bind. bind finds
 * both children by ID, reuses the root as the scroll field, and throws, naming the ID, when a
 * child is missing.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;

public final class FragmentRecipientScrollviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextProgressBar progressBar;

  @NonNull
  public final ExpandableListView recipientExpandableList;

  /**
   * The same object as rootView and getRoot(), because bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Private, so an instance exists only once bind has found both children.
   */
  private FragmentRecipientScrollviewBinding(@NonNull ScrollView rootView,
      @NonNull TextProgressBar progressBar, @NonNull ExpandableListView recipientExpandableList,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recipientExpandableList = recipientExpandableList;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipientScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipientScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the ScrollView root. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_recipient_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipientScrollviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if both children are missing, progress_bar is the ID
      // that gets reported.
      id = R.id.progress_bar;
      TextProgressBar progressBar = (TextProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recipient_expandable_list;
      ExpandableListView recipientExpandableList =
          (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (recipientExpandableList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives anything other than a ScrollView.
      ScrollView scroll = (ScrollView) rootView;

      return new FragmentRecipientScrollviewBinding((ScrollView) rootView, progressBar,
          recipientExpandableList, scroll);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the widgets of the alert details recipients layout: a header with two text
 * views, a progress bar and a recipients list. The inflate methods build the tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and throws on the first one
 * absent.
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

public final class FragmentAlertDetailsRecipientsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind takes it from the root view itself instead of searching by id.
   */
  @NonNull
  public final RelativeLayout fragmentLayout;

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

  private FragmentAlertDetailsRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLayout, @NonNull LinearLayout header,
      @NonNull TextView headerMessageLeft, @NonNull TextView headerMessageRight,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recipientsList) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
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
  public static FragmentAlertDetailsRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here instead of by the inflater, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_alert_details_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsRecipientsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      // Comes first and needs no null check because it is the root. A root that is not a
      // RelativeLayout fails here with ClassCastException before any lookup.
      RelativeLayout fragmentLayout = (RelativeLayout) rootView;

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

      // The root is passed twice, once as rootView and once as fragmentLayout.
      return new FragmentAlertDetailsRecipientsBinding((RelativeLayout) rootView, fragmentLayout,
          header, headerMessageLeft, headerMessageRight, progressBar, recipientsList);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

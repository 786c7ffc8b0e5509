/*
 * Binds the fragment_alert_details_directories layout: a RelativeLayout root with a header block
 * of title and subtitle, a RecyclerView list and a ProgressBar. bind resolves five children in
 * order and sets recipientsListLayout to the root itself, so that field and getRoot share one
 * object. The first missing child aborts binding with a NullPointerException that carries its
 * resource name.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class FragmentAlertDetailsDirectoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same RelativeLayout as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout recipientsListLayout;

  private FragmentAlertDetailsDirectoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout recipientsListLayout) {
    this.rootView = rootView;
    this.header = header;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.list = list;
    this.progressBar = progressBar;
    this.recipientsListLayout = recipientsListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDetailsDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDetailsDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView attaches the root afterwards
    // when attachToParent is set, and the root is bound either way.
    View root = inflater.inflate(R.layout.fragment_alert_details_directories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDetailsDirectoriesBinding bind(@NonNull View rootView) {
    int id;
    // The order is header, header_subtitle, header_title, list, progress_bar, and each step
    // assigns id before searching. For example, if list is missing, the header views are found,
    // progress_bar is skipped and the message names list.
    missingId: {
      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      TextView headerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root carries this layout's id, and findChildViewById only looks among descendants, so
      // the root is cast here. id still holds R.id.progress_bar, but the block cannot break after
      // this point.
      RelativeLayout recipientsListLayout = (RelativeLayout) rootView;

      // Both casts of rootView require a RelativeLayout root.
      return new FragmentAlertDetailsDirectoriesBinding((RelativeLayout) rootView, header,
          headerSubtitle, headerTitle, list, progressBar, recipientsListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the cms_menu_activity screen layout: a CoordinatorLayout root with a toolbar, a
 * RecyclerView for the menu, a progress bar, and an empty-state group made of an image, a message
 * and their container. The inflate overloads create the layout and pass the root to bind. bind
 * resolves the six children by id, casts each to its widget type and constructs the instance only
 * if all six are present.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

@SuppressWarnings("Convert2Lambda")
public final class CmsMenuActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * The toolbar is held as a plain androidx Toolbar, unlike ActivityWebViewBinding, which wraps
   * main_toolbar in a nested binding; the view in the XML must be this type or the cast in bind
   * fails.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private CmsMenuActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull Toolbar mainToolbar,
      @NonNull RecyclerView menuRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.mainToolbar = mainToolbar;
    this.menuRecyclerView = menuRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root sits in no container and
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsMenuActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break; when control
    // reaches the exception, it holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups, so a missing child is reported first
      // even if the root type is wrong.
      return new CmsMenuActivityBinding((CoordinatorLayout) rootView, emptyImage, emptyMessage,
          emptyView, mainToolbar, menuRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the content-page layout, which shows content in a WebView. The root RelativeLayout doubles
 * as contentContainer. The WebView, empty-state views, progress bar, CustomSwipeRefreshLayout and
 * translation container are looked up by id, and the snack-view include is wrapped in a
 * WidgetContentUpdateBinding. inflate loads the layout and hands the root to bind. bind checks ids
 * in field order and throws at the first missing one, naming it.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.core.CustomSwipeRefreshLayout;

public final class FragmentContentPageBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final WebView contentView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CustomSwipeRefreshLayout refreshContainer;

  @NonNull
  public final WidgetContentUpdateBinding snackView;

  @NonNull
  public final FrameLayout translationContainer;

  private FragmentContentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull WebView contentView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyMessage,
      @NonNull RelativeLayout emptyView, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull CustomSwipeRefreshLayout refreshContainer,
      @NonNull WidgetContentUpdateBinding snackView,
      @NonNull FrameLayout translationContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentView = contentView;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.snackView = snackView;
    this.translationContainer = translationContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attachment follows from the flag, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_content_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // contentContainer is the root itself, cast before any lookup, so a root of the wrong type
      // fails with ClassCastException before any id is checked.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      id = R.id.contentView;
      // Unlike the folder layout, where contentView is a RecyclerView, here the view at
      // contentView must be a WebView or the cast throws.
      WebView contentView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      // The view at refreshContainer must be a CustomSwipeRefreshLayout or a subclass; a plain
      // SwipeRefreshLayout under this id would fail the cast.
      CustomSwipeRefreshLayout refreshContainer = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.snackView;
      // The include is found as a plain View so it can be wrapped; a null result leaves id at
      // snackView for the error.
      View snackView = ViewBindings.findChildViewById(rootView, id);
      if (snackView == null) {
        break missingId;
      }
      // This nested bind runs before translationContainer is checked, so any failure inside it
      // surfaces ahead of that lookup.
      WidgetContentUpdateBinding binding_snackView = WidgetContentUpdateBinding.bind(snackView);

      id = R.id.translationContainer;
      // translationContainer is the last lookup, so it is reported as missing only when every
      // earlier id resolved.
      FrameLayout translationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (translationContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. contentContainer and emptyView share the
      // RelativeLayout type, so a swap would compile but mis-wire the fields.
      return new FragmentContentPageBinding((RelativeLayout) rootView, contentContainer,
          contentView, emptyImage, emptyMessage, emptyView, progressBar, refreshContainer,
          binding_snackView, translationContainer);
    }
    // getResourceName renders the failing id as package:type/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

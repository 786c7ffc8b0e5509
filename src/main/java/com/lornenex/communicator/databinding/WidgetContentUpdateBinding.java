/*
 * Binds the content-update panel of widget_content_update, which has a message text view, two
 * ProgressBars and a FrameLayout. The inflate overloads create a RelativeLayout root and pass it
 * to bind. bind casts the root and checks four children, throwing on the first absent one. The
 * root is exposed both through getRoot and through snackView.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class WidgetContentUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An alias of rootView rather than a child: bind assigns it by casting the root.
   */
  @NonNull
  public final RelativeLayout snackView;

  @NonNull
  public final ProgressBar updateBusy;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final FrameLayout updateProgress;

  /**
   * Separate from updateBusy even though both are ProgressBars. Each is found by its own id,
   * updateProgressBar and updateBusy.
   */
  @NonNull
  public final ProgressBar updateProgressBar;

  private WidgetContentUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout snackView, @NonNull ProgressBar updateBusy,
      @NonNull TextView updateMessage, @NonNull FrameLayout updateProgress,
      @NonNull ProgressBar updateProgressBar) {
    this.rootView = rootView;
    this.snackView = snackView;
    this.updateBusy = updateBusy;
    this.updateMessage = updateMessage;
    this.updateProgress = updateProgress;
    this.updateProgressBar = updateProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the new root. When a parent is passed, it supplies
    // layout params, and addView then attaches only if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_content_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContentUpdateBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      RelativeLayout snackView = (RelativeLayout) rootView;

      // These ids are camelCase in the resource table, unlike the snake_case ids elsewhere. Each
      // lookup is cast to its declared type, so a view of another type under one of these ids
      // throws ClassCastException instead of the missing-view error.
      id = R.id.updateBusy;
      ProgressBar updateBusy = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updateBusy == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      id = R.id.updateProgress;
      FrameLayout updateProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      return new WidgetContentUpdateBinding((RelativeLayout) rootView, snackView, updateBusy,
          updateMessage, updateProgress, updateProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

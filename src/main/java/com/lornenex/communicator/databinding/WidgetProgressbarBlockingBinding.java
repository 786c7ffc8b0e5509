/*
 * Binds the progress_overlay FrameLayout that the widget_progressbar_blocking layout puts into a
 * caller's container. inflate places the layout's views straight into parent and binds parent
 * itself, so getRoot returns that container rather than a new view.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetProgressbarBlockingBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout progressOverlay;

  private WidgetProgressbarBlockingBinding(@NonNull View rootView,
      @NonNull FrameLayout progressOverlay) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressbarBlockingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before inflating, because the views go directly into
    // parent and parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_progressbar_blocking, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetProgressbarBlockingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_overlay;
      FrameLayout progressOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      // When no progress_overlay exists below rootView, the error below names progress_overlay.
      if (progressOverlay == null) {
        break missingId;
      }

      return new WidgetProgressbarBlockingBinding(rootView, progressOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

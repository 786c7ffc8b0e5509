/*
 * Binds a bottom sheet list layout with a LinearLayout root holding a close button, a title text
 * and a legend container. The inflate overloads build that tree and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. Each required child is resolved before construction, so a
 * binding either has all three views or is never created.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetBottomSheetListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final TextView sheetTitle;

  private WidgetBottomSheetListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull LinearLayout legendContainer,
      @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.legendContainer = legendContainer;
    this.sheetTitle = sheetTitle;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the result is detached and must be added by the
   * caller.
   */
  @NonNull
  public static WidgetBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; if attachToParent is true, the addView call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being looked up, so a failure lands below with the ID that could not be
    // found.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.legend_container;
      LinearLayout legendContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new WidgetBottomSheetListBinding((LinearLayout) rootView, closeButton, legendContainer,
          sheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

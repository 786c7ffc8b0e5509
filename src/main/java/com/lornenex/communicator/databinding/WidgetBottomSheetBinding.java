/*
 * Binds a bottom sheet layout inflated into a caller's container, exposing its title, item and
 * cancel sections as LinearLayouts. inflate places the layout's views into the parent and binds
 * against that parent; bind alone works on any view already holding the three sections. A
 * successful bind guarantees all three containers were present.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetBottomSheetBinding {
  /**
   * Whatever view was passed to bind, typically the parent given to inflate; it is not cast to a
   * specific layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cancelContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private WidgetBottomSheetBinding(@NonNull View rootView,
      @NonNull LinearLayout cancelContainer, @NonNull LinearLayout itemContainer,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.cancelContainer = cancelContainer;
    this.itemContainer = itemContainer;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel, item, title; the first absent one ends the block and its ID is resolved
    // for the error.
    missingId: {
      id = R.id.cancel_container;
      LinearLayout cancelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new WidgetBottomSheetBinding(rootView, cancelContainer, itemContainer, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards this path, which needs a container to receive the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_bottom_sheet, parent);
    return bind(parent);
  }
}

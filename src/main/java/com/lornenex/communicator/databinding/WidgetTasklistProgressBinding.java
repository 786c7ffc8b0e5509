/*
 * Binds the three ProgressBar views and the ImageView of the widget_tasklist_progress layout so
 * callers can drive them by field. inflate inserts the layout's views into the given parent and
 * binds the parent itself, making it the root. bind looks the four views up in a fixed order and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetTasklistProgressBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar taskProgressbarBackground;

  @NonNull
  public final ImageView taskProgressbarIcon;

  @NonNull
  public final ProgressBar taskProgressbarLower;

  @NonNull
  public final ProgressBar taskProgressbarUpper;

  private WidgetTasklistProgressBinding(@NonNull View rootView,
      @NonNull ProgressBar taskProgressbarBackground, @NonNull ImageView taskProgressbarIcon,
      @NonNull ProgressBar taskProgressbarLower, @NonNull ProgressBar taskProgressbarUpper) {
    this.rootView = rootView;
    this.taskProgressbarBackground = taskProgressbarBackground;
    this.taskProgressbarIcon = taskProgressbarIcon;
    this.taskProgressbarLower = taskProgressbarLower;
    this.taskProgressbarUpper = taskProgressbarUpper;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTasklistProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent before inflating, because the inflated views go straight into
    // it and it is then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is implied by the two-argument inflate with a non-null root.
    inflater.inflate(R.layout.widget_tasklist_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTasklistProgressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error can name it; with the background and icon present
    // but task_progressbar_lower absent, the break leaves id at R.id.task_progressbar_lower.
    int id;
    missingId: {
      id = R.id.task_progressbar_background;
      // Each cast throws ClassCastException if the view carrying the id is of a different type.
      ProgressBar taskProgressbarBackground = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressbarBackground == null) {
        break missingId;
      }

      id = R.id.task_progressbar_icon;
      ImageView taskProgressbarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressbarIcon == null) {
        break missingId;
      }

      id = R.id.task_progressbar_lower;
      ProgressBar taskProgressbarLower = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressbarLower == null) {
        break missingId;
      }

      id = R.id.task_progressbar_upper;
      ProgressBar taskProgressbarUpper = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressbarUpper == null) {
        break missingId;
      }

      return new WidgetTasklistProgressBinding(rootView, taskProgressbarBackground,
          taskProgressbarIcon, taskProgressbarLower, taskProgressbarUpper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

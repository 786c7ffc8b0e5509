/*
 * Binds two ProgressBar views, a FrameLayout and a TextView from the widget_text_progress_bar
 * layout. inflate puts the layout's views into the caller's parent and binds that parent, which
 * becomes the root returned by getRoot. bind finds the four views in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class WidgetTextProgressBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar determinateProgressBar;

  @NonNull
  public final FrameLayout determinateProgressLayout;

  @NonNull
  public final ProgressBar frameworkProgressBar;

  @NonNull
  public final TextView progressBarTextView;

  private WidgetTextProgressBarBinding(@NonNull View rootView,
      @NonNull ProgressBar determinateProgressBar,
      @NonNull FrameLayout determinateProgressLayout, @NonNull ProgressBar frameworkProgressBar,
      @NonNull TextView progressBarTextView) {
    this.rootView = rootView;
    this.determinateProgressBar = determinateProgressBar;
    this.determinateProgressLayout = determinateProgressLayout;
    this.frameworkProgressBar = frameworkProgressBar;
    this.progressBarTextView = progressBarTextView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message parent before inflating, since parent receives the views and becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; bind then searches parent's
    // descendants for them.
    inflater.inflate(R.layout.widget_text_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTextProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failing lookup; if
    // determinate_progress_layout is missing, the exception names it, because
    // determinate_progress_bar was checked first and found.
    missingId: {
      id = R.id.determinate_progress_bar;
      ProgressBar determinateProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (determinateProgressBar == null) {
        break missingId;
      }

      id = R.id.determinate_progress_layout;
      FrameLayout determinateProgressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (determinateProgressLayout == null) {
        break missingId;
      }

      id = R.id.framework_progress_bar;
      ProgressBar frameworkProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (frameworkProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_text_view;
      TextView progressBarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressBarTextView == null) {
        break missingId;
      }

      return new WidgetTextProgressBarBinding(rootView, determinateProgressBar,
          determinateProgressLayout, frameworkProgressBar, progressBarTextView);
    }
    // getResourceName gives the id's package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

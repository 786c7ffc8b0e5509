/*
 * Binds a layout whose root is itself the TextProgressBar, so the root and the textProgressBar
 * field refer to the same object and no child lookup is needed.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornenex.communicator.R;
import com.lornenex.communicator.ui.widget.TextProgressBar;

public final class LayoutTextProgressBarBinding {
  @NonNull
  private final TextProgressBar rootView;

  @NonNull
  public final TextProgressBar textProgressBar;

  private LayoutTextProgressBarBinding(@NonNull TextProgressBar rootView,
      @NonNull TextProgressBar textProgressBar) {
    this.rootView = rootView;
    this.textProgressBar = textProgressBar;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public TextProgressBar getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextProgressBarBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException carrying the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    TextProgressBar textProgressBar = (TextProgressBar) rootView;

    return new LayoutTextProgressBarBinding((TextProgressBar) rootView, textProgressBar);
  }
}

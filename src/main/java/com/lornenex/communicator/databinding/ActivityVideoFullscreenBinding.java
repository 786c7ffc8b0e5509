/*
 * Binds the fullscreen video layout, a LinearLayout root with a close image and a VideoView, to
 * typed fields. inflate inflates the layout and passes the root to bind. bind looks up both
 * children by id and returns the binding, or throws naming the first id it could not find.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornenex.communicator.R;

public final class ActivityVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final VideoView messageViewVideo;

  private ActivityVideoFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull VideoView messageViewVideo) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.messageViewVideo = messageViewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root itself reaches bind; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      // closeImageView is checked first, so if both views are missing the error names
      // closeImageView.
      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.message_view_video;
      // A view of another class under this id throws ClassCastException rather than the
      // missing-view error.
      VideoView messageViewVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (messageViewVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass, so another root type throws
      // ClassCastException here.
      return new ActivityVideoFullscreenBinding((LinearLayout) rootView, closeImageView,
          messageViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

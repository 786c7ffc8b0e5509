/*
 * Wraps the item_message_video layout, a LinearLayout root holding a ProgressBar, four ImageViews,
 * a VideoView and two FrameLayouts, in a holder of final fields. Inflation and binding are split:
 * the inflate overloads only create the tree, and bind resolves all eight children. Callers may
 * also use bind on a root they already hold. bind stops at the first missing id and throws a
 * NullPointerException naming it, so a holder exists only when every child was found.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ItemMessageVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cellProgress;

  @NonNull
  public final ImageView fullscreenImageView;

  @NonNull
  public final VideoView messageViewVideo;

  @NonNull
  public final ImageView playButtonImageView;

  @NonNull
  public final ImageView replayImageView;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final FrameLayout videoThumbnailFrameLayout;

  private ItemMessageVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cellProgress, @NonNull ImageView fullscreenImageView,
      @NonNull VideoView messageViewVideo, @NonNull ImageView playButtonImageView,
      @NonNull ImageView replayImageView, @NonNull ImageView thumbnailImageView,
      @NonNull FrameLayout videoFrameLayout,
      @NonNull FrameLayout videoThumbnailFrameLayout) {
    this.rootView = rootView;
    this.cellProgress = cellProgress;
    this.fullscreenImageView = fullscreenImageView;
    this.messageViewVideo = messageViewVideo;
    this.playButtonImageView = playButtonImageView;
    this.replayImageView = replayImageView;
    this.thumbnailImageView = thumbnailImageView;
    this.videoFrameLayout = videoFrameLayout;
    this.videoThumbnailFrameLayout = videoThumbnailFrameLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off during inflation so bind always gets the layout root. The parent,
    // when given, only affects the root's layout parameters.
    View root = inflater.inflate(R.layout.item_message_video, parent, false);
    if (attachToParent) {
      // Reached only when the flag is true, and then parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    // Eight lookups run in declaration order, from cell_progress to videoThumbnailFrameLayout. If
    // message_view_video is missing, the two views already found are dropped and the error names
    // message_view_video.
    missingId: {
      id = R.id.cell_progress;
      ProgressBar cellProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cellProgress == null) {
        break missingId;
      }

      id = R.id.fullscreenImageView;
      ImageView fullscreenImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageView == null) {
        break missingId;
      }

      id = R.id.message_view_video;
      // Each lookup casts its result. A view that carries this id but is not a VideoView throws a
      // ClassCastException here instead of reaching the missing-view path.
      VideoView messageViewVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (messageViewVideo == null) {
        break missingId;
      }

      id = R.id.playButtonImageView;
      ImageView playButtonImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButtonImageView == null) {
        break missingId;
      }

      id = R.id.replayImageView;
      ImageView replayImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replayImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoFrameLayout;
      FrameLayout videoFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.videoThumbnailFrameLayout;
      FrameLayout videoThumbnailFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailFrameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found.
      return new ItemMessageVideoBinding((LinearLayout) rootView, cellProgress, fullscreenImageView,
          messageViewVideo, playButtonImageView, replayImageView, thumbnailImageView,
          videoFrameLayout, videoThumbnailFrameLayout);
    }
    // The message uses the full resource name, for example
    // com.lornenex.communicator:id/replayImageView when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

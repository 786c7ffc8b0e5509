/*
 * Gives typed access to the media player screen: a media3 PlayerView inside a CoordinatorLayout
 * root. The inflate overloads parse the layout and pass the root to bind. bind checks for the
 * video view and either builds the binding or throws NullPointerException with that id. The root
 * is exposed both through getRoot and as layoutMediaPlayer.
 */
package com.lornenex.communicator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.lornenex.communicator.R;

public final class ActivityMediaPlayerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layoutMediaPlayer;

  @NonNull
  public final PlayerView video;

  private ActivityMediaPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutMediaPlayer, @NonNull PlayerView video) {
    this.rootView = rootView;
    this.layoutMediaPlayer = layoutMediaPlayer;
    this.video = video;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false and then addView keeps the returned view as the layout root. A null parent is
    // valid only without attachment.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before the video lookup. A non-CoordinatorLayout root therefore fails
      // with ClassCastException even if the video view is also missing.
      CoordinatorLayout layoutMediaPlayer = (CoordinatorLayout) rootView;

      id = R.id.video;
      PlayerView video = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((CoordinatorLayout) rootView, layoutMediaPlayer, video);
    }
    // Only one lookup can fail, so the message always names the video id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Plays a single audio or video URL full screen with an ExoPlayer bound to a PlayerView. Launch
 * data arrives through Args in the Intent and seeds the URL and start position. The player is
 * built in onStart or onResume and released in onPause. Before each release, releasePlayer saves
 * position, item index and play-when-ready state so the next initPlayer can resume where playback
 * stopped. The activity finishes when playback ends or fails.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.ToastHelper
import com.lornenex.core.utility.ToastStyleEnum

class MediaPlayerActivity : BaseAuthenticatedActivity() {

    /**
     * intent() and deserializeFrom must use the same extra keys, or the launch data will not
     * survive the round trip through the Intent.
     */
    data class Args(val url: String, val pos: Int, val audio: Boolean = false) : ActivityArgs {
        companion object {

            private const val URL = "URL"
            private const val POS = "POS"
            private const val AUDIO = "AUDIO"

            /**
             * A missing URL extra makes the !! throw, while pos and audio fall back to 0 and
             * false.
             */
            fun deserializeFrom(intent: Intent): Args =
                Args(url = intent.getStringExtra(URL)!!, pos = intent.getIntExtra(POS, 0), audio = intent.getBooleanExtra(AUDIO, false))
        }

        override fun intent(activity: Context): Intent = Intent(
            activity, MediaPlayerActivity::class.java
        ).putExtra(URL, url)
            .putExtra(POS, pos)
            .putExtra(AUDIO, audio)
    }

    /**
     * Lazy, so the Intent is parsed on first use, which is in onCreate.
     */
    private val args: Args by lazy { Args.deserializeFrom(intent) }

    private var player: ExoPlayer? = null
    private lateinit var playerView: PlayerView

    /**
     * -1 means no position has been saved yet. After the first releasePlayer it holds the player's
     * item index, so it is 0 or more.
     */
    private var mediaItemIndex = -1
    /**
     * Passed to seekTo as milliseconds and seeded from args.pos.
     */
    private var mediaPosition: Long = 0
    private var mediaPlayWhenReady = true
    private var mediaUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(com.lornenex.core.R.color.black)

        setContentView(R.layout.activity_media_player)

        mediaUrl = args.url
        mediaPosition = args.pos.toLong()

        playerView = findViewById(R.id.video)
    }

    override fun onPause() {
        super.onPause()
        ViewUtil.setVisibility(playerView, false, true)
        // Releasing on pause means the player is rebuilt whenever the activity comes back to the
        // foreground.
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        ViewUtil.setVisibility(playerView, true)
        // On a first launch onStart has already built the player, so this is skipped. After a
        // pause without a stop, player is null and is rebuilt here.
        if (null == player) {
            initPlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        initPlayer()
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        logger.d("initPlayer pos=$mediaPosition; play=$mediaPlayWhenReady; url=$mediaUrl")
        player = ExoPlayer.Builder(this).build().also { exo ->
            playerView.player = exo
        }

        if (args.audio) {
            // keep the controller visible for audio
            playerView.controllerShowTimeoutMs = 0;
            playerView.controllerHideOnTouch = false;
        }

        // Restores the play or pause state saved by releasePlayer. It starts as true, so a fresh
        // launch plays as soon as the player is ready.
        player?.setPlayWhenReady(mediaPlayWhenReady)

        player?.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> finish()
                    Player.STATE_READY -> {
                        // keep the controller pinned for audio
                        if (args.audio) playerView.showController()
                    }
                    else -> {}
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                ToastHelper.showToast(
                    this@MediaPlayerActivity,
                    if (args.audio) R.string.audio_playback_error else R.string.video_playback_error,
                    style = ToastStyleEnum.Light
                )
                logger.e("playback error: ex=${error.message}")
                finish()
            }
        })

        // A position saved by releasePlayer or a non-zero launch position counts here.
        val haveStartPosition = mediaItemIndex != -1 || mediaPosition > 0
        // For example, a launch with pos=5000 gives index -1 and position 5000, so this seeks to
        // item 0 at 5000 ms. A launch with pos=0 skips the seek.
        if (haveStartPosition) {
            player?.seekTo(maxOf(mediaItemIndex, 0), mediaPosition)
        }

        val uri = Uri.parse(mediaUrl)
        val factory = ActivityDataSourceFactory(this@MediaPlayerActivity)
        val mediaSource =
            ProgressiveMediaSource.Factory(
                factory,
                DefaultExtractorsFactory()
            ).createMediaSource(MediaItem.fromUri(uri))
        // keep the current position when resuming at a saved one
        player?.setMediaSource(mediaSource, !haveStartPosition)
        player?.prepare()
    }

    @OptIn(UnstableApi::class)
    private fun releasePlayer() {
        // The elvis fallbacks keep the last saved values if there is no player to read from.
        mediaPosition = player?.currentPosition ?: mediaPosition
        mediaItemIndex = player?.currentMediaItemIndex ?: mediaItemIndex
        mediaPlayWhenReady = player?.getPlayWhenReady() ?: mediaPlayWhenReady
        player?.release()
        player = null
    }

}

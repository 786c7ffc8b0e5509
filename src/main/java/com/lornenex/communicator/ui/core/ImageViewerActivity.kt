/*
 * Shows one image in a zoomable PhotoView under a dark status bar and a translucent toolbar. The
 * image URI comes in as a string extra that Args.intent writes and Args.deserializeFrom reads
 * back. The activity therefore expects to be started through Args or through an intent that
 * carries the same extra. onCreate sets up the views first and then posts fetchImage to the
 * main-thread handler, and Glide loads the image into photoView.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ImageUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView

class ImageViewerActivity : BaseAuthenticatedActivity() {

    private lateinit var rootContainer: ViewGroup
    private lateinit var toolbarContainer: ViewGroup
    private lateinit var photoView: PhotoView

    /**
     * This is lazy, so the intent is read on first use in fetchImage. If the URI extra is missing,
     * the !! in deserializeFrom throws at that point.
     */
    private val args by lazy { Args.deserializeFrom(intent) }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColor(com.lornenex.core.R.color.black_overlay)
        setContentView(R.layout.activity_image_viewer)

        rootContainer = findViewById(R.id.root_container)
        toolbarContainer = findViewById(R.id.toolbar_container)

        ToolbarBuilder().build(activity = this).apply {
            setBackgroundColor(getColor(com.lornenex.core.R.color.light_overlay))
        }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        photoView = findViewById(R.id.photo_view)

        handler.post {
            fetchImage()
        }
    }

    private fun fetchImage() {
        // When ImageUtil.getUrlWithCacheKey returns null, the plain args.uri is loaded instead.
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result. The
        // placeholder shows while loading and the broken-image drawable shows on failure.
        ImageUtil.getUrlWithCacheKey(args.uri).let { imageUri ->
            Glide.with(this).load(imageUri ?: args.uri).apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.progress_image_placeholder)
                .error((R.drawable.broken_image_white_1024))
            ).into(photoView)
        }
    }

    class Args(val uri: Uri) : ActivityArgs {
        /**
         * This constructor parses a string URL into the Uri. Calling launch then starts the viewer
         * from any Context.
         */
        constructor(url: String) : this (
            Uri.parse(url)
        )

        companion object {
            private const val ARGS_URI = "URI"

            fun deserializeFrom(intent: Intent): Args {
                return Args(intent.getStringExtra(ARGS_URI)!!)
            }
        }

        override fun intent(activity: Context) = Intent(activity, ImageViewerActivity::class.java)
            .putExtra(ARGS_URI, uri.toString())

        override fun launch(activity: Context) = activity.startActivity(intent(activity))
    }
}

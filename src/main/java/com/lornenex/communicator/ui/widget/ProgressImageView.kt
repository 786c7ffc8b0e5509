/*
 * ImageView that loads a remote image with Glide. Loading shows a placeholder and failure shows a
 * broken-image drawable. Results are center-cropped and GIFs are frozen. setImageUrl ignores null
 * URIs and repeats of the last requested URI, then loads the URI rewritten by
 * ImageUtil.getUrlWithCacheKey, or the original URI if that returns null. Load results are only
 * logged, and the listener returns false so Glide still sets the image or the error drawable.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lornenex.communicator.R
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.core.logger.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class ProgressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var lastRequestUri: Uri? = null

    /**
     * Generic so it can accept either the rewritten URL or the raw Uri. With no RequestManager
     * given, it falls back to Glide.with(context), which ties the request to that context's
     * lifecycle.
     */
    private fun <T> fetchImage(location: T, manager: RequestManager?) {
        var options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.progress_image_placeholder)
            .error(R.drawable.broken_image_white_1024)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .centerCrop()

        val requestManager = manager ?: Glide.with(context)

        requestManager.load(location).apply(options).listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                logger.e("Failed to load image: $model", e)
                // Returning false lets Glide show the error drawable as usual.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable?>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                logger.i("Loaded image: $model")
                // Returning false lets Glide put the drawable into this view as usual.
                return false
            }

        }).into(this)
    }

    fun setImageUrl(uri: Uri?, requestManager: RequestManager?) {
        // The URI is recorded before the load starts, so after a failed load, a second call with
        // the same URI does not retry.
        if (null != uri && uri != lastRequestUri) {
            lastRequestUri = uri
            val urlWithCacheKey = ImageUtil.getUrlWithCacheKey(uri)

            fetchImage(urlWithCacheKey ?: uri, requestManager)
        }
    }

    companion object {
        val logger = AppLogger[this]
    }
}

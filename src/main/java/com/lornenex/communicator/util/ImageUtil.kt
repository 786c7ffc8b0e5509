package com.lornenex.communicator.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.lornenex.communicator.R
import com.lornenex.core.R as CoreR
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.tamarack.model.FileDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

object ImageUtil {

    private val logger = AppLogger.get(this)

    private fun createError(context: Context): Drawable? {
        return DrawableHelper.tintDrawable(
            context.getDrawable(R.drawable.broken_image_white_1024),
            context.getColor(CoreR.color.as_grey_dark)
        )
    }

    /**
     * start() is needed or the spinner stays still. A new drawable is made per call so each view
     * gets its own animation.
     */
    private fun createPlaceholder(context: Context): Drawable {
        return CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.LARGE)
            setColorSchemeColors(context.getColor(CoreR.color.as_grey_dark))
            start()
        }
    }

    /**
     * Find the first image from the provided list of file details
     * @param files The list containing file details.
     * @return The first image in the list, or null if no images are found.
     */
    fun findFirstImage(files: List<FileDetails>?): FileDetails? {
        if (!files.isNullOrEmpty()) {
            // Matches by file name only; contentType is not consulted here.
            files.forEach { fileDetails ->
                if (ImageValidator().validate(fileDetails.fileName)) {
                    return fileDetails
                }
            }
        }

        return null
    }

    /**
     * Get the image file details from a list of file details.
     * @param files The list to search through.
     * @return the list of the image file details or null if there are none.
     */
    fun getImageFileDetails(files: List<FileDetails>?): ArrayList<FileDetails>? {
        // A null or empty input returns null, but a non-empty input with no images returns an
        // empty list.
        if (!files.isNullOrEmpty()) {
            val imageFileDetails = ArrayList<FileDetails>()

            files.forEach { fileDetails ->
                if (ImageValidator().validate(fileDetails.fileName)) {
                    imageFileDetails.add(fileDetails)
                }
            }

            return imageFileDetails
        }

        return null
    }

    fun getUrlWithCacheKey(uri: Uri): GlideUrl? {
        // for http(s) urls with a query string, the cache key is the url without its query string
        if (uri.scheme?.startsWith("http") == true) {
            val key = String.format("%1\$s://%2\$s%3\$s", uri.scheme, uri.host, uri.path)
            // A url that has none of those parts equals its key and returns null, so callers load
            // the plain Uri.
            if (key != uri.toString()) {
                return GlideUrlWithCacheKey(uri.toString(), key)
            }
        }
        return null
    }

    fun loadGifImage(imageView: ImageView?, url: String?, thumbnailUrl: String?, manager: RequestManager? = null) {
        if (imageView == null) return
    
        if (url == null) {
            // A null url shows the spinning placeholder with no error drawable, and it stays until
            // the view is loaded again.
            imageView.setImageDrawable(createPlaceholder(imageView.context))
            return
        }
    
        val context = imageView.context
        val requestManager = manager ?: Glide.with(context)
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(createPlaceholder(context))
    
        val uri = Uri.parse(url)
        val keyUrl = getUrlWithCacheKey(uri) ?: uri
        val thumbUri = thumbnailUrl?.let { Uri.parse(it).let { thumb -> getUrlWithCacheKey(thumb) ?: thumb } }
    
        requestManager.asGif()
            .load(keyUrl)
            .apply(options)
            .thumbnail(
                requestManager.asGif()
                    .load(thumbUri)
            )
            .into(imageView)
    }

    /**
     * Load an image into the ImageView.
     * @param imageView The ImageView into which to load the image.
     * @param url The URL of the image.
     * @param keepQueryString Whether to keep the query string in cache key.
     */
    fun loadImage(imageView: ImageView?, url: String?, keepQueryString: Boolean = false, manager: RequestManager? = null) {
        if (imageView == null) return

        if (url == null) {
            imageView.setImageDrawable(createPlaceholder(imageView.context))
            return
        }

        val context = imageView.context
        val requestManager = manager ?: Glide.with(context)
        val options = RequestOptions()
            .set(GifOptions.DISABLE_ANIMATION, true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(createPlaceholder(context))
            .error(createError(context))

        val uri = Uri.parse(url)
        // With keepQueryString each distinct query string is cached on its own. Otherwise urls
        // that differ only in their query share one cache entry.
        val key = if (keepQueryString) uri else getUrlWithCacheKey(uri) ?: uri

        requestManager.load(key)
            .apply(options)
            .into(imageView)
    }

    /**
     * GlideUrl whose cache key is the given key rather than the full url, so requests for the same
     * path hit the same cache entry.
     */
    class GlideUrlWithCacheKey(
        uri: String,
        private val cacheKey: String) : GlideUrl(uri) {

        override fun getCacheKey(): String {
            return cacheKey
        }

        /**
         * Gives the full url string passed to the constructor, since getCacheKey is overridden to
         * return the short key.
         */
        override fun toString(): String {
            return super.getCacheKey()
        }
    }
}

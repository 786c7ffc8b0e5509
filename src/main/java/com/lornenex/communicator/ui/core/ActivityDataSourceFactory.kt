/*
 * Hands media players a new DefaultDataSource for each request, built on the stored context with
 * cross-protocol redirects allowed.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

@UnstableApi
class ActivityDataSourceFactory(private val context: Context) : DataSource.Factory {

    override fun createDataSource(): DataSource = DefaultDataSource(context, true)
}

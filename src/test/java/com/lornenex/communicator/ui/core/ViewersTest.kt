package com.lornenex.communicator.ui.core

import android.app.Activity
import android.webkit.WebView
import androidx.media3.ui.PlayerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared viewers open what they are given. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInSession.server
        StandInSession.signIn(server, app, "sam.ortiz@springfield.example")
    }

    @Test
    fun webViewImageViewerAndMediaPlayerOpenTheirContent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.launchInternal(host, "Licences", "file:///android_asset/open_source_licenses.html", useLoader = false)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(web.findViewById<WebView>(R.id.web_vew)).lastLoadedUrl)

        Robolectric.buildActivity(ImageViewerActivity::class.java,
            ImageViewerActivity.Args("${server.baseUrl()}api/Files/1/content").intent(app)).setup()
        StandInSession.waitFor { server.log.any { it.startsWith("GET /api/Files/1/content") } }

        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java,
            MediaPlayerActivity.Args("${server.baseUrl()}api/Files/2/content", 0, true).intent(app)).setup().get()
        assertNotNull(player.findViewById<PlayerView>(R.id.video).player)
        StandInSession.waitFor { server.log.any { it.startsWith("GET /api/Files/2/content") } }
    }
}

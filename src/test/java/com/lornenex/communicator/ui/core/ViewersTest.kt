/*
 * Signs in against the shared StandInServer and opens the web view, image viewer and media player
 * on given content, checking what each loads or requests. It also records audio from a shadowed
 * microphone and checks the WAV file uploaded to the server. Requests are checked through
 * server.log and uploads through server.state; both are filled asynchronously, hence the polling.
 */
package com.lornenex.communicator.ui.core

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.media3.ui.PlayerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.core.utility.fromGson
import com.lornenex.tamarack.model.FileModel
import com.lornenex.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.util.Base64
import kotlin.math.sin

/** The shared viewers open what they are given; the audio recorder uploads what it records. */
@RunWith(RobolectricTestRunner::class)
class ViewersTest {
    /**
     * lateinit because start() assigns it from StandInSession before each test.
     */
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
        // launchInternal only starts an intent from the host; the WebViewActivity is built from
        // that intent to read the URL it loads.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(web.findViewById<WebView>(R.id.web_vew)).lastLoadedUrl)

        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            ImageViewerActivity.Args("${server.baseUrl()}api/Files/1/content").intent(app)).setup().get()
        // the toolbar sits above the image
        val photo = viewer.findViewById<View>(R.id.photo_view)
        // The photo has a height only after layout. The toolbar container's bottom must then be at
        // or above the photo's top, so the two do not overlap.
        StandInSession.waitFor { photo.height > 0 }
        assertTrue(viewer.findViewById<View>(R.id.toolbar_container).bottom <= photo.top)
        // Log lines begin with the method and path, so a prefix match finds the image request.
        StandInSession.waitFor { server.log.any { it.startsWith("GET /api/Files/1/content") } }

        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java,
            MediaPlayerActivity.Args("${server.baseUrl()}api/Files/2/content", 0, true).intent(app)).setup().get()
        // A non-null player shows the activity attached a player to the view during setup.
        assertNotNull(player.findViewById<PlayerView>(R.id.video).player)
        StandInSession.waitFor { server.log.any { it.startsWith("GET /api/Files/2/content") } }
    }

    @Test
    fun audioRecorderRecordsAWavAndUploadsIt() {
        // the microphone's part: a tone, delivered in real time
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // The shadowed AudioRecord calls this for each read. Sleeping size/44100 seconds paces
            // delivery in real time: 4410 samples take 100 ms.
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(size * 1000L / 44100)
                // Fills a sine of amplitude 3000 with one period about every 63 samples; i
                // restarts at 0 on each call.
                for (i in 0 until size) data[offset + i] = (3000 * sin(i / 10.0)).toInt().toShort()
                return size
            }
        })
        // Granted before the activity is set up, so the recorder finds the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(RecordAudioActivity::class.java).setup().get()
        val record = activity.findViewById<View>(R.id.record_button)
        record.performClick()
        // Waits until the file on disk has passed 8000 bytes, so some audio was written before the
        // second click on the same button.
        StandInSession.waitFor { File(app.cacheDir, "recording/recording.wav").length() > 8_000 }
        record.performClick()
        shadowOf(activity).clickMenuItem(R.id.save)
        // Saving ends by finishing the activity, and only then is its result intent read.
        StandInSession.waitFor { activity.isFinishing }

        // The result carries the uploaded file as JSON under EXTRA_UPLOADED_FILE, and its id looks
        // up the stored copy on the server.
        val uploaded = fromGson<FileModel>(shadowOf(activity).resultIntent.getStringExtra(RecordAudioActivity.EXTRA_UPLOADED_FILE)!!)!!
        val stored = server.state.find("files", uploaded.id)
        assertEquals("audio/wav", stored["ContentType"].asString)
        // Stored bytes are Base64. The first four decoded bytes of a WAV file are the RIFF tag of
        // its header.
        assertEquals("RIFF", String(Base64.getDecoder().decode(stored["bytes"].asString), 0, 4))
    }
}

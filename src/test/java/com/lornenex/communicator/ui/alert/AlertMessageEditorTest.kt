/*
 * Drives AlertMessageEditorActivity under Robolectric, after StandInSession signs an account in
 * before each test. The first test reads the HTML page the activity loaded into its WebView. It
 * then plays the page's part: it calls the bridge's onEditorReady, taps save, and answers the
 * evaluated script with an encoded value. Finally it checks that the decoded HTML comes back as
 * the OK result. The second test checks that leaving through the back dispatcher blanks the page
 * and finishes the activity.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.RichEditorJsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 9: the rich-text editor page opens with the message, and on save the HTML the page hands back becomes the result. */
@RunWith(RobolectricTestRunner::class)
class AlertMessageEditorTest {
    /**
     * A getter, so each use reads the application of the current Robolectric run rather than one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test so the editor always opens with a signed-in session.
     */
    @Before
    fun start() = StandInSession.signIn(app, "pat.lee@springfield.example")

    @Test
    fun editorPageHoldsTheMessageAndSaveAsksThePageForItsHtml() {
        val editor = Robolectric.buildActivity(AlertMessageEditorActivity::class.java,
            AlertMessageEditorActivity.Args("<p>Shelter <b>open</b></p>", null).intent(app)).setup().get()
        val web = shadowOf(editor.findViewById<WebView>(R.id.rich_text_view))
        val page = web.lastLoadDataWithBaseURL.data
        // The message must appear unescaped, exactly as passed in Args, inside the div with id
        // editor.
        assertTrue(page.contains(" id=\"editor\"><p>Shelter <b>open</b></p></div>"))
        assertTrue(page.contains("language: 'en'"))
        assertTrue(page.contains("title: '${app.getString(R.string.message_editor)}'"))

        // The bridge is looked up under the name AndroidApp. Calling onEditorReady before tapping
        // save matches the order a loaded page would follow.
        val bridge = web.getJavascriptInterface("AndroidApp") as RichEditorJsInterface
        bridge.onEditorReady()
        shadowOf(editor).clickMenuItem(R.id.save)
        assertEquals("AppInterface.getEditorHtml();", web.lastEvaluatedJavascript)
        // The value arrives JSON-quoted and URL-encoded; the assertions below expect the result
        // extra unquoted and decoded.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"%3Cp%3EShelter%20closed%3C%2Fp%3E\"")
        // Drains the main looper so work posted from the callback runs before the result code and
        // intent are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("<p>Shelter closed</p>", shadowOf(editor).resultIntent.getStringExtra("message"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun leavingTheEditorBlanksItsPage() {
        val editor = Robolectric.buildActivity(AlertMessageEditorActivity::class.java,
            AlertMessageEditorActivity.Args("<p>Shelter open</p>", null).intent(app)).setup().get()
        val web = shadowOf(editor.findViewById<WebView>(R.id.rich_text_view))
        // Back goes through the dispatcher, so the activity's registered callback handles it; the
        // page must then be replaced with about:blank.
        editor.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("about:blank", web.lastLoadedUrl)
        assertTrue(editor.isFinishing)
    }
}

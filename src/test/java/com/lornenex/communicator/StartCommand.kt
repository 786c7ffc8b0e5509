package com.lornenex.communicator

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.libraries.places.api.Places
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.StandInSession.next
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.stubs.server.FixedHostRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/**
 * The start command (README, "Start"): starts the back-end stand-in, points every host of the app at it, launches the
 * launcher activity, plays the browser's sign-in as `start.user`, opens the drawer entry `start.entry` (its title or
 * route id) through the app's drawer, prints every screen it reaches and writes a PNG of the last one (`start.png`).
 * Not a test: surefire's default includes leave it out; it runs only when named with -Dtest=StartCommand.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartCommand {

    private val server get() = StandInSession.server
    private var screen: Activity? = null

    @Test
    fun start() {
        val user = System.getProperty("start.user") ?: "pat.lee@springfield.example"
        val entry = System.getProperty("start.entry")
        // the fixed hosts, set before the app starts: CDN, connectivity check, analytics events, geo-IP lookups, place search
        ApiConfig.cdnHost = server.host()
        NetworkManager.cdnHost = server.host()
        NetworkManager.reachableHost = server.host().substringBefore(':')
        NetworkManager.reachablePort = server.port()
        AnalyticsManager.eventsHost = server.host()
        AnalyticsManager.accountId = "standin"
        AnalyticsManager.insertKey = "standin"
        ApiClient.setRegistry(FixedHostRegistry(server))
        Places.setEndpointUrl("${server.baseUrl()}places")
        println("stand-in back end at https://${server.host()}")

        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(Screens())
        StandInSession.installBrowser(app)
        val status = StandInSession.loginFromStart(app, user)
        var current: Activity = launch(next(status))

        if (entry != null) {
            val drawer = current.findViewById<DrawerLayout>(R.id.drawer_layout)
                ?: error("${current.javaClass.simpleName} has no drawer")
            drawer.openDrawer(GravityCompat.START)
            settle()
            val list = current.findViewById<ListView>(R.id.drawer_item_list)
            val items = (0 until list.adapter.count).map { list.adapter.getItem(it) as DrawerMenuItem }
            val position = items.indexOfFirst { it.itemId == entry || it.title.equals(entry, ignoreCase = true) }
            check(position >= 0) { "no drawer entry \"$entry\"; the drawer has ${items.map { "${it.title} (${it.itemId})" }}" }
            list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
            // the drawer only closes on the entry of the screen shown (the landing page may be the entry's screen)
            val item = items[position]
            if (current.javaClass != item.activityClass || current.intent.getStringExtra("route") != item.route) current = launch(next(current))
        }
        settle()
        describe(current)
        val png = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        png.parentFile.mkdirs()
        val view = current.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen: $png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()

    /** Runs the main looper until the stand-in has had no request for a second and a half (at most 15 s). */
    private fun settle() {
        val end = System.currentTimeMillis() + 15_000
        var requests = -1
        var quietSince = 0L
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            if (server.log.size != requests) {
                requests = server.log.size
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > 1_500) return
        }
    }

    /** Prints a screen as the app leaves it for the next one. */
    private inner class Screens : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (activity === screen) return
            screen?.let(::describe)
            screen = activity
        }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun describe(activity: Activity) {
        println("screen ${activity.javaClass.name}")
        println("  title: ${activity.title}")
        println("  texts: ${texts(activity.window.decorView).joinToString(" | ")}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.replace('\n', ' ')?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

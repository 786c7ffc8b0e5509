/*
 * Signs in and builds the landing screen with the CDN host pointed at the shared server, then
 * opens the side drawer. The drawer is rendered into a bitmap under native graphics. For each
 * drawer entry that shows an icon, the icon's centre pixel must contrast at least 3 to 1 with a
 * pixel just right of the icon.
 */
package com.lornenex.communicator.ui.drawer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.TestSingletons
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.ui.StandInSession
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The drawer as drawn: each entry's icon stands out from the drawer's background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerIconsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = TestSingletons.reset()

    @Test
    fun eachEntrysIconCanBeSeen() {
        StandInSession.installBrowser(app)
        // Points CDN requests at the test server before the sign-in flow starts.
        ApiConfig.cdnHost = StandInSession.server.host()
        val intent = StandInSession.next(StandInSession.loginFromStart(app, "pat.lee@springfield.example"))
        @Suppress("UNCHECKED_CAST")
        val landing = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
        val list = landing.findViewById<ListView>(R.id.drawer_item_list)
        // The drawer list fills asynchronously, so the test waits for its first row before opening
        // the drawer.
        StandInSession.waitFor { list.childCount > 0 }
        landing.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        // Runs the queued main-thread work so the drawer has opened before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        // the drawer drawn as the user sees it; the middle of each icon against the drawer around it
        val drawer = landing.findViewById<View>(R.id.nav_drawer_layout)
        // NATIVE graphics mode makes draw produce real pixels; the bitmap is the drawer's size, so
        // its coordinates are relative to the drawer.
        val picture = Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888)
        drawer.draw(Canvas(picture))
        // Rows without an icon view or drawable are skipped, and at least one icon must remain.
        val icons = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<ImageView>(R.id.image_icon) }.filter { it.drawable != null }
        assertTrue(icons.isNotEmpty())
        // Subtracting the drawer's window position turns window positions into bitmap coordinates;
        // y is the icon's vertical middle.
        val origin = IntArray(2).also { drawer.getLocationInWindow(it) }
        icons.forEach { icon ->
            val at = IntArray(2).also { icon.getLocationInWindow(it) }
            val x = at[0] - origin[0]
            val y = at[1] - origin[1] + icon.height / 2
            // Compares the icon's centre with a point 4 px past its right edge; calculateContrast
            // gives 1 for equal colours and up to 21 for black against white.
            val contrast = ColorUtils.calculateContrast(picture.getPixel(x + icon.width / 2, y), picture.getPixel(x + icon.width + 4, y))
            assertTrue("icon contrast $contrast", contrast >= 3.0)
        }
    }
}

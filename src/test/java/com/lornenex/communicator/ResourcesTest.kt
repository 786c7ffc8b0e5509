/*
 * Inflates the about-app layout through its generated binding under the app theme in Robolectric.
 * It then checks that the bound view and a string resource keep their generated ids and names.
 */
package com.lornenex.communicator

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.lornenex.communicator.databinding.ActivityAboutAppBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun committedLayoutInflatesThroughItsBindingAndStringsKeepTheirIds() {
        // Wrapping the application with AppTheme lets theme attributes in the layout resolve
        // during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ActivityAboutAppBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.delete_account, binding.deleteAccount.id)
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        // Looking the string up by name must give the same text as looking it up by id.
        assertEquals(context.getString(R.string.app_name), context.resources.getString(
            context.resources.getIdentifier("app_name", "string", context.packageName)))
    }
}

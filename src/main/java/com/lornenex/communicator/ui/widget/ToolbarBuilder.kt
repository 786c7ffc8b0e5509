/*
 * Collects an optional title as a string or string resource, then finds a toolbar by id and
 * configures it. The activity variant installs it as the support action bar with an up button. The
 * fragment variant themes it and binds it to the fragment's navigation controller. Both throw if
 * the id is missing, prefer a non-empty string over the resource id, and apply the standard
 * elevation.
 */
package com.lornenex.communicator.ui.widget

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.core.utility.isValidResId
import com.google.common.base.Preconditions

class ToolbarBuilder @JvmOverloads constructor(
    @IdRes private val layoutId: Int = R.id.main_toolbar
) {

    /**
     * When both are set, a non-empty title wins over titleId, whose unset default is 0.
     */
    private var title: String? = null
    @StringRes
    private var titleId: Int = 0

    /**
     * For use with AppCompatActivity
     */
    fun build(activity: AppCompatActivity): Toolbar =
        Preconditions.checkNotNull<Toolbar>(activity.findViewById(layoutId), "toolbar not found in layout")
            .also { toolbar ->
                activity.setSupportActionBar(toolbar)

                activity.supportActionBar?.apply {
                    when {
                        // The title is only changed when one of the two was given; otherwise the
                        // action bar keeps its current title.
                        this@ToolbarBuilder.title.isNullOrEmpty().not() -> setTitle(this@ToolbarBuilder.title)
                        titleId.isValidResId() -> setTitle(titleId)
                    }
                    setDisplayHomeAsUpEnabled(true)
                }

                toolbar.elevation = activity.resources.getDimension(R.dimen.elevation_standard)
            }

    /**
     * Both title setters return the builder so calls can be chained before build.
     */
    fun title(@StringRes resId: Int) =
        apply { titleId = resId }

    fun title(text: String?) =
        apply { title = text }

    /**
     * For use with Fragment
     */
    fun build(fragment: Fragment): Toolbar =
        fragment.requireActivity().run {
            Preconditions.checkNotNull<Toolbar>(findViewById(layoutId), "toolbar not found in layout")
                .also { toolbar ->
                    ThemeManager.get(this).applyTo(toolbar)
                    // Binding to the nav controller lets destinations drive the toolbar label and
                    // up navigation. The explicit title below is set after this binding so that it
                    // replaces that label.
                    fragment.findNavController().also {
                        toolbar.setupWithNavController(it)
                    }

                    //Silently ignore if title is not set, toolbar label is retrieved from nav graph if this doesn't exist
                    if (this@ToolbarBuilder.title.isNullOrEmpty().not()) {
                        toolbar.title = this@ToolbarBuilder.title
                    } else if (titleId.isValidResId()) {
                        toolbar.setTitle(titleId)
                    }

                    toolbar.elevation = resources.getDimension(R.dimen.elevation_standard)
                }
        }
}

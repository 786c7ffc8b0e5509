/*
 * Connects a search box and a three-way toggle group inside a fragment's filter container to the
 * query text and toggle id held in IncidentFilterViewModel. configure must run once the fragment's
 * view exists: it finds the widgets, restores their state from the view model and attaches
 * listeners. From then on, typing writes the query to queryTextLive and checking a toggle writes
 * 0, 1 or 2 to toggleIdLive. destroy drops the widget references and the fragment reference, and
 * the keyboard helpers work only while those references are still set.
 */
package com.lornenex.communicator.ui.widget

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.fragment.CoreFragment
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.view.getEditText
import com.lornenex.core.view.setVisible
import com.google.android.material.button.MaterialButtonToggleGroup
import java.lang.ref.WeakReference

/**
 * The host fragment is held only weakly, so this filter does not keep the fragment alive.
 */
class IncidentsFilter(fragment: CoreFragment, private val viewModel: IncidentFilterViewModel) : SearchView.OnQueryTextListener {

    private val hostRef = WeakReference<CoreFragment>(fragment)
    private var filterLayout: ViewGroup? = null
    private var searchBar: SearchView? = null
    private var allowToggles: Boolean = true
    private var toggleLayout: MaterialButtonToggleGroup? = null

    /**
     * Returns without doing anything if the fragment is gone, has no view yet, or the container id
     * is not found, so calling it too early leaves every widget reference null.
     */
    fun configure(filterContainerId: Int, allowToggles: Boolean = true) {
        val fragment = hostRef.get() ?: return
        val fragmentView = fragment.view ?: return
        val containerView = fragmentView.findViewById<ViewGroup>(filterContainerId) ?: return

        filterLayout = containerView
        this.allowToggles = allowToggles

        searchBar = containerView.findViewById(R.id.search_widget)
        toggleLayout = containerView.findViewById(R.id.toggle_layout)

        searchBar?.apply {
            // Restores the stored query without submitting it, so the field keeps its text when
            // the view is recreated.
            setQuery(this@IncidentsFilter.getQueryText(), false)
            setOnQueryTextListener(this@IncidentsFilter)

            val closeButtonId = com.civicplus.civicready.R.id.search_close_btn
            // Clearing the text also goes through onQueryTextChange, which resets the stored query
            // to an empty string.
            findViewById<View>(closeButtonId)?.setOnClickListener {
                setQuery("", true)
                dismissKeyboard()
            }
        }

        toggleLayout?.also {
            it.setVisible(allowToggles)

            // Toggle ids map 1 to emergency, 2 to operations, and anything else, including an
            // unset value, to all.
            val initialId = when (getToggleId()) {
                1 -> R.id.toggle_emergency
                2 -> R.id.toggle_operations
                else -> R.id.toggle_all
            }

            it.check(initialId)

            it.addOnButtonCheckedListener { toggleGroup, buttonId, isChecked ->
                // Silently switch back on over each attempt to uncheck.
                if (!isChecked && toggleGroup.checkedButtonId == View.NO_ID) {
                    toggleGroup.check(buttonId)
                }

                if (isChecked) {
                    dismissKeyboard()

                    // For example, checking the operations button stores 2, and that number is
                    // what getToggleId later turns back into a button.
                    viewModel.toggleIdLive.value = when (buttonId) {
                        R.id.toggle_emergency -> 1
                        R.id.toggle_operations -> 2
                        else -> 0
                    }
                }
            }
        }
    }

    fun destroy() {
        filterLayout = null
        searchBar = null
        toggleLayout = null
        hostRef.clear()
    }

    /**
     * Hides the keyboard twice, first from the search field's edit text and then from the host
     * fragment, and clears focus so the field does not reopen it.
     */
    fun dismissKeyboard() {
        searchBar?.clearFocus()
        searchBar?.getEditText()?.let { ViewUtil.hideSoftKeyboard(it) }
        ViewUtil.hideSoftKeyboard(hostRef.get())
    }

    fun getQueryText(): String {
        return viewModel.queryTextLive.value ?: ""
    }

    fun getToggleId(): Int {
        return viewModel.toggleIdLive.value ?: 0
    }

    /**
     * A null query is stored as an empty string. Returning false leaves the SearchView's default
     * handling in place.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        viewModel.queryTextLive.value = (newText ?: "")
        return false
    }

    /**
     * Only hides the keyboard, because the query was already stored as it was typed.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        ViewUtil.hideSoftKeyboard(hostRef.get())
        return false
    }

    companion object {
        private val logger = AppLogger[this]
    }
}

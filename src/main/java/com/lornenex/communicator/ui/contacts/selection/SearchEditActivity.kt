/*
 * Hosts SearchEditFragment for one search and titles the toolbar with the name passed in the
 * intent. IntentBuilder writes the id and name under the ARGS_ keys, and
 * SearchEditViewModel.onCreate reads the id back.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class SearchEditActivity : BaseAuthenticatedActivity() {
    companion object {
        const val ARGS_SEARCH_ID = "SEARCH_ID"
        const val ARGS_SEARCH_NAME = "SEARCH_NAME"
    }

    private lateinit var fragment: SearchEditFragment
    private lateinit var viewModel: SearchEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_edit)

        // IntentBuilder always stores the name, even when it is null; a null or absent name falls
        // back to the default title.
        val name = intent.getStringExtra(ARGS_SEARCH_NAME)
            ?: getString(R.string.activity_title_search_details)
        ToolbarBuilder()
            .title(name)
            .build(this)

        ConnectionFragment.Builder().build(this)

        viewModel = getViewModel(SearchEditViewModel::class.java)
        // The view model must be set up before the fragment is created, because the fragment's id
        // comes from it. Missing extras give an empty bundle and a null searchId.
        viewModel.onCreate(intent.extras ?: Bundle())

        fragment = SearchEditFragment.newInstance(viewModel.searchId)
        addFragment(R.id.primary_content_layout, fragment)
    }

    class IntentBuilder {
        private var id: String? = null
        private var name: String? = null

        fun build(context: Context): Intent =
            Intent(context, SearchEditActivity::class.java).apply {
                // Null values are stored as null extras, which read back as null.
                putExtra(ARGS_SEARCH_ID, id)
                putExtra(ARGS_SEARCH_NAME, name)
            }

        fun id(id: String?): IntentBuilder = apply { this.id = id }
        fun name(name: String?): IntentBuilder = apply { this.name = name }
    }
}

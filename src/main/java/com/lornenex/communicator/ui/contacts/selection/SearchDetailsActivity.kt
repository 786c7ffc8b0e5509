/*
 * Shows one search's details by hosting SearchDetailsFragment, built with the search id exposed by
 * the view model after it receives the launch extras. A menu action, visible only when the extras
 * carry a non-empty search id, opens a child screen for a result. A RESULT_OK from that child
 * becomes this activity's result and closes it.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class SearchDetailsActivity : BaseAuthenticatedActivity() {

    private lateinit var viewModel: SearchDetailsViewModel

    private lateinit var fragment: SearchDetailsFragment

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * any other result code leaves this screen open.
     */
    private val resultChildSearch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_search_details)

        ToolbarBuilder()
            .title(R.string.search_details)
            .build(this)

        ConnectionFragment.Builder().build(this)

        viewModel = getViewModel(SearchDetailsViewModel::class.java)
        // An empty Bundle stands in for missing extras, so onCreate never gets null.
        viewModel.onCreate(intent.extras ?: Bundle())

        // Follows viewModel.onCreate, which is the call that receives the extras.
        fragment = SearchDetailsFragment.newInstance(viewModel.searchId)
        addFragment(R.id.primary_content_layout, fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_search_details_menu, menu)

        val searchId = SelectSearchesActivity.IntentBuilder.getSearchId(intent.extras)

        val previewResultsAction = menu.findItem(R.id.preview_results)
        previewResultsAction?.isVisible = !searchId.isNullOrEmpty()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.preview_results) {
            return super.onOptionsItemSelected(item)
        }

        // A null intent still consumes the click but launches nothing.
        val intent: Intent = SelectSearchesActivity.IntentBuilder.previewIntent(this) ?: return true

        resultChildSearch.launch(intent)

        return true
    }
}

/*
 * Lets the user edit a poll's response options and sends them back to the caller. The list comes
 * in the intent under "KEY_RESPONSE_LIST" and is shown in a RecyclerView through
 * CreatePollResponsesAdapter, with touch gestures handled by an ItemTouchHelper. The adapter's
 * listener shows or hides the add button and enables the save menu item. Saving drops blank
 * entries, requires at least MINIMUM_RESPONSES_REQUIRED of them, and returns the rest as RESULT_OK
 * under the same key.
 */
package com.lornenex.communicator.ui.poll

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.SimpleItemTouchHelperCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CreatePollResponsesActivity : BaseAuthenticatedActivity() {
  private lateinit var adapter: CreatePollResponsesAdapter
  private lateinit var addResponseButton: FloatingActionButton
  private lateinit var listView: RecyclerView
  /**
   * Stays null until onCreateOptionsMenu runs, so onValidation does nothing before then.
   * onCreateOptionsMenu calls notifyIsValid again to catch up.
   */
  private var saveMenuItem: MenuItem? = null
  private var itemTouchHelper: ItemTouchHelper? = null

  private fun initViews(pollResponses: ArrayList<String>) {
    // If the first entry equals the placeholder text, it is removed in place from the same list
    // the adapter then receives, so it never appears as a real response.
    val firstItem = pollResponses.firstOrNull()
    firstItem?.let { item ->
      val englishPlaceholder = resources.getString(R.string.enter_response_option)
      if (item == englishPlaceholder) { pollResponses.remove(item) }
    }

    adapter = CreatePollResponsesAdapter(this, pollResponses).apply {
      listener = object : CreatePollResponsesAdapter.Listener {
        override fun onAddRemove(limitReached: Boolean) {
          if (limitReached) {
            showResponsesDialog(R.string.max_poll_responses)
            addResponseButton.hide()
          } else {
            addResponseButton.show()
          }
        }

        override fun onValidation(isValid: Boolean) {
          val menuItem = saveMenuItem ?: return
          menuItem.isVisible = true
          menuItem.isEnabled = isValid
        }
      }
      // Runs once the listener is set, so the first validation result reaches it, though
      // saveMenuItem may still be null here.
      notifyIsValid()
    }

    listView = findViewById<RecyclerView>(R.id.create_poll_responses_list).apply {
      layoutManager = LinearLayoutManager(this@CreatePollResponsesActivity)
      adapter = this@CreatePollResponsesActivity.adapter
    }

    val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
    itemTouchHelper = ItemTouchHelper(callback).also {
      it.attachToRecyclerView(listView)
    }

    // automatically add the first item if the list is empty
    if(pollResponses.isEmpty()) {
      adapter.addPollResponse()
    }

    addResponseButton = findViewById<FloatingActionButton>(R.id.fab_add_button).also {
      it.setOnClickListener { adapter.addPollResponse() }
    }
  }

  private fun savePollResponses() {
    val response = adapter.pollResponses
    // Whitespace-only entries count as blank. For ["Yes", " ", "No"], two remain and the save
    // succeeds. For ["Yes", ""], one remains and the dialog is shown.
    val validatedResponses = response.filter { it.isNotBlank() }

    if (validatedResponses.count() < MINIMUM_RESPONSES_REQUIRED) {
      // No result is set, and the activity stays open for further edits.
      return showResponsesDialog(R.string.min_poll_responses)
    }

    // Only the non-blank entries are returned, copied into a new ArrayList for the extra.
    Intent().putStringArrayListExtra(
      "KEY_RESPONSE_LIST",
      ArrayList(validatedResponses)
    ).let { intent ->
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  /**
   * Used for both the too-few and too-many cases with the same message. Keep hides the keyboard
   * and stays on the screen. Discard finishes without calling setResult.
   */
  private fun showResponsesDialog(@StringRes title: Int) {
    val builder: AlertDialog.Builder =
      AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).also {
        it.setTitle(title)
        it.setMessage(R.string.poll_responses_err_msg)
        it.setCancelable(true)
        it.setPositiveButton(
          R.string.poll_dialog_keep_changes
        ) { _, _ -> ViewUtil.hideSoftKeyboard(this@CreatePollResponsesActivity) }
        it.setNegativeButton(
          R.string.poll_dialog_discard_changes
        ) { _, _ -> finish() }
      }
    builder.create().show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_poll_responses)
    ToolbarBuilder().title(R.string.create_poll_responses_title).build(this)
    // A missing extra becomes an empty list, which initViews then seeds with one entry.
    val pollResponses =
      intent.getStringArrayListExtra("KEY_RESPONSE_LIST") ?: ArrayList()
    initViews(pollResponses)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.save_menu, menu)
    saveMenuItem = menu.findItem(R.id.save)
    adapter.notifyIsValid()
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // After handling save, it still falls through to super and returns super's result.
    if (item.itemId == R.id.save) { savePollResponses() }
    return super.onOptionsItemSelected(item)
  }

  companion object {
    // our limit for user input
    const val MAXIMUM_RESPONSES_ALLOWED = 5

    /**
     * The fewest non-blank responses that savePollResponses accepts.
     */
    const val MINIMUM_RESPONSES_REQUIRED = 2
  }
}

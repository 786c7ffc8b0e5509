/*
 * Lets the user create or edit a single Task and hands the result back to the calling screen. The
 * task arrives as JSON in EXTRA_TASK and its position in EXTRA_INDEX; an index of -1 means a new
 * task, and only then is the remove button hidden. The two text watchers write each edit straight
 * into the shared task field, and the title watcher also toggles the Save menu item. Save returns
 * the task JSON with the index, while remove returns only the index, both as RESULT_OK.
 */
package com.lornenex.communicator.ui.tasklist.activation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.DataItemView
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.Task

class TaskFormActivity : BaseAuthenticatedActivity() {

    private lateinit var removeButton: Button
    private lateinit var titleView: DataItemView
    private lateinit var descriptionView: DataItemView
    /**
     * -1 marks a new task; a non-negative value is the caller's position for the task and is
     * echoed back in every result.
     */
    private var taskIndex: Int = -1
    private lateinit var task: Task
    /**
     * Kept so the title watcher can toggle Save, but it is still null when setText in onCreate
     * first fires that watcher.
     */
    private var menu: Menu? = null

    override fun getCoordinator(): ViewGroup = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_form)

        // If the extra is absent or parsing gives null, an empty Task is used, so the rest of the
        // screen can rely on task being set.
        task = intent.getStringExtra(EXTRA_TASK)?.let { GsonHelper.tryParseJson(it, Task::class.java) } ?: Task()
        // Passing the current -1 as the default means a missing extra puts the screen in add mode.
        taskIndex = intent.getIntExtra(EXTRA_INDEX, taskIndex)

        val titleResId = if (taskIndex < 0) R.string.add_task else R.string.edit_task
        ToolbarBuilder().title(titleResId).build(this)

        removeButton = findViewById(R.id.remove_task)
        removeButton.setVisible(taskIndex >= 0)
        // The result holds only the index and no EXTRA_TASK, which is what sets it apart from a
        // save result that also uses RESULT_OK.
        removeButton.setOnClickListener {
            val intent = Intent()
                    .putExtra(EXTRA_INDEX, taskIndex)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        titleView = findViewById<DataItemView>(R.id.title).apply {
            editTextView.imeOptions = EditorInfo.IME_ACTION_NEXT
            // descriptionView is assigned further down in onCreate; this lambda reads it only when
            // the title actually loses focus.
            editTextView.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    descriptionView.editTextView.requestFocus()
                }
            }
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Clearing the title, say from "Buy milk" to "", shows the required marker and
                    // disables Save; any non-empty text reverses both.
                    val empty = s.toString().isEmpty()
                    ViewUtil.setVisibility(requiredFieldIndicatorView, empty, true)
                    ViewUtil.setMenuItemEnabled(menu, R.id.save, !empty)
                    task.title = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            // Called after the watcher is attached, so the marker, Save state and task.title are
            // set from the loaded value.
            setText(task.title)
        }


        descriptionView = findViewById<DataItemView>(R.id.description).apply {
            editTextView.imeOptions = EditorInfo.IME_ACTION_NEXT
            editTextView.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    task.description = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            setText(task.description)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menu = menu
        menuInflater.inflate(R.menu.save_menu, menu)
        // Sets the Save state again because the menu did not yet exist when the title watcher
        // first ran in onCreate.
        ViewUtil.setMenuItemEnabled(menu, R.id.save, !task.title.isNullOrEmpty())
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (ViewHelper.isDoubleClick()) true
            else when (item.itemId) {
                R.id.save -> {
                    // The index is passed back unchanged, so -1 still marks the saved task as new.
                    val intent = Intent()
                            .putExtra(EXTRA_TASK, task.toGson())
                            .putExtra(EXTRA_INDEX, taskIndex)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    companion object {
        const val EXTRA_TASK = "task"
        const val EXTRA_INDEX = "index"
    }
}

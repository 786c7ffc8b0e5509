/*
 * Backs an editable, swipeable list of poll response texts kept in pollResponses, which every
 * edit, add, delete and drag writes to directly. Each item's EditText copies its text into the
 * list as the user types. Every adapter change notification triggers a recount of non-empty
 * responses, and the result is reported to the listener as valid or not. Adding stops at five
 * entries, and deleting goes through the swipe manager so that opened rows are closed.
 */
package com.lornenex.communicator.ui.poll

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.recyclerview.ItemTouchHelperAdapter
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.daimajia.swipe.implementation.SwipeItemMangerImpl
import java.util.Collections

class CreatePollResponsesAdapter(context: Context, responses: List<String>) : RecyclerSwipeAdapter<CreatePollResponsesAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Mutable copy of the constructor list; adapter positions index straight into it.
     */
    val pollResponses = ArrayList(responses)
    private val holders = SparseArray<ViewHolder>()
    var listener: Listener? = null

    /**
     * Placeholder text; a response equal to it is bound as an empty field, the same as a blank
     * one.
     */
    private val addResponse = context.getString(R.string.create_poll_add_response)

    private val itemManager: SwipeItemMangerImpl
        get() = swipeItemManger

    init {
        // Every kind of change notification this adapter sends ends in notifyIsValid, so the
        // listener's validity state follows adds, removes and moves without each caller having to
        // report it.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                notifyIsValid()

            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                notifyIsValid()
            }

            override fun onChanged() {
                super.onChanged()
                notifyIsValid()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyIsValid()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyIsValid()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                notifyIsValid()
            }
        })
    }

    /**
     * Reports the current validity of the responses to the listener, if any.
     */
    fun notifyIsValid() = listener?.run {
        onValidation(checkIsValid())
    }

    /**
     * Need to check if the poll response form is valid
     * */
    fun checkIsValid(): Boolean {
        // Keeps only non-empty entries, and whitespace-only text counts as non-empty. Example:
        // ["Yes", "", "No"] keeps two and is valid; ["Yes", ""] keeps one and is not.
        val responses = ArrayList<String>()
        for (response in pollResponses) {
            if (response.isNotEmpty()) {
                responses.add(response)
            }
        }

        return responses.size >= 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_poll_response, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val response = pollResponses[position]

        // bookkeeping
        holders.put(position, viewHolder)

        // load data
        if (response.isEmpty() || response == addResponse) {
            // Blank or placeholder entries start empty and take focus, so a newly appended row is
            // ready for typing.
            viewHolder.editText.setText("")
            viewHolder.editText.requestFocus()
        } else {
            viewHolder.editText.setText(response)
        }

        // delete button action
        viewHolder.deleteButton.setOnClickListener {
            // Deleting does nothing without a listener. The position is read when tapped; if it
            // is no longer valid, removeAt throws and the whole list is redrawn instead.
            listener?.apply {
                val currentPosition = viewHolder.bindingAdapterPosition
                try {
                    pollResponses.removeAt(currentPosition)
                    onAddRemove(false)
                } catch (e: IndexOutOfBoundsException) {
                    notifyDataSetChanged()
                    return@setOnClickListener
                }

                // update adapter
                notifyItemRemoved(currentPosition)
                // Takes the removed row's layout out of the swipe manager's tracked set before
                // closing every open row, so no other item stays swiped open after the list
                // shifts.
                itemManager.shownLayouts.remove(viewHolder.swipeLayout)
                itemManager.closeAllItems()
            }
        }

        // add item swipe behavior
        itemManager.bind(position, viewHolder.itemView)
    }

    override fun getItemCount(): Int {
        return pollResponses.size
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    /**
     * Appends an empty response, up to five responses, and tells the listener
     * whether the limit was reached. Also triggered by the "Next" IME action of an item.
     */
    fun addPollResponse() {
        // Does nothing without a listener. If the list already has five or more entries, it only
        // reports the limit. Below five it reports false, appends a blank entry and inserts it at
        // the end, so size 3 becomes 4 at index 3. At size 4 the add still reports false, and the
        // limit is only reported on the next call. An empty list gets one blank entry and a full
        // redraw.
        listener?.apply {
            if (pollResponses.isNotEmpty()) {
                if (pollResponses.size >= 5) {
                    onAddRemove(true)
                }
                if (pollResponses.size < 5) {
                    onAddRemove(false)
                    pollResponses.add("")
                    notifyItemInserted(pollResponses.size - 1)
                }
            } else {
                pollResponses.add("")
                notifyDataSetChanged()
            }
        }
    }

    override fun onItemDismiss(position: Int) {
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries, then rebinds every row from the lower position to the higher one.
        // For example, a move from 3 to 1 rebinds three rows starting at position 1.
        Collections.swap(pollResponses, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        notifyItemRangeChanged(minOf(fromPosition, toPosition), maxOf(fromPosition, toPosition) - minOf(fromPosition, toPosition) + 1)
        return true
    }

    // region classes

    interface Listener {
        /**
         * Receives true only when an add is refused at the cap; deletes and accepted adds send
         * false.
         */
        fun onAddRemove(limitReached: Boolean)
        fun onValidation(valid: Boolean)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
        internal var surfaceLayout: View = itemView.findViewById(R.id.surface)
        internal var bottomLayout: View = itemView.findViewById(R.id.bottom)
        internal var deleteButton: TextView = itemView.findViewById(R.id.delete_button)
        internal var requiredIndicator: View = itemView.findViewById(R.id.item_required_indicator)
        internal var editText: EditText = itemView.findViewById(R.id.item_text)

        init {
            editText.imeOptions = EditorInfo.IME_ACTION_NEXT // sets return button as "Next" in spec'd IME
            // The Next key appends a new response instead of moving focus; any other action is
            // left to default handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {

                        addPollResponse()

                        return@setOnEditorActionListener true
                    }
                }
                false
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The required marker is visible while the field is empty.
                    ViewUtil.setVisibility(requiredIndicator, s == null || s.isEmpty())

                    try {
                        // Writes the typed text back at the holder's current position. If that
                        // write throws, for example on a stale position, the list is redrawn and
                        // no validity is reported.
                        pollResponses[bindingAdapterPosition] = s.toString()

                        if (listener != null) {
                            listener!!.onValidation(checkIsValid())
                        }
                    } catch (e: Throwable) {
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    // endregion
}

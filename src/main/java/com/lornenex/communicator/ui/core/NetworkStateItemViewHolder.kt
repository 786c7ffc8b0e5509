/*
 * Shows a network request's status as a list row: a progress bar while running, and a retry button
 * with error text on failure. The create factory inflates the row layout and passes in an optional
 * retry listener. bindTo uses that listener by default, and a caller can pass a different one. The
 * progress bar is themed once, at construction.
 */
package com.lornenex.communicator.ui.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.NetworkState
import com.lornenex.communicator.data.Status
import com.lornenex.communicator.util.ViewUtil

class NetworkStateItemViewHolder(view: View, var retryListener: View.OnClickListener?)
    : RecyclerView.ViewHolder(view) {

    private val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    private val retryButton = view.findViewById<Button>(R.id.retry_button)
    private val messageView = view.findViewById<TextView>(R.id.error_msg)

    init {
        val context = itemView.context
        val theme = ThemeManager[context]
        theme.applyTo(progressBar)
    }

    fun bindTo(state: NetworkState?,
               errorMessage: String? = null,
               loadingMessage: String? = null,
               retryListener: View.OnClickListener? = this.retryListener) {

        // A null state counts as neither failed nor running, so the progress bar, the retry button
        // and the message are all hidden.
        val failed = state?.status == Status.FAILED
        val running = state?.status == Status.RUNNING

        ViewUtil.setVisibility(progressBar, running)
        // The button is shown only when the request failed and there is a listener to call. The
        // listener is still attached while the button is hidden.
        ViewUtil.setVisibility(retryButton, failed && (retryListener != null))
        retryButton.setOnClickListener(retryListener)

        // Loading text wins while the request is running, and error text when it failed. A null or
        // empty message hides the view and clears its text: FAILED with an errorMessage of ""
        // hides it.
        if (running && (loadingMessage?.isNotEmpty() == true)) {
            ViewUtil.setVisibility(messageView, true)
            messageView.text = loadingMessage
        } else if (failed && (errorMessage?.isNotEmpty() == true)) {
            ViewUtil.setVisibility(messageView, true)
            messageView.text = errorMessage
        } else {
            ViewUtil.setVisibility(messageView, false)
            messageView.text = null
        }
    }

    companion object {
        fun create(parent: ViewGroup,
                   inflater: LayoutInflater,
                   retryListener: View.OnClickListener? = null)
                : NetworkStateItemViewHolder {

            val view = inflater.inflate(R.layout.item_network_state, parent, false)
            return NetworkStateItemViewHolder(view, retryListener)
        }
    }
}

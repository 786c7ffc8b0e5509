/*
 * Callbacks for taps and long presses on a message row's holder.
 */
package com.lornenex.communicator.ui.chat.messagetypes

interface OnMessageItemClickListener {
    fun onClick(holder: MessageViewHolder)
    fun onLongClick(holder: MessageViewHolder): Boolean
}

/*
 * Wraps optional click and dismiss callbacks in one object that implements both dialog interfaces.
 * Each event is forwarded only when its delegate is set, so a bare instance ignores everything.
 * The companion factories return the given listener or such a no-op instance, so callers never
 * receive null.
 */
package com.lornenex.communicator.util

import android.content.DialogInterface
import android.content.DialogInterface.OnDismissListener

/**
 * Catchall listener for dialogs. Simply ignores events when no listener is set.
 */
open class DialogListener(
  private val click: DialogInterface.OnClickListener? = null,
  private val dismiss: OnDismissListener? = null
) : DialogInterface.OnClickListener, OnDismissListener {

  override fun onDismiss(dialog: DialogInterface) {
    dismiss?.onDismiss(dialog)
  }

  override fun onClick(dialog: DialogInterface, which: Int) {
    click?.onClick(dialog, which)
  }

  companion object {

    fun getClickInstance(
      listener: DialogInterface.OnClickListener?
    ): DialogInterface.OnClickListener =
      listener ?: DialogListener()

    fun getDismissInstance(
      listener: OnDismissListener?
    ): OnDismissListener = listener ?: DialogListener()
  }
}

/*
 * Carries the key, texts and callback that DialogHelper.showOrInvokeDismissible reads.
 */
package com.lornenex.communicator.util

import android.content.Context
import androidx.annotation.StringRes

class DismissibleInfo(
  var key: String,
  var message: String,
  var title: String? = null,
  var listener: (() -> Unit)? = null
) {
  /**
   * Keys the dialog by the message resource's full name, so the do-not-show-again choice follows
   * that message. A titleId of 0 means no title.
   */
  constructor(
    context: Context,
    @StringRes messageId: Int,
    @StringRes titleId: Int = 0,
    listener: (() -> Unit)? = null
  ): this(
    key = context.resources.getResourceName(messageId),
    message = context.getString(messageId),
    title = if (titleId == 0) null else context.getString(titleId),
    listener = listener)
}

package com.lornenex.communicator.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.core.logger.AppLogger

object DialogHelper {

  private val logger = AppLogger.get(javaClass)

  /**
   * Creates an [AlertDialog] with standard styles.
   *
   * @param context the context for the dialog.
   * @param title the title of the dialog.
   * @param message the content / message of the dialog.
   * @param type the [DialogType] for buttons.
   * @param listener Listeners for each button of the dialog. For [DialogType.OKOnly] specify the
   * positive button. For [DialogType.OkCancel] specify the positive button. For
   * [DialogType.RetryCancel] specify the positive button. For [DialogType.YesNo] specify both the
   * positive and negative buttons.
   *
   * @return the dialog, or null if no context.
   */
  fun create(
    context: Context?,
    title: String?,
    message: String?,
    type: DialogType?,
    listener: DialogInterface.OnClickListener?
  ): AlertDialog? {
    if (context == null) {
      return null
    }

    // One listener serves every button, so callers tell buttons apart by the `which` argument.
    val ocl = listener ?: EmptyOnClickListener()

    val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
    builder.setTitle(title)
    builder.setMessage(message)

    when (type) {
      DialogType.OKOnly -> builder.setPositiveButton(com.lornenex.core.R.string.ok, ocl)
      DialogType.OkCancel -> {
        builder.setNegativeButton(com.lornenex.core.R.string.cancel, ocl)
        builder.setPositiveButton(com.lornenex.core.R.string.ok, ocl)
      }
      DialogType.YesNo -> {
        builder.setNegativeButton(R.string.option_no, ocl)
        builder.setPositiveButton(R.string.option_yes, ocl)
      }
      DialogType.RetryCancel -> {
        builder.setNegativeButton(com.lornenex.core.R.string.cancel, ocl)
        builder.setPositiveButton(com.lornenex.core.R.string.retry, ocl)
      }
      // A null type gives a dialog with no buttons.
      null -> Unit
    }

    return builder.create()
  }

  fun showOrInvokeDismissible(context: Context, params: DismissibleInfo) {
    showOrInvokeDismissible(
      context = context,
      dialogKey = params.key,
      title = params.title,
      message = params.message,
      listener = params.listener
    )
  }

  fun showOrInvokeDismissible(
    context: Context,
    dialogKey: String,
    @StringRes titleId: Int = 0,
    @StringRes messageId: Int = 0,
    listener: (() -> Unit)? = null
  ) {
    // Zero means "no resource", because getString(0) would throw Resources.NotFoundException.
    val title = if (titleId == 0) null else context.getString(titleId)
    val message = if (messageId == 0) null else context.getString(messageId)

    showOrInvokeDismissible(context, dialogKey, title, message, listener)
  }

  @SuppressLint("InflateParams")
  fun showOrInvokeDismissible(
    context: Context,
    dialogKey: String,
    title: String?,
    message: String?,
    listener: (() -> Unit)? = null
  ) {
    val dialogPrefs = DialogPrefs.get(context)

    // Once suppressed, the listener runs right away as if OK had been pressed, and no dialog is
    // shown.
    if (dialogPrefs.shouldNotDisplay(dialogKey)) {
      listener?.invoke()
      return
    }

    val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_dismissible, null)

    val titleView = dialogView.findViewById<TextView>(R.id.dialog_title)
    titleView.text = title
    ViewUtil.setTextViewVisibility(titleView)

    val messageView = dialogView.findViewById<TextView>(R.id.dialog_message)
    messageView.text = message
    ViewUtil.setTextViewVisibility(messageView)

    val checkBox: CheckBox = dialogView.findViewById(R.id.dialog_checkbox)

    // Cancel has no listener. It closes the dialog without running the listener or saving the
    // checkbox.
    AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        .setView(dialogView)
        .setNegativeButton(com.lornenex.core.R.string.cancel, null)
        .setPositiveButton(com.lornenex.core.R.string.ok) { dialog, _ ->
          if (checkBox.isChecked) {
            // The checkbox counts only on OK. The write is asynchronous, but it shows at once in
            // this SharedPreferences instance.
            dialogPrefs.doNotShowAgain(dialogKey)
          }

          // The listener runs before the dialog is dismissed.
          listener?.invoke()

          dialog.dismiss()
        }
        .setOnCancelListener {
          logger.d("dismissible dialog $dialogKey cancelled")
        }
        .show()
  }

  /**
   * Creates an [AlertDialog] with standard styles.
   *
   * @param context the context for the dialog.
   * @param titleId the resource ID of the title of the dialog.
   * @param messageId the resource ID of the content / message of the dialog.
   * @param type the [DialogType] for buttons.
   * @param listener Listeners for each button of the dialog. For [DialogType.OKOnly] specify the
   * positive button. For [DialogType.OkCancel] specify the positive button. For
   * [DialogType.RetryCancel] specify the positive button. For [DialogType.YesNo] specify both the
   * positive and negative buttons.
   *
   * @return the dialog, or null if no context.
   */
  fun create(
    context: Context?,
    titleId: Int,
    messageId: Int,
    type: DialogType?,
    listener: DialogInterface.OnClickListener?
  ): AlertDialog? =
    create(
      context = context,
      title = if (context == null) null else context.getString(titleId),
      message = if (context == null) null else context.getString(messageId),
      type = type,
      listener = listener
    )

  /**
   * Clears the do-not-show flag of every dismissible dialog, so all of them appear again.
   */
  fun reset(context: Context) = DialogPrefs.get(context).clear()

  fun showOkDialog(
    context: Context?, title: String?, message: String?,
    listener: DialogListener? = null
  ) {
    if (context == null) {
      logger.w("No context for dialog!")
      return
    }

    AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(com.lornenex.core.R.string.ok, DialogListener.getClickInstance(listener))
        .setOnDismissListener(DialogListener.getDismissInstance(listener))
        .show()
  }

  /*
    Keeps track of the dialogs being dismissed by filing the dialog name
    in the preferences.
   */
  class DialogPrefs(context: Context) {

    val prefs: SharedPreferences

    init {
      val appContext = context.applicationContext
      // The application context keeps this object from holding a reference to an Activity.
      prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    @SuppressLint("CommitPrefEdits")
    fun clear() {
      // Wipes the whole "DialogPrefs" file, not just one key.
      val editor = prefs.edit()
      editor.clear()
      editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun doNotShowAgain(dialogKey: String) {
      val editor = prefs.edit()
      // For example, key "intro" is stored as "do_not_show_again_intro".
      editor.putBoolean(prefsKeyFor(dialogKey), true)
      editor.apply()
    }

    /**
     * A missing key reads as false, so a dialog is shown until OK is pressed with the box checked.
     */
    fun shouldNotDisplay(dialogKey: String): Boolean = prefs
        .getBoolean(prefsKeyFor(dialogKey), false)

    companion object {

      private const val PREFS_NAME = "DialogPrefs"

      // Each call builds a new wrapper, but the platform caches SharedPreferences per file name.
      fun get(context: Context) = DialogPrefs(context)

      private fun prefsKeyFor(dialogKey: String): String = "do_not_show_again_$dialogKey"
    }
  }

  /**
   * Simply does nothing. This is an alternative to setting listener to null.
   */
  class EmptyOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
  }
}

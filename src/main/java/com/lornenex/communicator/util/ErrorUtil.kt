package com.lornenex.communicator.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lornenex.core.R
import com.lornenex.core.utility.GsonHelper
import retrofit2.HttpException

/**
 * Tracks one error dialog at a time so repeated failures do not stack dialogs on top of each
 * other.
 */
object ErrorUtil {

    /**
     * The dialog currently showing, or null once it is dismissed.
     */
    private var alertDialog: AlertDialog? = null

    //region Private Methods
    private fun isErrorMessageNeededToShow(context: Context): Boolean {
        // Showing is allowed when no dialog is tracked. Otherwise it is allowed only when the
        // tracked dialog's owner activity is the same class as this context. Classes are compared,
        // not instances. A dialog whose owner activity is finishing or destroyed is dropped.
        val owner = alertDialog?.ownerActivity
        if (owner != null && (owner.isFinishing || owner.isDestroyed)) alertDialog = null
        return if (alertDialog == null) {
            true
        } else (alertDialog!!.ownerActivity?.javaClass?.canonicalName
                == (context as? Activity)?.javaClass?.canonicalName)
    }
    //endregion

    //region Public Methods
    /**
     * Builds and displays a single option alert dialog.
     */
    fun buildAndDisplayErrorMessage(context: Context, title: String?, message: String?) {
        if (isErrorMessageNeededToShow(context)) {
            // A non-Activity context shows nothing, because a dialog needs an activity window.
            if (context is Activity) {
                val dialog = AlertDialog.Builder(context, com.lornenex.communicator.R.style.AppTheme_AlertDialog)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(context.getText(R.string.ok), null)
                    .create()

                // Needed so isErrorMessageNeededToShow can compare the owner's class on the next
                // call.
                dialog.ownerActivity = context
                // Clearing the reference on dismiss lets the next error show from any activity.
                dialog.setOnDismissListener { if (alertDialog === dialog) alertDialog = null }
                dialog.show()
                alertDialog = dialog
            }
        }
    }

    /**
     * Builds a generic error dialog.
     *
     * @param context The context used to build the dialog box.
     * @param title The dialog title.
     * @param message The dialog message.
     */
    fun buildGenericDialog(context: Context, title: String?, message: String?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context, com.lornenex.communicator.R.style.AppTheme_AlertDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton(context.getText(R.string.cancel), null)

        return builder
    }

    /**
     * Builds a generic error dialog.
     *
     * @param context The context used to build the dialog box.
     * @param title The dialog title.
     * @param message The dialog message.
     * @param onClickListener The listener that receives retry clicks.
     */
    fun buildGenericDialogRetry(
            context: Context,
            title: String?,
            message: String?,
            onClickListener: DialogInterface.OnClickListener?
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context, com.lornenex.communicator.R.style.AppTheme_AlertDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setNegativeButton(context.getText(R.string.cancel), null)
        builder.setPositiveButton(context.getText(R.string.retry), onClickListener)

        return builder
    }
    //endregion
}

/**
 * Returns null unless this is an HTTP 400 with a readable error body. The Hickory format is tried
 * first, then problem details.
 */
val Throwable.validationErrorMessage: String? get() {
    val httpException = this as? HttpException ?: return null
    if (httpException.code() != 400) {
        return null
    }

    val errorBody = httpException.response()?.errorBody()?.let { body ->
        body.source().peek().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
    } ?: return null

    // Hickory error format
    val hickoryResponse = GsonHelper.tryParseJson(errorBody, HickoryErrorResponse::class.java)
    // A Hickory body with a non-validation code falls through to the problem-details parse.
    if (hickoryResponse != null && hickoryResponse.status.isValidationError) {
        return hickoryResponse.status.errorMessage
    }

    // Problem details error format
    val identityProblemDetails = GsonHelper.tryParseJson(errorBody, ApiProblemDetails::class.java)
    if (identityProblemDetails != null) {
        return identityProblemDetails.detail
    }

    return null
}

val Throwable.isValidationError: Boolean get() {
    val httpException = this as? HttpException ?: return false
    if (httpException.code() != 400) {
        return false
    }

    // True only when a non-empty message could be extracted.
    val errorMessage = validationErrorMessage
    return !errorMessage.isNullOrEmpty()
}

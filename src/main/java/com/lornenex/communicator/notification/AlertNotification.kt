/*
 * Carries the fields of an alert push message and builds test copies of one. spoof fills a
 * CustomNotification, then copies its fields as string extras into an Intent with the
 * messaging-event action aimed at AppFirebaseService in the app's own package. It also adds the
 * JSON of that object under "custom_notification", so the copy runs through the same path as a
 * real message. The Bundle constructor reads the same string keys back, turning "id" and
 * "use_loud_tone" from text into Int and Boolean.
 */
package com.lornenex.communicator.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornenex.core.utility.GsonHelper
import com.lornenex.tamarack.model.AlertStatus

@Suppress("MemberVisibilityCanBePrivate")
open class AlertNotification : BaseNotification {
	companion object {
		@JvmOverloads
		fun spoof(
			context: Context,
			type: NotificationType = NotificationType.ALERT_ACTIVE,
			alertId: Int = 0,
			title: String = "Alert Title",
			message: String = "This is the alert message.",
			loudTone: Boolean = false,
			state: AlertStatus.AlertCompletionEnum = AlertStatus.AlertCompletionEnum.SENT,
			url: String = ""): Intent = CustomNotification()
				.also {
					it.type = type.toString()
					// Ids and flags are written as text because the Bundle constructor parses them
					// back from strings.
					it.id = alertId.toString()
					it.title = title
					it.message = message
					it.useLoudTone = loudTone.toString()
					it.messageState = state.toString()
					it.url = url
				}
				.let {
					Intent("com.google.firebase.MESSAGING_EVENT")
							.setPackage(context.packageName)
							.setComponent(ComponentName(context.packageName, AppFirebaseService::class.java.name))
							.putExtra("id", alertId.toString())
							.putExtra("type", it.type)
							.putExtra("title", it.title)
							.putExtra("message", it.message)
							.putExtra("use_loud_tone", it.useLoudTone)
							.putExtra("message_state", it.messageState)
							.putExtra("url", it.url)
							.putExtra("custom_notification", GsonHelper.toJson(it))
				}

	}

	val id: Int
	val title: String?
	val message: String?
	val messageState: String?
	val useLoudTone: Boolean
	val url: String?

	constructor(type: NotificationType, id: Int = 0, title: String? = null, message: String? = null,
	            messageState: String? = null, useLoudTone: Boolean = false,
	            url: String? = null) : super(type) {
		this.id = id
		this.title = title
		this.message = message
		this.messageState = messageState
		this.useLoudTone = useLoudTone
		this.url = url
	}

	/**
	 * A missing "id" becomes 0 and a missing "use_loud_tone" becomes false. An id that is not a
	 * decimal integer, such as "abc", throws NumberFormatException, and any tone text other than
	 * "true" (case ignored) reads as false.
	 */
	constructor(type: NotificationType, bundle: Bundle) : this(
			type,
			bundle.getString("id", "0")?.toInt() ?: 0,
			bundle.getString("title"),
			bundle.getString("message"),
			bundle.getString("message_state"),
			bundle.getString("use_loud_tone", "false")?.toBoolean() ?: false,
			bundle.getString("url"))

}

/*
 * Handles alert push messages: it logs and records each one, rebroadcasts it inside the app, and
 * then acts by type. Active and polling alerts post a system notification and hand the alert id to
 * AlertManager. Completed active alerts only set a preference flag so that sent alerts are
 * refreshed later. postNotification picks sound, channel and flags from the loud-tone setting and
 * builds the tap intent through buildIntent. The companion's tag is shared by posting and
 * cancelNotification, so both address a notification by the same tag and alert id.
 */
package com.lornenex.communicator.notification

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DataGen
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toPending
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.ReceivedAlert
import com.google.firebase.messaging.RemoteMessage

class AlertNotificationHandler(session: Session,
                               private val analytics: AnalyticsManager,
                               private val prefManager: SharedPrefManager,
                               private val alertManager: AlertManager,
                               private val drawerManager: DrawerMenuManager) : NotificationHandler(session) {

	override fun onNotification(context: Context?, notification: BaseNotification?, remoteMessage: RemoteMessage?) : Boolean {
		// A null message is turned into an empty Intent so the Intent overload always runs; its
		// extras are then null, and broadcastNotification starts from a fresh Bundle.
		return onNotification(context, notification, remoteMessage?.toIntent() ?: Intent())
	}

	override fun onNotification(context: Context?, notification: BaseNotification?, intent: Intent): Boolean {
		// Returning false means another notification kind. A null context is reported as handled,
		// although nothing is logged, broadcast or posted.
		if (notification !is AlertNotification) return false
		if (context == null) return true

		// Logging and the broadcast run before the type check, so an AlertNotification of any
		// other type is still recorded and broadcast before false is returned.
		recordNotificationEvent(notification)
		broadcastNotification(context, notification, intent.extras)

		when (notification.notificationType) {
			NotificationType.ALERT_ACTIVE          -> handleAlertReceivedNotification(context, notification)
			NotificationType.ALERT_POLLING         -> handleAlertReceivedNotification(context, notification)
			NotificationType.ALERT_ACTIVE_COMPLETE -> handleAlertSentNotification(context, notification)
			else                                   -> return false
		}

		return true
	}

	/**
	 * @param context       used to access Local Broadcast Manager.
	 * @param notification  the general notification object that will be received in the intent.
	 * @param extras        the [Bundle] of data to be included in the intent.
	 */
	private fun broadcastNotification(context: Context, notification: AlertNotification, extras: Bundle?): Boolean {
		// The alert is added as JSON under EXTRA_NOTIFICATION next to the original extras, so
		// receivers of ACTION_BROADCAST get both the raw fields and the whole object.
		val broadcastExtras = extras ?: Bundle()
		broadcastExtras.putString(EXTRA_NOTIFICATION, GsonHelper.toJson(notification))

		val broadcastIntent = Intent()
		broadcastIntent.putExtras(broadcastExtras)
		broadcastIntent.action = ACTION_BROADCAST

		return LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
	}

	private fun handleAlertReceivedNotification(context: Context, notification: AlertNotification) {
		postNotification(context, notification)

		val receivedAlert = ReceivedAlert()
		receivedAlert.id = notification.id
		// Only the id is set on ReceivedAlert, and whether the app is in the foreground is passed
		// along with it.
		alertManager.receiveAlert(receivedAlert, Foreground.get().isForeground)
	}

	private fun handleAlertSentNotification(context: Context, notification: AlertNotification) {
		prefManager.isAlertsSentRefreshPending = true
	}


	/**
	 * Marshals the intent used for the pending intent of the notification.
	 *
	 * @param context   used to launch activity.
	 * @param type      [NotificationType] of notification received.
	 * @param id        id of alert.
	 * @return intent for the activity to open.
	 */
	private fun buildIntent(context: Context, type: NotificationType, id: Int): Intent {
		// ALERT_ACTIVE opens the details of a default alert and ALERT_POLLING those of a poll; any
		// other type opens the received-alerts list instead.
		val alertType: String = when (type) {
			NotificationType.ALERT_ACTIVE  -> AlertType.DEFAULT.value
			NotificationType.ALERT_POLLING -> AlertType.POLL.value
			else                           -> return Intent(context, AlertsReceivedActivity::class.java)
		}
		return AlertIntent.Builder()
				.alertId(id)
				.alertType(alertType)
				.isNotification(true)
				.build(context, alertManager, drawerManager.landingPageIntent(context, AlertDetailsActivity::class.java))
	}

	@Suppress("BooleanLiteralArgument")
	private fun postNotification(context: Context, payload: AlertNotification) {
		// The default tone and channel are used unless the payload asks for the loud tone. That
		// swaps in the bundled tone, a separate channel and FLAG_INSISTENT, so the sound repeats
		// until the notification is cancelled or opened. On Android 8.0 and later the channel's
		// own settings decide the sound, hence the separate channel.
		var sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
		val channel: String
		val extraFlags: Int

		if (payload.useLoudTone) {
			sound = buildLoudToneUri(context)
			channel = LOUD_TONE_CHANNEL_ID
			extraFlags = Notification.FLAG_INSISTENT
		}
		else {
			channel = CHANNEL_ID
			extraFlags = 0
		}

		val pendingIntent = buildIntent(context, payload.notificationType, payload.id)
				.toPending(context, requestCode = DataGen.intId())

		val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, channel)
				.setCategory(NotificationCompat.CATEGORY_MESSAGE)
				.setSmallIcon(R.drawable.ic_stat_alert)
				.setColor(ThemeManager.get(context).colorPrimaryDark)
				.setContentTitle(payload.title)
				.setContentText(payload.message)
				.setSound(sound)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setStyle(NotificationCompat.InboxStyle()
						.addLine(payload.message))
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)

		val notification = mBuilder.build()
		// The extra flags are ORed in after build so that flags set by the builder, such as
		// auto-cancel, are kept.
		notification.flags = notification.flags or extraFlags

		// The tag plus the alert id identify the notification, and cancelNotification uses the
		// same pair to remove it.
		NotificationHandler.post(context, session, NOTIFICATION_TAG, payload.id, notification)
	}

	private fun recordNotificationEvent(notification: AlertNotification) {
		logger.d("onNotification",
				"id" to notification.id,
				"type" to notification.notificationType,
				"title" to notification.title,
				"message" to notification.message,
				"url" to notification.url,
				"use_loud_tone" to notification.useLoudTone
		)

		analytics.recordEvent("Notification", hashMapOf(
				"notifId" to notification.id.toString(),
				"notifType" to notification.notificationType.toString(),
				"notifSound" to if (notification.useLoudTone) "loud.wav" else "Default Tone",
				"message" to "Received Push Notification"))
	}


	companion object {
		const val ACTION_BROADCAST = "AlertNotificationHandler.ACTION_BROADCAST"
		const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"
		const val CHANNEL_ID = "alerts"
		const val LOUD_TONE_CHANNEL_ID = "loud tone alerts"
		private val logger = AppLogger.get(AlertNotificationHandler::class.java)
		/**
		 * The logger's tag doubles as the notification tag, tying posting and cancelling together.
		 */
		private val NOTIFICATION_TAG = logger.tag

		fun buildLoudToneUri(context: Context) = Uri.parse(("android.resource://" + context.packageName) + "/" + R.raw.hilton_alert_tone)

		fun cancelNotification(context: Context, alertId: Int) {
			NotificationManagerCompat.from(context).cancel(NOTIFICATION_TAG, alertId)
		}
	}
}

package com.lornenex.communicator.notification

import android.os.Handler
import android.os.Looper
import com.lornenex.core.logger.AppLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Handles Push Notifications (e.g., Firebase Notifications).
 */
class AppFirebaseService : FirebaseMessagingService() {

	private val disposables = CompositeDisposable()
	lateinit var dispatcher: NotificationDispatcher
	@Inject lateinit var chatHandler: ChatNotificationHandler
	@Inject lateinit var testHandler: TestNotificationHandler
	@Inject lateinit var alertHandler: AlertNotificationHandler
	@Inject lateinit var tasklistHandler: TasklistNotificationHandler
	@Inject lateinit var beaconHandler: BeaconNotificationHandler
	lateinit var uiThread: Handler

	override fun onCreate() {
		// Injected before super.onCreate so the @Inject handlers exist before the dispatcher is
		// built below.
		AndroidInjection.inject(this)
		super.onCreate()

		dispatcher = NotificationDispatcher()
		dispatcher.addHandler(chatHandler)
		dispatcher.addHandler(testHandler)
		dispatcher.addHandler(alertHandler)
		dispatcher.addHandler(tasklistHandler)
		dispatcher.addHandler(beaconHandler)

		// Created in onCreate, so it exists before the first message arrives.
		uiThread = Handler(Looper.getMainLooper())
	}

	override fun onDestroy() {
		super.onDestroy()
		disposables.clear()
	}


	/**
	 * Processes the notification received in the app by dispatching it on the main thread.
	 *
	 * @param message the remote message object that is received.
	 */
	override fun onMessageReceived(message: RemoteMessage) {
		val intent = message.toIntent()
		val notification = NotificationFactory.create(intent)

		// Parsing happens on the delivery thread. Handling is posted to the main looper, so
		// handlers run on the main thread, and this method returns before they finish.
		uiThread.post {
			val handled = dispatcher.onNotification(this, notification, message)
			logger.d("onMessageReceived: from=${message.from}" +
					"; handled=$handled" +
					"; intent=$intent")
		}
	}

	/**
	 * Called when a new token is issued; enqueues a job to handle it.
	 *
	 * @param token the new token that is generated.
	 */
	override fun onNewToken(token: String) {
		// The token is handed to a queued job, not processed in this callback.
		NotificationWorker.enqueueTokenJob(this, token)
	}


	companion object {
		private val logger = AppLogger.get(this)
	}
}

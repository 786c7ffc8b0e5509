/*
 * Wires the app's push pipeline by hand and sends pushes through NotificationDispatcher. It checks
 * the channel and title of each posted notification and the screen each tap opens. It also checks
 * that nothing is posted for a completed alert, when the token is empty, or without
 * POST_NOTIFICATIONS. Setup resets the singletons and builds the policy, chat, session, drawer and
 * alert managers, joined by dagger Lazy wrappers. The chat provider needs sessionManager and
 * chatHandler, and each of them needs the chat provider, so those two are lateinit locals that
 * must be assigned before any Lazy over them is read.
 */
package com.lornenex.communicator.notification

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.CountryDataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.service.content.ContentManager
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.Scrambler
import com.lornenex.core.utility.SingletonHolder
import com.google.firebase.messaging.RemoteMessage
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push of each kind, as AppFirebaseService hands it on: NotificationFactory, then the handlers in the service's order. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var session: Session
    private lateinit var prefs: SharedPrefManager
    private lateinit var dispatcher: NotificationDispatcher
    private lateinit var drawer: DrawerMenuManager

    @Before
    fun setUp() {
        Scrambler.configure(listOf("test"))
        listOf<SingletonHolder<*, *>>(SharedPrefManager, AuthStateManager, Session, AppConfig, ThemeManager, AnalyticsManager,
            PolicyManager, SendbirdChatProvider, AlertManager, DrawerMenuManager).forEach { it.reset() }
        prefs = SharedPrefManager[app]
        session = Session[app]
        // nothingIsPostedWhenLoggedOut overwrites this with an empty token and expects nothing to
        // be posted.
        session.hkAuthToken = "token"
        val analytics = AnalyticsManager.get(app, prefs, AppConfig[app])
        val bus = MainThreadBus(Bus(ThreadEnforcer.ANY))
        val scheduler = RxScheduler()
        val apiConfig = ApiConfig(app)
        // Declared before the Lazy lambdas that capture them and assigned further down; reading
        // either through its Lazy earlier throws UninitializedPropertyAccessException.
        lateinit var sessionManager: SessionManager
        lateinit var chatHandler: ChatNotificationHandler
        val policy = PolicyManager.getInstance(PolicyManager.Builder(app, session))
        val sendbird = SendbirdWrapper(apiConfig)
        val connection = SendbirdConnection(sendbird, Lazy { policy }, prefs, analytics, session)
        // The Lazy for chat data throws if read and another yields null, so a test that reached
        // either would fail loudly or get null.
        val chat = SendbirdChatProvider.getInstance(SendbirdChatProvider.Builder(app, sendbird,
            Lazy { connection }, Lazy { error("no chat data") }, Lazy { sessionManager }, Lazy { null },
            Lazy { chatHandler }, analytics, prefs, scheduler, session, bus, NetworkManager.get(app)))
        // The ContentManager and CountryDataSource Lazies throw if read, and the registration
        // client points at localhost.
        sessionManager = SessionManager(app, prefs, ThemeManager[app], chat, Lazy<ContentManager> { error("no content") },
            Lazy<CountryDataSource> { error("no country") },
            RegistrationDataSource(prefs, analytics, session, apiConfig, ApiClient("https://localhost/")), analytics,
            AuthStateManager.get(app), session)
        drawer = DrawerMenuManager.getInstance(DrawerMenuManager.Builder(app, policy,
            sessionManager, prefs, scheduler, analytics))
        // Assigning chatHandler completes the cycle closed over by the chat provider's Lazy.
        chatHandler = ChatNotificationHandler(session, app, Lazy { chat }, drawer, scheduler, Foreground.get(), prefs, analytics, AppConfig[app])
        dispatcher = NotificationDispatcher().apply {
            addHandler(chatHandler)
            addHandler(TestNotificationHandler(session, analytics))
            addHandler(AlertNotificationHandler(session, analytics, prefs, AlertManager.getInstance(sessionManager, prefs, bus), drawer))
            addHandler(TasklistNotificationHandler(session, app, bus, analytics))
            addHandler(BeaconNotificationHandler(session, prefs, analytics))
        }
        NotificationHandler.configure(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds a RemoteMessage from the key-value pairs, turns it into an intent for
     * NotificationFactory and returns whether the dispatcher took it.
     */
    private fun push(vararg data: Pair<String, String>): Boolean {
        val message = RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
        return dispatcher.onNotification(app, NotificationFactory.create(message.toIntent()), message)
    }

    private fun posted(): List<Notification> = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun pushOfEachKind() {
        assertTrue(push("type" to "TestNotification", "id" to "7", "title" to "Test", "message" to "This is a test"))
        assertTrue(push("type" to "activealert", "id" to "11", "title" to "Water main break", "message" to "Avoid 5th Avenue"))
        // use_loud_tone true is what puts this polling push in the loud tone alerts channel that
        // eachKindIsPostedInItsChannel expects.
        assertTrue(push("type" to "activepolling", "id" to "12", "title" to "Shelter count", "message" to "Reply with a number",
            "use_loud_tone" to "true"))
        // The chat_data JSON carries channel URL ops-1, which the tap intent later carries as its
        // channel extra.
        assertTrue(push("type" to "sendbird_mesg", "title" to "New message in Ops", "chat_data" to
            """{"channel":{"channel_url":"ops-1"},"message_id":5,"sender":{"name":"Pat"},"type":"MESG","message":"On my way"}"""))
        assertTrue(push("type" to "tasklist_created", "tasklistId" to "tl-1", "title" to "Task list: Flood", "body" to "3 tasks"))
        // Beacons are enabled just before the beacon push; auto-share stays off, so a prompt is
        // expected.
        prefs.saveIsMobileBeaconEnabled(true)
        assertTrue(push("type" to "beacon"))
    }

    @Test
    fun eachKindIsPostedInItsChannel() {
        pushOfEachKind()

        // Keyed by channel and keeping the last title per channel, so the six expected channels
        // must be exactly the set of channels posted to.
        val byChannel = posted().associate { it.channelId to it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        assertEquals(mapOf(
            "test" to "Test",
            "alerts" to "Water main break",
            "loud tone alerts" to "Shelter count",
            "chats" to "New message in Ops",
            "tasks" to "Task list: Flood",
            "location beacon prompt" to app.getString(com.lornenex.communicator.R.string.location_prompt_title),
        ), byChannel)
    }

    @Test
    fun tappingEachOpensItsScreen() {
        pushOfEachKind()

        // a landing page hands its intent to the drawer, which starts the screen it carries
        val landing = Robolectric.buildActivity(Activity::class.java).get()
        // Each saved tap intent goes to drawer.startNext; when the landing activity started
        // nothing, the raw tap intent is kept, and for the test push its component is null.
        val opened = posted().associate { posted ->
            val tap = shadowOf(posted.contentIntent).savedIntents.last()
            drawer.startNext(landing, tap)
            posted.channelId to (shadowOf(landing).nextStartedActivity ?: tap)
        }
        assertEquals(mapOf(
            "test" to null,
            "alerts" to AlertDetailsActivity::class.java.name,
            "loud tone alerts" to AlertDetailsActivity::class.java.name,
            "chats" to ChatSharedActivity::class.java.name,
            "tasks" to TasklistDetailActivity::class.java.name,
            "location beacon prompt" to BeaconPromptActivity::class.java.name,
        ), opened.mapValues { it.value.component?.className })
        // The alert id read back through AlertIntent must equal the pushed id 11.
        assertEquals(11, AlertIntent.getAlertId(opened["alerts"]))
        assertEquals("ops-1", opened["chats"]!!.getStringExtra(ChatNotificationHandler.CHANNEL_ID_KEY))
        assertEquals("tl-1", opened["tasks"]!!.getStringExtra(TasklistDetailActivity.EXTRA_TASKLIST_ID))
    }

    @Test
    fun completedAlertMarksTheSentListInsteadOfPosting() {
        assertTrue(push("type" to "activealertcomplete", "id" to "11"))
        assertTrue(posted().isEmpty())
        // A completed alert only flags the sent-alerts list for refresh instead of posting.
        assertTrue(prefs.isAlertsSentRefreshPending)
    }

    @Test
    fun nothingIsPostedWhenLoggedOut() {
        session.hkAuthToken = ""
        pushOfEachKind()
        assertTrue(posted().isEmpty())
    }

    @Test
    fun nothingIsPostedWithoutThePermission() {
        // Denied before any push, so every handler runs without the permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pushOfEachKind()
        assertTrue(posted().isEmpty())
    }
}

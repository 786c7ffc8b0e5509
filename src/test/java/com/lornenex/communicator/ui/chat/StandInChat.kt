/*
 * Wires the app's chat objects by hand through their generated factories, so tests run the same
 * classes the app's modules would build. The constructor clears ChatEngine and resets
 * SendbirdChatProvider, signs in against the server, builds an ApiClient with the account's bearer
 * token, stores the fetched user in Session and gives the active network a Wi-Fi transport. The
 * data source, session manager, notification handler, connection and provider are lazy and reach
 * each other through dagger.Lazy, so each is built only when first needed. The view model builders
 * share one provider, scheduler and analytics; sharedViewModel authenticates and connects that
 * provider.
 */
package com.lornenex.communicator.ui.chat

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager_Factory
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.ChannelsDataSource_Factory
import com.lornenex.communicator.data.ChannelsStore_Factory
import com.lornenex.communicator.data.ContactsDataSource
import com.lornenex.communicator.data.DirectoriesDataSource
import com.lornenex.communicator.data.MessagesDataSource_Factory
import com.lornenex.communicator.data.MessagesStore_Factory
import com.lornenex.communicator.data.MetaDataSource
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.data.RegistrationDataSource
import com.lornenex.communicator.data.SearchesDataSource
import com.lornenex.communicator.data.SendbirdDataSource_Factory
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.notification.ChatNotificationHandler_Factory
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection_Factory
import com.lornenex.communicator.service.chat.SendbirdWrapper_Factory
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.service.translation.TranslationDataSource
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.testing.FragmentHost
import com.lornenex.communicator.testing.FragmentHost.Companion.until
import com.lornenex.communicator.ui.StandInSession
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.util.Foreground
import com.lornenex.core.api.ApiClient
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.stubs.server.StandInServer
import com.sendbird.android.internal.stub.ChatEngine
import com.squareup.otto.Bus
import dagger.Lazy
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The chat part of the app, built as its modules build it, signed in to the back-end stand-in and connected to the chat stand-in. */
class StandInChat(val server: StandInServer, val app: Application, email: String = "pat.lee@springfield.example") {
    val scheduler = RxScheduler()
    val analytics = FragmentHost.analytics(app)
    val prefs = SharedPrefManager[app]
    val session: Session
    val client: ApiClient
    val network = NetworkManager.get(app)
    /**
     * Built eagerly; the data source, connection and stores below all use this one wrapper.
     */
    val wrapper = SendbirdWrapper_Factory.newInstance(ApiConfig(app))
    /**
     * lazy because client is only assigned in init, which runs after this property's initializer.
     */
    val dataSource by lazy { SendbirdDataSource_Factory.newInstance(wrapper, prefs, client) }

    init {
        // Reset before sign-in, so this instance starts with no users or channels from an earlier
        // test and a reset SendbirdChatProvider.
        ChatEngine.reset()
        SendbirdChatProvider.reset()
        StandInSession.signIn(server, app, email)
        // The base URL is the server's host plus /api; the token is the one the server issues for
        // this email.
        client = ApiClient("https://${server.host()}/api", GsonHelper.buildGson(true)).authenticateWithBearerToken(FragmentHost.token(server, email))
        session = Session[app]
        // The user is fetched once, blocking, and stored in Session for the chat objects that read
        // it.
        session.user = UserDataSource(client, session, prefs, Bus()).getUser().blockingGet()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport, so code that inspects its capabilities finds
        // one.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    private val sessionManager by lazy {
        // The two Lazy<Any> values throw when read, so any path through the session manager that
        // needs them fails with that message.
        SessionManager_Factory.newInstance(app, prefs, ThemeManager[app], provider, Lazy<Any> { error("no content") },
            Lazy<Any> { error("no country") }, RegistrationDataSource(prefs, analytics, session, ApiConfig(app), client), analytics,
            AuthStateManager.get(app), session)
    }
    private val notifications by lazy {
        // The provider is passed wrapped in Lazy and only read when the handler asks for it.
        ChatNotificationHandler_Factory.newInstance(session, app, Lazy { provider },
            DrawerMenuManager.getInstance(app, PolicyManager.get(app), sessionManager, prefs, scheduler, analytics),
            scheduler, Foreground.get(), prefs, analytics, AppConfig[app])
    }
    private val connection by lazy { SendbirdConnection_Factory.newInstance(wrapper, Lazy { PolicyManager.get(app) }, prefs, analytics, session) }
    val provider: SendbirdChatProvider by lazy {
        // Each collaborator is handed over as Lazy, so building the provider does not force the
        // session manager, notifications or connection; the Lazy<Any?> yields null.
        SendbirdChatProvider.getInstance(SendbirdChatProvider.Builder(app, wrapper, Lazy { connection }, Lazy { dataSource },
            Lazy { sessionManager }, Lazy<Any?> { null }, Lazy { notifications }, analytics, prefs, scheduler, session,
            MainThreadBus(Bus()), network))
    }

    /** A chat screen is open: the shared view model, then the connection the provider makes for it. */
    fun sharedViewModel(): ChatSharedViewModel {
        // Made first, then the provider is authenticated and connected.
        val shared = ChatSharedViewModel_Factory.newInstance(app, scheduler, analytics, provider, dataSource, prefs, network)
        val authenticated = provider.rxAuthenticate().blockingGet()
        // check throws IllegalStateException with this message if authentication answers false.
        check(authenticated) { "chat authentication refused" }
        // connect() returns before the connection is up, so until polls isConnected.
        provider.connect()
        until { provider.isConnected() }
        return shared
    }

    /**
     * Each call makes a new data source and store over the shared provider and wrapper.
     */
    fun channelsViewModel() = ChatChannelsViewModel_Factory.newInstance(app, scheduler, analytics,
        ChannelsDataSource_Factory.newInstance(provider, wrapper, ChannelsStore_Factory.newInstance(app, wrapper), prefs), provider)

    fun messagesViewModel() = ChatMessagesViewModel_Factory.newInstance(app, scheduler, analytics,
        MessagesDataSource_Factory.newInstance(provider, dataSource, MessagesStore_Factory.newInstance(app, wrapper), analytics), provider)

    fun participantsViewModel(): ChatParticipantsViewModel {
        val config = AppConfig[app]
        // The same client is passed in both client positions.
        val contacts = ContactsDataSource(client, client, session, config)
        // Combines the contacts, searches and directories sources into one RecipientsDataSource.
        val recipients = RecipientsDataSource[contacts, SearchesDataSource(client, app, config, session),
            DirectoriesDataSource(app, prefs, analytics, session, config, client)]
        return ChatParticipantsViewModel_Factory.newInstance(app, scheduler, analytics, recipients, contacts,
            AlertsDataSource(client, app, session), dataSource, provider)
    }

    fun translationHelper() = ListViewTranslationHelper(TranslationProvider.getInstance(TranslationProvider.Builder(
        TranslationDataSource(analytics, app, ApiConfig(app)), MetaDataSource(client, prefs), TranslationCache.get(app))), PolicyManager.get(app))

    /** A group channel of this tenant made on the chat server by [creator]. */
    fun channel(name: String, creator: String, vararg members: String): String {
        // Each member id is looked up in the server's accounts and upserted with the nickname
        // "firstName lastName"; first throws if an id has no account. The creator is upserted only
        // when also listed as a member.
        members.forEach { ChatEngine.upsertUser(it, server.state.t("accounts").first { a -> a["id"].asString == it }
            .let { a -> a["firstName"].asString + " " + a["lastName"].asString }, null, null) }
        // Returns the channel_url, the id used by the data source and ChatEngine.
        return ChatEngine.createChannel(creator, name, members.toList(), listOf(creator), "7", null, false)["channel_url"].asString
    }
}

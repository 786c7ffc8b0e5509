/*
 * Builds the singleton SendbirdChatProvider from the Sendbird wrapper, app services and a set of
 * lazily resolved chat collaborators. Five dependencies arrive as dagger.Lazy: the connection,
 * chat data source, session manager, user data source and notification handler. None of them is
 * constructed until the provider first calls get() on it. The remaining arguments, including
 * analytics, preferences, scheduler, session, event bus and network state, are resolved before the
 * Builder is passed to getInstance.
 */
package com.lornenex.communicator.di

import android.app.Application

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.data.SendbirdDataSource
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.notification.ChatNotificationHandler
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.chat.SendbirdChatProvider
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.RxScheduler

import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatModule {

    /**
     * Each dagger.Lazy here creates its object on the first get() and returns that same object on
     * later calls. This keeps those five dependencies out of the graph work done when
     * SendbirdChatProvider is first requested.
     */
    @Singleton
    @Provides
    fun provideSendBirdProvider(
        application: Application,
        sendBird: SendbirdWrapper,
        connectionLazy: Lazy<SendbirdConnection>, dataSourceLazy: Lazy<SendbirdDataSource>,
        sessionManagerLazy: Lazy<SessionManager>,
        userDataSourceLazy: Lazy<UserDataSource>, notificationHandlerLazy: Lazy<ChatNotificationHandler>,
        analytics: AnalyticsManager, prefManager: SharedPrefManager, scheduler: RxScheduler,
        session: Session, ottoBus: MainThreadBus,
        network: NetworkManager
    ): SendbirdChatProvider {
        return SendbirdChatProvider.getInstance(
            SendbirdChatProvider.Builder(
                application,
                sendBird,
                connectionLazy,
                dataSourceLazy,
                sessionManagerLazy,
                userDataSourceLazy,
                notificationHandlerLazy,
                analytics,
                prefManager,
                scheduler,
                session,
                ottoBus,
                network
            )
        )
    }

}

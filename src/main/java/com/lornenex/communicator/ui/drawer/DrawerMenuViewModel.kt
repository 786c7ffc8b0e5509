/*
 * Registers with the event bus when created and unregisters when cleared. In between, every unread
 * alert count, unread chat count or user update event, and any direct call to refresh, re-reads
 * DrawerMenuManager.menuItems into menuItemsLive.
 */
package com.lornenex.communicator.ui.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.auth.SessionManager
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.data.BundleDataSource
import com.lornenex.communicator.data.CmsDataSource
import com.lornenex.communicator.data.UserDataSource
import com.lornenex.communicator.data.UserUpdated
import com.lornenex.communicator.domain.navigation.DrawerMenuItem
import com.lornenex.communicator.otto.MainThreadBus
import com.lornenex.communicator.otto.events.UnreadAlertCountEvent
import com.lornenex.communicator.otto.events.UnreadChatCountEvent
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.core.utility.RxScheduler
import com.squareup.otto.Subscribe
import java.util.UUID

/**
 * The drawer's items, kept current as the unread counts and the user's profile change.
 */
class DrawerMenuViewModel(
    private val drawerMenu: DrawerMenuManager,
    session: SessionManager,
    userData: UserDataSource,
    cmsData: CmsDataSource,
    bundleData: BundleDataSource,
    config: AppConfig,
    scheduler: RxScheduler,
    private val eventBus: MainThreadBus
) : ViewModel(), MainThreadBus.BusClient {

    /**
     * Set through value, which LiveData allows only on the main thread, so refresh must be called
     * there.
     */
    val menuItemsLive = MutableLiveData<List<DrawerMenuItem>>()

    /**
     * A random key per instance keeps each view model's bus registration distinct.
     */
    private val busRegistrationKey = UUID.randomUUID().toString()

    override fun getRegistrationKey(): String = busRegistrationKey

    /**
     * Registration comes before the first refresh, so the first list is published during
     * construction.
     */
    init {
        eventBus.register(this)
        refresh()
    }

    fun refresh() {
        menuItemsLive.value = drawerMenu.menuItems
    }

    @Subscribe
    fun onUnreadAlertCount(event: UnreadAlertCountEvent) = refresh()

    @Subscribe
    fun onUnreadChatCount(event: UnreadChatCountEvent) = refresh()

    @Subscribe
    fun onUserUpdated(event: UserUpdated) = refresh()

    /**
     * Unregisters before super, so a cleared view model stops receiving events.
     */
    override fun onCleared() {
        eventBus.unregisterIfNeeded(this)
        super.onCleared()
    }
}

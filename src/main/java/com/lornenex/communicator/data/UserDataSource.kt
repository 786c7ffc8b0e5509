package com.lornenex.communicator.data

import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.user.User
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.utility.RxOptional
import com.lornenex.tamarack.api.UserApi
import com.lornenex.tamarack.model.DisclaimerContent
import com.lornenex.tamarack.model.NavigationMenu
import com.squareup.otto.Bus
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The signed-in user's profile, navigation menu and disclaimer.
 */
class UserDataSource(
    apiClient: ApiClient,
    private val session: Session,
    private val prefManager: SharedPrefManager,
    private val bus: Bus,
) : DataSource<UserApi>(UserApi::class.java, apiClient) {

    /**
     * Fetches the profile, makes it the session's user, saves it and posts [UserUpdated], so the
     * caches the login starts next (directories, permissions) read the new user's tenant.
     */
    fun getUser(): Single<User> =
        api.getUser().map { response ->
            User.Builder(requireNotNull(response.item) { "user missing in response" }).build().also { user ->
                session.user = user
                prefManager.saveUser(user)
                bus.post(UserUpdated())
            }
        }

    /**
     * Fetches the menu and saves it; an empty response is saved as no menu.
     */
    fun getNavigationMenu(): Single<RxOptional<NavigationMenu?>> =
        api.getNavigation(CLIENT).map { response ->
            prefManager.saveNavigationMenu(response.item)
            RxOptional(response.item)
        }

    fun getDisclaimer(): Single<DisclaimerContent> =
        api.getUserDisclaimer().map { requireNotNull(it.item) { "disclaimer missing in response" } }

    fun acceptDisclaimer(): Completable = api.acceptDisclaimer()

    fun declineDisclaimer(): Completable = api.declineDisclaimer()

    companion object {
        private const val CLIENT = "android"
    }
}

package com.lornenex.communicator.ui.apiconfig

import android.content.Context
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.auth.AuthConfiguration
import com.lornenex.communicator.auth.AuthStateManager
import com.lornenex.communicator.config.ApiConfig
import com.lornenex.communicator.config.ApiConfig.Env
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.mutableCopy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.openid.appauth.AuthState

/**
 * Owns all mutable state for the APIs Configuration screen.
 *
 * State flows (`uiState`) to the Compose UI; one-shot events (save) flow via [LiveEvent].
 * All mutations go through `ApiConfigUiState` copies.
 */
class ApiConfigViewModel constructor(
    private val apiConfig: ApiConfig,
    private val authStateManager: AuthStateManager,
    private val prefManager: SharedPrefManager
) : ViewModel() {

    val saveEvent: LiveEvent<Boolean> = LiveEvent()

    private val _uiState = MutableStateFlow(ApiConfigUiState())
    val uiState: StateFlow<ApiConfigUiState> = _uiState.asStateFlow()

    init {
        // Load the configured hosts at construction so the first emitted state already has rows,
        // validity and env.
        reset()
    }

    fun onForceChinaCheckedChange(forceChina: Boolean) {
        _uiState.update { state ->
            prefManager.forceChina = forceChina
            state.copy(forceChina = forceChina)
        }
    }

    fun onHostUpdated(hostId: String, hostName: String) {
        _uiState.update { state ->
            val newList = state.hostItems.mutableCopy()
            // An unknown id leaves the rows unchanged, but validity and env are still recomputed.
            val itemToEdit = newList.indexOfFirst { it.id == hostId }
            if (itemToEdit >= 0) newList[itemToEdit] = ApiHostItem(hostId, hostName)
            // allValid must be passed explicitly. copy does not re-run the constructor default, so
            // it would keep the old value.
            state.copy(
                hostItems = newList,
                allValid = newList.all { it.isValid },
                selectedEnv = detectEnv(newList, apiConfig),
                forceChina = prefManager.forceChina
            )
        }
    }

    /**
     * Persists all current hosts to [ApiConfig], replaces the auth state with an empty one,
     * and posts the save event.
     */
    fun onSave() {
        // Reads one snapshot of the state, so every host saved comes from the same list.
        uiState.value.hostItems.forEach {
            apiConfig.saveHost(it.id, it.host)
        }
        // Start from an empty AuthState so no authorization from the previous hosts carries over.
        authStateManager.replace(AuthState())
        saveEvent.postEvent(true)
    }

    /**
     * A reset has two modes:
     *  - env set: reset the hosts to the defaults of that env.
     *  - env null: reset the hosts to whatever is configured.
     */
    fun reset(env: Env? = null) {
        _uiState.update { state ->
            val newList = if (env == null) {
                configuredItems(apiConfig)

            } else {
                defaultItems(env)

            }
            state.copy(
                hostItems = newList,
                allValid = newList.all { it.isValid },
                selectedEnv = env ?: detectEnv(newList, apiConfig),
                forceChina = prefManager.forceChina
            )

        }
    }

    companion object {

        private val logger = AppLogger.get(this)

        /**
         * Row order follows this list. Each id is the key passed to apiHost, getDefaultHost and
         * saveHost.
         */
        private val apiIds = listOf(
            "admin",
            "auth",
            "content",
            "api-handweave",
            "api-incidents",
            "translate"
        )

        fun configuredItems(config: ApiConfig): List<ApiHostItem> {
            val env = config.detectEnv()
            return apiIds.map {
                ApiHostItem(id = it, host = config.apiHost(it, env))
            }
        }

        fun defaultItems(env: Env): List<ApiHostItem> {
            return apiIds.map {
                ApiHostItem(id = it, host = ApiConfig.getDefaultHost(it, env))
            }
        }

        /**
         * Detects the environment used in the item list.
         * @return the environment that matches the input, or `null` if no environment matches.
         */
        fun detectEnv(items: List<ApiHostItem>, config: ApiConfig): Env? {
            // Starts from the first row's env. For example, with six rows where the fifth resolves to
            // another env, the result is null and stays null. With no rows, the config's env is
            // returned.
            var env = items.firstOrNull()?.let { config.detectEnvOptional(it.host, it.id) }
                ?: config.detectEnvOptional()
            items.forEach {
                if (env == null || env != config.detectEnvOptional(it.host, it.id))
                    env = null
            }
            return env
        }

        /**
         * Test-friendly construction path building the collaborators from a [Context].
         */
        fun testModel(context: Context): ApiConfigViewModel {
            val apiConfig = ApiConfig(context)
            val prefManager = SharedPrefManager.get(
                context
            )
            return ApiConfigViewModel(
                apiConfig = apiConfig,
                authStateManager = AuthStateManager.getInstance(
                    AuthStateManager.Builder(context, AuthConfiguration(apiConfig))
                ),
                prefManager = prefManager
            )
        }
    }
}

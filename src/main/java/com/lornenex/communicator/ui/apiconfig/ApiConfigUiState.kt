package com.lornenex.communicator.ui.apiconfig

import com.lornenex.communicator.config.ApiConfig

/**
 * Immutable UI state for the APIs Configuration screen. Produced by
 * [ApiConfigViewModel] on every state change.
 *
 * @property hostItems the current host rows in the editor.
 * @property allValid whether every [ApiHostItem] is valid.
 * @property selectedEnv env whose presets match the current host set, or `null` if no
 * single env matches (custom set).
 * @property forceChina `true` if the China-override is enabled.
 */
data class ApiConfigUiState(
    val hostItems: List<ApiHostItem> = emptyList(),
    val allValid: Boolean = hostItems.all { it.isValid },
    val selectedEnv: ApiConfig.Env? = null,
    val forceChina: Boolean = false
)

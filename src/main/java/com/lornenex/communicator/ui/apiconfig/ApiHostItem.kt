package com.lornenex.communicator.ui.apiconfig

import com.lornenex.communicator.config.ApiConfig
import com.lornenex.core.utility.capitalized

/**
 * Represents a single host item in the API configuration list
 */
data class ApiHostItem(
    val id: String,
    val host: String,
) {
    /**
     * Name uses the text after the last '-' (whole id if none), e.g. "us-east" gives "east".
     */
    val name: String = id.substringAfterLast('-', id).capitalized() + " Endpoint"

    val isValid = ApiConfig.hostIsValid(host)
}

/*
 * Mutable popup content for a marker; visible and showOnClick sit in the body, so data-class
 * equality and copy ignore them.
 */
package com.lornenex.communicator.domain.map

import com.lornenex.communicator.R

data class MarkerInfoModel(
        var icon: Int = 0,
        var iconTint: Int = 0,
        var title: String = "",
        var description: String = "",
        var background: Int = 0,
        var showDisclosure: Boolean = true,
        var disclosureIcon: Int = R.drawable.ic_chevron_right_24dp,
        var disclosureTint: Int = 0) {
    var visible = false
    var showOnClick = true
}

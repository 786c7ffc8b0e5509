package com.lornenex.communicator.ui.widget

import com.github.clans.fab.FloatingActionMenu
import java.util.WeakHashMap

private val viewModes = WeakHashMap<FloatingActionMenu, Int>()

/**
 * The menu's view mode as its screen tracks it: 0 closed, 1 open.
 */
var FloatingActionMenu.viewMode: Int
    get() = viewModes[this] ?: 0
    set(value) {
        viewModes[this] = value
    }

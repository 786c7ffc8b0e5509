/*
 * Event that reports whether the app is in the foreground; background is computed on each read as
 * its opposite.
 */
package com.lornenex.communicator.otto.events

class AppLifecycleEvent(val foreground: Boolean) {
	val background: Boolean get() = !foreground
}

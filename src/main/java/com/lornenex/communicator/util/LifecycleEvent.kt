/*
 * Four lifecycle points passed to LifecycleHelper's logLifeCycle overloads.
 */
package com.lornenex.communicator.util

enum class LifecycleEvent {
    OnCreate,
    OnResume,
    OnPause,
    OnDestroy
}

/*
 * Base type for events, which each transition's trigger predicate inspects.
 */
package com.lornenex.core.state

abstract class StateEvent

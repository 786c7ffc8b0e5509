/*
 * A named edge to a target state name: its trigger decides which events it accepts, and
 * enterTransition runs its actions before looking up the target.
 */
package com.lornenex.core.state

class Transition(
    val name: String,
    val target: String
) {

    /**
     * Must be set inside the transition block, or canHandleEvent throws.
     */
    lateinit var trigger: (StateEvent) -> Boolean
    private val actionList: ArrayList<(Transition) -> Unit> = ArrayList()

    fun action(action: (Transition) -> Unit) {
        actionList.add(action)
    }

    fun canHandleEvent(stateEvent: StateEvent): Boolean {
        return trigger(stateEvent)
    }

    fun enterTransition(retrieveState: (String) -> State): State {
        actionList.forEach { it(this) }
        return retrieveState(target)
    }
}

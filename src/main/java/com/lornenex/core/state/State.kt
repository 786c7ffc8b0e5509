/*
 * A named state that keeps entry actions, which enterState runs in the order they were registered,
 * and an ordered list of transitions; for any event, the first transition whose trigger accepts it
 * is chosen.
 */
package com.lornenex.core.state

class State(val name: String) {
    private val actions: ArrayList<(State) -> Unit> = ArrayList()
    private val transitions: ArrayList<Transition> = ArrayList()

    fun action(action: (State) -> Unit) {
        actions.add(action)
    }

    fun enterState() {
        actions.forEach { it(this) }
    }

    fun getTransitionForEvent(stateEvent: StateEvent): Transition? {
        return try {
            // If no transition matches, or a trigger throws (for example because its trigger was
            // never set), the result is null.
            transitions.first { it.canHandleEvent(stateEvent) }
        } catch (ex:Exception) {
            null
        }
    }

    fun transition(name: String, target: String, init: Transition.() -> Unit) {
        val transition = Transition(name, target)
        transition.init()
        transitions.add(transition)
    }
}

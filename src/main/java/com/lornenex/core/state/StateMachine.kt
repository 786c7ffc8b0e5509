/*
 * A state machine whose states are declared through the DSL block run in the constructor, and
 * which moves between them as events arrive. trigger asks the current state for a matching
 * transition, runs that transition's actions and onTransition, and then enters the target through
 * gotoState. If no transition matches, the error is logged and collected in transitionErrors
 * instead of being thrown. A current state must come from initialize or be restored by name
 * through onRestore before trigger can work.
 */
package com.lornenex.core.state

import com.lornenex.core.logger.AppLogger
import java.util.NoSuchElementException

class StateMachine(private val initialStateName: String, init: StateMachine.() -> Unit) {
    companion object {
        private val logger = AppLogger.get(StateMachine::class.java)
    }

    lateinit var currentState: State
    var onStateChanged: (State) -> Unit = {}
    var onTransition: (Transition) -> Unit = {}
    var onPersist: (stateName: String) -> Unit = {}
    var onRestore: () -> String = { "" }
    val transitionErrors = ArrayList<Exception>()

    private val stateList: ArrayList<State> = ArrayList()

    init {
        init()
    }

    private fun getStateByName(name: String): State {
        return stateList.firstOrNull { it.name == name } ?: throw NoSuchElementException(name)
    }

    /**
     * Listeners and persistence see the new state before its entry actions run.
     */
    private fun gotoState(state: State) {
        currentState = state
        onStateChanged(currentState)
        onPersist(currentState.name)
        currentState.enterState()
    }

    fun clear() {
        // Does nothing if no state was ever entered or restored.
        if (this::currentState.isInitialized) {
            onPersist(currentState.name)
        }
    }

    fun initialize() {
        gotoState(getStateByName(initialStateName))
    }

    /**
     * Duplicate names are not rejected; getStateByName returns the first one added.
     */
    fun state(name: String, init: State.() -> Unit) {
        val state = State(name)
        state.init()
        stateList.add(state)
    }

    fun trigger(stateEvent: StateEvent) {
        if (!this::currentState.isInitialized) {
            onRestore().let {
                if (it.isNotEmpty())
                    // A restored state is set directly, without calling the listeners, persisting
                    // it or running its entry actions.
                    currentState = getStateByName(it)
                else {
                    throw IllegalStateException("Current state cannot be restored. StateMachine must be initialized or " +
                        "StateMachine was not persisted before going out of scope.")
                }
            }
        }
        val transition =  currentState.getTransitionForEvent(stateEvent)

        if (transition == null) {
            val exception = IllegalStateException("The state '${currentState!!.name}' does not have any transitions that can handle the '${stateEvent.javaClass.simpleName}'")
            logger.w("trigger error for ${stateEvent.javaClass.simpleName}", exception)
            transitionErrors.add(exception)
        } else {
            // Transition actions and onTransition run before currentState changes; an unknown
            // target throws NoSuchElementException after those actions have already run.
            gotoState(transition.enterTransition { getStateByName(it) }.also { onTransition(transition) })
        }
    }
}

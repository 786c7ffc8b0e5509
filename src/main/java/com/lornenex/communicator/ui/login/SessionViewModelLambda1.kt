/*
 * Adapts one of a set of SessionViewModel functions to a plain one-argument function type. The
 * classId fixed at construction picks the target function. invoke casts the untyped argument to
 * the type that target expects (StateEvent, Transition, State or Theme) and returns its result
 * unchanged. Nothing else is stored, so one instance can be called any number of times.
 */
package com.lornenex.communicator.ui.login

import com.lornenex.core.state.State
import com.lornenex.core.state.StateEvent
import com.lornenex.core.state.Transition
import com.lornenex.tamarack.model.Theme

/**
 * classId never changes after construction, so whoever creates the instance must pair the id with
 * the argument type it will later receive.
 */
class SessionViewModelLambda1(private val classId: Int) : Function1<Any?, Any?>
{
	/**
	 * For example, classId 1 expects a Transition and calls transitionStep1. Passing a StateEvent
	 * or null there makes the cast throw before any SessionViewModel code runs.
	 */
	override fun invoke(p1: Any?) : Any? = when (classId)
	{
		0 -> SessionViewModel.stateEventStep1(p1 as StateEvent)
		1 -> SessionViewModel.transitionStep1(p1 as Transition)
		2 -> SessionViewModel.stateEventStep2(p1 as StateEvent)
		3 -> SessionViewModel.transitionStep2(p1 as Transition)
		4 -> SessionViewModel.transitionStep3(p1 as Transition)
		5 -> SessionViewModel.transitionStep4(p1 as Transition)
		6 -> SessionViewModel.transitionStep5(p1 as Transition)
		7 -> SessionViewModel.stateEventStep3(p1 as StateEvent)
		8 -> SessionViewModel.stateEventStep4(p1 as StateEvent)
		9 -> SessionViewModel.stateEventStep5(p1 as StateEvent)
		10 -> SessionViewModel.stateEventStep6(p1 as StateEvent)
		11 -> SessionViewModel.stateStep1(p1 as State)
		12 -> SessionViewModel.stateEventStep7(p1 as StateEvent)
		13 -> SessionViewModel.stateEventStep8(p1 as StateEvent)
		14 -> SessionViewModel.stateEventStep9(p1 as StateEvent)
		15 -> SessionViewModel.transitionStep6(p1 as Transition)
		16 -> SessionViewModel.transitionStep7(p1 as Transition)
		17 -> SessionViewModel.transitionStep8(p1 as Transition)
		18 -> SessionViewModel.stateEventStep10(p1 as StateEvent)
		19 -> SessionViewModel.transitionStep9(p1 as Transition)
		20 -> SessionViewModel.transitionStep10(p1 as Transition)
		21 -> SessionViewModel.transitionStep11(p1 as Transition)
		22 -> SessionViewModel.transitionStep12(p1 as Transition)
		23 -> SessionViewModel.stateEventStep11(p1 as StateEvent)
		24 -> SessionViewModel.transitionStep13(p1 as Transition)
		25 -> SessionViewModel.stateEventStep12(p1 as StateEvent)
		26 -> SessionViewModel.stateEventStep13(p1 as StateEvent)
		27 -> SessionViewModel.stateEventStep14(p1 as StateEvent)
		// Any id above 28 or below 0 drops to the else branch, which expects a StateEvent.
		28 -> SessionViewModel.themeStep1(p1 as Theme)
		else -> SessionViewModel.stateEventStep15(p1 as StateEvent)
	}
}

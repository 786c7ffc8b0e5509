/*
 * Binds a SessionViewModel and an Event. classId 0 treats the argument as a Boolean. Any other id
 * treats it as a Throwable. Both branches pass the same Event along.
 */
package com.lornenex.communicator.ui.login

import com.lornenex.core.livedata.Event

class SessionViewModelLambda84(private val model: SessionViewModel, private val event: Event, private val classId: Int) : Function1<Any?, Any?>
{
	override fun invoke(p1: Any?) : Any? = when (classId)
	{
		0 -> SessionViewModel.eventBooleanStep1(model, event, p1 as Boolean)
		else -> SessionViewModel.eventThrowableStep1(model, event, p1 as Throwable)
	}
}

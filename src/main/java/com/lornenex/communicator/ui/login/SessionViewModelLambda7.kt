/*
 * Binds a SessionViewModel and an Application for a one-argument callback. Ids 0 and 2 take a
 * State. Id 1 takes a StateMachine instead. Any id other than 0 or 1 goes to sessionStateStep2.
 */
package com.lornenex.communicator.ui.login

import android.app.Application

import com.lornenex.core.state.State
import com.lornenex.core.state.StateMachine

class SessionViewModelLambda7(private val model: SessionViewModel, private val application: Application, private val classId: Int) : Function1<Any?, Any?>
{
	override fun invoke(p1: Any?) : Any? = when (classId)
	{
		0 -> SessionViewModel.sessionStateStep1(model, application, p1 as State)
		1 -> SessionViewModel.sessionMachineStep1(model, application, p1 as StateMachine)
		else -> SessionViewModel.sessionStateStep2(model, application, p1 as State)
	}
}

/*
 * Binds a SessionViewModel, an Application and a StateMachine, so a callback that receives only a
 * State can reach the functions needing all four. classId 0 selects sessionMachineStateStep1, and
 * any other id selects sessionMachineStateStep2.
 */
package com.lornenex.communicator.ui.login

import android.app.Application

import com.lornenex.core.state.State
import com.lornenex.core.state.StateMachine

class SessionViewModelLambda26(private val model: SessionViewModel, private val application: Application, private val machine: StateMachine, private val classId: Int) : Function1<Any?, Any?>
{
	override fun invoke(p1: Any?) : Any? = when (classId)
	{
		0 -> SessionViewModel.sessionMachineStateStep1(model, application, machine, p1 as State)
		else -> SessionViewModel.sessionMachineStateStep2(model, application, machine, p1 as State)
	}
}

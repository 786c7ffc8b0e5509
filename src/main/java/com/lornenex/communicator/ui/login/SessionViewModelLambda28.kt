/*
 * No-argument wrapper bound to one SessionViewModel. classId 0 runs sessionStep1, and any other
 * value runs sessionStep2.
 */
package com.lornenex.communicator.ui.login

class SessionViewModelLambda28(private val model: SessionViewModel, private val classId: Int) : Function0<Any?>
{
	override fun invoke() : Any? = when (classId)
	{
		0 -> SessionViewModel.sessionStep1(model)
		else -> SessionViewModel.sessionStep2(model)
	}
}

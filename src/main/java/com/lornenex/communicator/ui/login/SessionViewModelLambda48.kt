/*
 * Serves as both an RxJava Function and an Action on one SessionViewModel.
 */
package com.lornenex.communicator.ui.login

import io.reactivex.functions.Action
import io.reactivex.functions.Function

class SessionViewModelLambda48(private val model: SessionViewModel, private val classId: Int) : Function<Any?, Any?>, Action
{
	// Ignores classId and always passes the argument on as a Throwable.
	override fun apply(t: Any?) : Any? = SessionViewModel.sessionThrowableStep1(model, t as Throwable)

	override fun run()
	{
		when (classId)
		{
			// Only id 1 picks sessionStep3. Zero and every other id run sessionStep4.
			1 -> SessionViewModel.sessionStep3(model)
			else -> SessionViewModel.sessionStep4(model)
		}
	}
}

/*
 * Passes the captured Long with the Boolean argument to longBooleanStep1.
 */
package com.lornenex.communicator.ui.login

class SessionViewModelLambda97(private val value: Long) : Function1<Any?, Any?>
{
	override fun invoke(p1: Any?) : Any? = SessionViewModel.longBooleanStep1(value, p1 as Boolean)
}

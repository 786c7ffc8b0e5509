/*
 * Binds one SessionViewModel to a single-argument callback. The classId picks which
 * SessionViewModel function receives the argument. The argument's type depends on that function: a
 * state-machine State, StateEvent or Transition, an AppAuth configuration or token response, a
 * User, a String, a Throwable or an RxJava Disposable. invoke casts the argument, calls the
 * function with the model and returns its result.
 */
package com.lornenex.communicator.ui.login

import com.lornenex.communicator.domain.user.User
import com.lornenex.core.state.State
import com.lornenex.core.state.StateEvent
import com.lornenex.core.state.Transition

import io.reactivex.disposables.Disposable

import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

/**
 * model is passed first to every branch, so each call acts on the same view model instance.
 */
class SessionViewModelLambda5(private val model: SessionViewModel, private val classId: Int) : Function1<Any?, Any?>
{
	/**
	 * For example, classId 25 expects a TokenResponse and calls tokenResponseStep1. The same id
	 * given a Throwable throws a cast exception. Ids 14, 26 and 27 are the Throwable branches.
	 */
	override fun invoke(p1: Any?) : Any? = when (classId)
	{
		0 -> SessionViewModel.stateEventStep16(model, p1 as StateEvent)
		1 -> SessionViewModel.authConfigStep1(model, p1 as AuthorizationServiceConfiguration)
		2 -> SessionViewModel.stateEventStep17(model, p1 as StateEvent)
		3 -> SessionViewModel.stateStep2(model, p1 as State)
		4 -> SessionViewModel.stateEventStep18(model, p1 as StateEvent)
		5 -> SessionViewModel.stringStep1(model, p1 as String)
		6 -> SessionViewModel.stateStep3(model, p1 as State)
		7 -> SessionViewModel.stateStep4(model, p1 as State)
		8 -> SessionViewModel.stateStep5(model, p1 as State)
		9 -> SessionViewModel.stateStep6(model, p1 as State)
		10 -> SessionViewModel.stateStep7(model, p1 as State)
		11 -> SessionViewModel.stateStep8(model, p1 as State)
		12 -> SessionViewModel.transitionStep14(model, p1 as Transition)
		13 -> SessionViewModel.userStep1(model, p1 as User)
		14 -> SessionViewModel.throwableStep1(model, p1 as Throwable)
		15 -> SessionViewModel.stateEventStep19(model, p1 as StateEvent)
		16 -> SessionViewModel.stateStep9(model, p1 as State)
		17 -> SessionViewModel.transitionStep15(model, p1 as Transition)
		18 -> SessionViewModel.transitionStep16(model, p1 as Transition)
		19 -> SessionViewModel.stateStep10(model, p1 as State)
		20 -> SessionViewModel.stateStep11(model, p1 as State)
		21 -> SessionViewModel.stateStep12(model, p1 as State)
		22 -> SessionViewModel.transitionStep17(model, p1 as Transition)
		23 -> SessionViewModel.transitionStep18(model, p1 as Transition)
		// Receives the Disposable itself rather than an emitted value.
		24 -> SessionViewModel.disposableStep1(model, p1 as Disposable)
		25 -> SessionViewModel.tokenResponseStep1(model, p1 as TokenResponse)
		26 -> SessionViewModel.throwableStep2(model, p1 as Throwable)
		27 -> SessionViewModel.throwableStep3(model, p1 as Throwable)
		else -> SessionViewModel.stateStep13(model, p1 as State)
	}
}

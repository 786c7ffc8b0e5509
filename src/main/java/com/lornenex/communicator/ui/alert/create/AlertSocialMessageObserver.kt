/*
 * Wraps a lambda as a LiveData Observer that hands each onChanged value to it; equality and hash
 * code follow the wrapped function, so two wrappers of the same lambda compare equal.
 */
package com.lornenex.communicator.ui.alert.create

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AlertSocialMessageObserver : Observer<Any?>, FunctionAdapter {
	private val function: (Any?) -> Unit

	constructor(function: (Any?) -> Unit) {
		this.function = function
	}

	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
}

/*
 * Adapts a no-argument function to EKeyProvider: provide invokes it and casts the result to
 * String, which throws for any other result. Equality and hash code follow the wrapped function,
 * so two adapters around the same function compare equal.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.di.EKeyProvider
import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter

/* synthetic class */
private class BaseMessageKtSamEKeyProvider0(private val function: Function0<*>) : EKeyProvider, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    return other is EKeyProvider && other is FunctionAdapter && function == other.functionDelegate
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun provide(): String = function.invoke() as String

  override fun hashCode() = function.hashCode()
}

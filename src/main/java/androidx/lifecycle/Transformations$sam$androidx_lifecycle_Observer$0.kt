/*
 * Adapts a one-argument function to LiveData's Observer by forwarding each value to it. Equality
 * and hashing use the wrapped function, so two adapters around the same function compare equal.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

class `Transformations$sam$androidx_lifecycle_Observer$0`(
    @JvmField val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return Intrinsics.areEqual(functionDelegate, other.functionDelegate)
    }
    return false
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}

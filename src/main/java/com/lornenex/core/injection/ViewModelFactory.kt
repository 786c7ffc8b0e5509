/*
 * Builds view models from the injected map of providers. It first looks up the exact class, then
 * falls back to the first entry whose key is a subtype of the requested class.
 */
package com.lornenex.core.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject
constructor(private val viewModelsMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var vm = viewModelsMap[modelClass]
        if (vm == null) {
            // For example, asking for a base class returns whichever registered subclass the map
            // yields first.
            val (_, value) = viewModelsMap.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            } ?: throw IllegalArgumentException("unknown model class $modelClass")
            vm = value
        }

        try {
            return vm.get() as T
        } catch (e: Exception) {
            // Any failure in the provider is wrapped in an unchecked RuntimeException.
            throw RuntimeException(e)
        }

    }
}

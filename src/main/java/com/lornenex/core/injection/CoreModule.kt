/*
 * Dagger module for the core bindings. The ViewModelKey map key gathers each view model binding
 * into a Map<Class<out ViewModel>, Provider<ViewModel>>, and ViewModelFactory consumes that map.
 * The module also binds ViewModelFactory as the ViewModelProvider.Factory and provides
 * NetworkManager and RxScheduler.
 */
package com.lornenex.core.injection

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.RxScheduler

import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Module
abstract class CoreModule {

    /**
     * The KClass given here becomes the map key under which the bound view model is stored.
     */
    @MustBeDocumented
    @Target(AnnotationTarget.FUNCTION)
    @MapKey
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ViewModelKey(val value: KClass<out ViewModel>)

    /**
     * Any other view model needs a method like this one, with its own key, before the factory can
     * create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ConnectionFragment.ConnectionViewModel::class)
    abstract fun bindConnectionViewModel(viewModel: ConnectionFragment.ConnectionViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    companion object {
        @Provides
        fun providesNetwork(app: Application): NetworkManager {
            // Gets the instance from NetworkManager.get using the application.
            return NetworkManager.get(app)
        }

        @Provides
        fun providesScheduler(): RxScheduler {
            // This provider is unscoped, so every injection point gets a new scheduler.
            return RxScheduler()
        }
    }
}

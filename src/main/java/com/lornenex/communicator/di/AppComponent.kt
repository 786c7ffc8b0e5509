/*
 * Declares the singleton-scoped Dagger root graph, built from seven modules, that injects KxApp.
 * Its builder takes an AppModule instance because that module is constructed around the
 * Application it provides.
 */
package com.lornenex.communicator.di

import com.lornenex.communicator.KxApp
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AppModule::class,
    AndroidInjectionModule::class,
    ActivityModule::class,
    ViewModelModule::class,
    DataModule::class,
    WorkerModule::class,
    ChatModule::class
])
interface AppComponent : AndroidInjector<KxApp> {

    override fun inject(instance: KxApp)

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        fun appModule(appModule: AppModule): Builder
    }
}

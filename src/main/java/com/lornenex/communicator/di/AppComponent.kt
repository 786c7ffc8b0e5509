package com.lornenex.communicator.di

import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AppModule::class,
    AndroidInjectionModule::class,
    ActivityBindingModule::class,
    ViewModelModule::class,
    DataModule::class,
    BackgroundWorkerModule::class,
    ChatModule::class
])
/**
 * The builder must be given an AppModule, because that module takes the Application in its
 * constructor and Dagger cannot create it itself.
 */
interface AppComponent : AndroidInjector<Any?> {

    override fun inject(instance: Any?)

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        fun appModule(appModule: AppModule?): Builder?
    }
}

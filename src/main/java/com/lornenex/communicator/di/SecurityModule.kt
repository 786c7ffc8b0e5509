/*
 * Binds PolicyManager without a scope by delegating each request to
 * PolicyManager.get(application).
 */
package com.lornenex.communicator.di

import android.app.Application
import com.lornenex.communicator.security.PolicyManager
import dagger.Module
import dagger.Provides

@Module
class SecurityModule {

    @Provides
    fun providePolicyManager(application: Application): PolicyManager
            = PolicyManager.get(application)

}

/*
 * Declares no bindings of its own and only brings in the security, auth, content and core modules.
 */
package com.lornenex.communicator.di

import com.lornenex.core.injection.CoreModule
import dagger.Module

@Module(includes = [SecurityModule::class, AuthModule::class, ContentModule::class, CoreModule::class])
abstract class ServiceModule

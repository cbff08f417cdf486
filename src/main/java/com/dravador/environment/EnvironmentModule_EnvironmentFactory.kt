/*
 * Dagger factory for EnvironmentModule.environment: get resolves the Application provider and
 * hands it to the module instance given at creation.
 */
package com.dravador.environment

import android.app.Application

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

/**
 * Calling get twice runs environment twice, so the system properties and saved preferences are
 * read again and a new Environment is built each time. create only stores its arguments.
 */
public class EnvironmentModule_EnvironmentFactory(
  private val module: EnvironmentModule,
  private val application: Provider<Application>,
) : Factory<Environment> {
  public override fun `get`(): Environment = environment(module, application.`get`())

  public companion object {
    @JvmStatic
    public fun create(module: EnvironmentModule, application: Provider<Application>):
        EnvironmentModule_EnvironmentFactory = EnvironmentModule_EnvironmentFactory(module, application)

    // checkNotNull throws NullPointerException with this message if the module ever returns null.
    @JvmStatic
    public fun environment(instance: EnvironmentModule, application: Application): Environment =
        Preconditions.checkNotNull(instance.environment(application),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}

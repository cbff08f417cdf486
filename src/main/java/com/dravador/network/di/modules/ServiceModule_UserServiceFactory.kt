/*
 * Creates UserService instances for Dagger by feeding the Retrofit from the injected provider into
 * ServiceModule.userService each time get is called.
 */
package com.dravador.network.di.modules

import com.dravador.network.user.UserService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_UserServiceFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<UserService> {
  /**
   * The module method runs on every call, and this factory keeps no UserService between calls.
   */
  public override fun `get`(): UserService = userService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_UserServiceFactory =
        ServiceModule_UserServiceFactory(retrofit)

    @JvmStatic
    public fun userService(retrofit: Retrofit): UserService =
        Preconditions.checkNotNull(ServiceModule.userService(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}

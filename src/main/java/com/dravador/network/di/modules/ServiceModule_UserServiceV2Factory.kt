/*
 * Supplies UserServiceV2 to Dagger, resolving the Retrofit provider inside get and passing the
 * result to ServiceModule.userServiceV2.
 */
package com.dravador.network.di.modules

import com.dravador.network.user.UserServiceV2
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ServiceModule_UserServiceV2Factory(
  private val retrofit: Provider<Retrofit>,
) : Factory<UserServiceV2> {
  public override fun `get`(): UserServiceV2 = userServiceV2(retrofit.get())

  public companion object {
    // create wraps the provider without calling it, so building the factory needs no Retrofit; one
    // is first requested when get runs.
    @JvmStatic
    public fun create(retrofit: Provider<Retrofit>): ServiceModule_UserServiceV2Factory =
        ServiceModule_UserServiceV2Factory(retrofit)

    @JvmStatic
    public fun userServiceV2(retrofit: Retrofit): UserServiceV2 =
        Preconditions.checkNotNull(ServiceModule.userServiceV2(retrofit),
          "Cannot return null from a non-@Nullable @Provides method")
  }
}

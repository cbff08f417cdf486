/*
 * Dagger factory that builds UserReferenceListAdapter from a provider of its single
 * UserReferenceAdapter dependency.
 */
package com.dravador.network.json.user

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class UserReferenceListAdapter_Factory(private val userReferenceAdapter: Provider<UserReferenceAdapter>) :
    Factory<UserReferenceListAdapter> {
  /**
   * Every call creates a new adapter and asks the provider for its dependency again; keeping a
   * single instance happens outside this factory.
   */
  override fun `get`(): UserReferenceListAdapter = newInstance(userReferenceAdapter.get())

  public companion object {
    @JvmStatic
    public fun create(userReferenceAdapter: Provider<UserReferenceAdapter>):
        UserReferenceListAdapter_Factory = UserReferenceListAdapter_Factory(userReferenceAdapter)

    @JvmStatic
    public fun newInstance(userReferenceAdapter: UserReferenceAdapter): UserReferenceListAdapter =
        UserReferenceListAdapter(userReferenceAdapter)
  }
}

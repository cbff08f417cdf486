/*
 * Dagger provider object for the ChatTypeJson enum adapter. get and the static accessor both call
 * NetworkModule.chatTypeAdapter. create returns this object, and each call asks the module for an
 * adapter again.
 */
package com.dravador.network.di.modules

import com.dravador.network.json.livestream.chat.ChatTypeJson
import com.squareup.moshi.adapters.EnumJsonAdapter
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_ChatTypeAdapterFactory :
    Factory<EnumJsonAdapter<ChatTypeJson>> {
  override fun get(): EnumJsonAdapter<ChatTypeJson> = chatTypeAdapter()

  @JvmStatic
  public fun create(): NetworkModule_ChatTypeAdapterFactory = this

  /**
   * Throws instead of returning null from the module.
   */
  @JvmStatic
  public fun chatTypeAdapter(): EnumJsonAdapter<ChatTypeJson> =
      Preconditions.checkNotNull(NetworkModule.chatTypeAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}

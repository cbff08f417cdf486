/*
 * Dagger provider object for the polymorphic ChatMessage adapter factory. Both get and the static
 * accessor delegate to NetworkModule.chatMessageAdapter. The provider needs no inputs, so create
 * returns the object itself, and no result is kept between calls.
 */
package com.dravador.network.di.modules

import com.dravador.models.livestream.chat.ChatMessage
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import dagger.internal.Preconditions

public object NetworkModule_ChatMessageAdapterFactory :
    Factory<PolymorphicJsonAdapterFactory<ChatMessage>>
    {
  override fun get(): PolymorphicJsonAdapterFactory<ChatMessage> = chatMessageAdapter()

  @JvmStatic
  public fun create(): NetworkModule_ChatMessageAdapterFactory = this

  /**
   * A null from the module method raises an exception with the message below, because the binding
   * is non-nullable.
   */
  @JvmStatic
  public fun chatMessageAdapter(): PolymorphicJsonAdapterFactory<ChatMessage> =
      Preconditions.checkNotNull(NetworkModule.chatMessageAdapter(),
        "Cannot return null from a non-@Nullable @Provides method")
}

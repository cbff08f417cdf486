/*
 * Dagger factory for ChatMessageConverterImpl: resolves Moshi on every get().
 */
package com.dravador.network.livestream

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider

public class ChatMessageConverterImpl_Factory(
  private val moshi: Provider<Moshi>,
) : Factory<ChatMessageConverterImpl> {
  override fun `get`(): ChatMessageConverterImpl = newInstance(moshi.get())

  public companion object {
    // Each call returns a new factory.
    @JvmStatic
    public fun create(moshi: Provider<Moshi>): ChatMessageConverterImpl_Factory = ChatMessageConverterImpl_Factory(moshi)

    @JvmStatic
    public fun newInstance(moshi: Moshi): ChatMessageConverterImpl = ChatMessageConverterImpl(moshi)
  }
}

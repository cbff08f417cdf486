/*
 * Dagger factory for EnumStringConverterFactory, which has no dependencies.
 */
package com.dravador.network.converter

import dagger.internal.Factory

/**
 * Has no dependencies, so create() hands out one shared instance, yet get() still builds a new
 * converter factory on each call.
 */
public class EnumStringConverterFactory_Factory : Factory<EnumStringConverterFactory> {
  override fun `get`(): EnumStringConverterFactory = newInstance()

  public companion object {
    private val INSTANCE: EnumStringConverterFactory_Factory = EnumStringConverterFactory_Factory()

    @JvmStatic
    public fun create(): EnumStringConverterFactory_Factory = INSTANCE

    // Constructs a converter factory directly, without going through the Factory.
    @JvmStatic
    public fun newInstance(): EnumStringConverterFactory = EnumStringConverterFactory()
  }
}

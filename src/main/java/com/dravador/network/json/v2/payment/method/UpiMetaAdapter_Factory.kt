/*
 * Creates UpiMetaAdapter for injection; the adapter has no dependencies, so one stateless
 * singleton object is enough.
 */
package com.dravador.network.json.v2.payment.method

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
)
/**
 * get() calls newInstance each time, so every call returns a new adapter.
 */
public object UpiMetaAdapter_Factory : Factory<UpiMetaAdapter> {
  override fun `get`(): UpiMetaAdapter = newInstance()

  @JvmStatic
  public fun create(): UpiMetaAdapter_Factory = this

  @JvmStatic
  public fun newInstance(): UpiMetaAdapter = UpiMetaAdapter()
}

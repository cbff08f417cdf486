/*
 * Lets Dagger obtain AndroidAdapter; since the adapter has no dependencies, every get builds a
 * fresh one through newInstance.
 */
package com.dravador.local.data.store.json.feature.visitor

import dagger.internal.Factory

public object AndroidAdapter_Factory : Factory<AndroidAdapter> {
  public override fun `get`(): AndroidAdapter = newInstance()

  @JvmStatic
  public fun create(): AndroidAdapter_Factory = this

  @JvmStatic
  public fun newInstance(): AndroidAdapter = AndroidAdapter()
}

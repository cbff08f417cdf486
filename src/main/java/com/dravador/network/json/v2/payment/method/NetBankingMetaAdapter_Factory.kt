/*
 * Stateless singleton factory: get() and newInstance both build a fresh NetBankingMetaAdapter, and
 * create returns the object itself.
 */
package com.dravador.network.json.v2.payment.method

import dagger.internal.Factory

object NetBankingMetaAdapter_Factory : Factory<NetBankingMetaAdapter> {
  override fun get(): NetBankingMetaAdapter = newInstance()

  @JvmStatic
  fun create(): NetBankingMetaAdapter_Factory = this

  @JvmStatic
  fun newInstance(): NetBankingMetaAdapter = NetBankingMetaAdapter()
}

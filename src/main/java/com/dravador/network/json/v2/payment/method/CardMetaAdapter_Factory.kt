/*
 * Builds CardMetaAdapter for Dagger: get() pulls a CardTypeAdapter from its Provider and
 * constructs a new adapter on every call, while newInstance does the same with an adapter already
 * in hand.
 */
package com.dravador.network.json.v2.payment.method

import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

class CardMetaAdapter_Factory(
  private val cardTypeAdapter: Provider<CardTypeAdapter>
) : Factory<CardMetaAdapter> {
  override fun get(): CardMetaAdapter = newInstance(cardTypeAdapter.get())

  companion object {
    @JvmStatic
    fun create(cardTypeAdapter: Provider<CardTypeAdapter>): CardMetaAdapter_Factory =
        CardMetaAdapter_Factory(cardTypeAdapter)

    @JvmStatic
    fun newInstance(cardTypeAdapter: CardTypeAdapter): CardMetaAdapter =
        CardMetaAdapter(cardTypeAdapter)
  }
}

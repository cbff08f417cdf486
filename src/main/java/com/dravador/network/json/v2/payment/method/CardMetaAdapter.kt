/*
 * Converts between the card meta JSON shape and the CardMeta model through Moshi's
 * @FromJson/@ToJson methods, so Moshi reads or writes CardMetaJson and this class maps it. One
 * instance per AppComponent joins the JsonAdapterMarker set.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.payment.method.CardMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Month
import java.time.Year

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class CardMetaAdapter @Inject constructor(
  private val cardTypeAdapter: CardTypeAdapter
) : JsonAdapterMarker {
  @FromJson
  fun fromJson(json: CardMetaJson): CardMeta {
    // Month.of and Year.of turn raw integers into java.time values, so 3 becomes Month.MARCH,
    // while a month of 13 throws DateTimeException. A missing month or year stays null.
    return CardMeta(
      imageUrl = json.imageUrl,
      type = cardTypeAdapter.fromJson(json.type),
      last4 = json.last4,
      bin = json.bin,
      expirationMonth = json.month?.let(Month::of),
      expirationYear = json.year?.let(Year::of),
      name = json.name
    )
  }

  @ToJson
  fun toJson(cardMeta: CardMeta): CardMetaJson {
    // .value restores the plain integers, so MARCH writes 3.
    return CardMetaJson(
      imageUrl = cardMeta.imageUrl,
      type = cardTypeAdapter.toJson(cardMeta.type),
      bin = cardMeta.bin,
      month = cardMeta.expirationMonth?.value,
      year = cardMeta.expirationYear?.value,
      last4 = cardMeta.last4,
      name = cardMeta.name
    )
  }
}

package com.dravador.ui.fragments.offers.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money
import java.util.Date

/**
 * OfferMessage contains the details of an offer
 */
data class OfferMessage(
  val id: String,
  val creator: String,
  val amount: Money,

  /**
   * Status of the Offer
   * */
  val state: String,

  /**
   * Date & time when the offer was created
   */
  @SerializedName("created_at")
  val createdAt: Date,

  /**
   * Date & time when the offer was updated
   */
  @SerializedName("updated_at")
  val updatedAt: Date,

  /**
   * Date & time when the offer will expire in String format
   */
  @SerializedName("expires_at")
  val expiresAt: String,
  @SerializedName("new_offer")
  val newOffer: Boolean,
  @SerializedName("new_offer_reason")
  val newOfferReason: String,
  @SerializedName("offer_price")
  val offerPrice: Double,
)

/*
 * Carries an offer screen's optional info message and two promo banners, read by Gson from short
 * JSON keys; each may be null.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.PromoBanner
import com.dravador.data_model.models.inner_models.SystemMessage

class OfferPresentationInfo(
    @SerializedName("im") val infoMessage: SystemMessage?,
    @SerializedName("ob") val promoBanner: PromoBanner?,
    @SerializedName("od") val descriptionPromoBanner: PromoBanner?
)

/*
 * Holds only a promo banner's content type, read from the content_type key.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class NativePromoBanner(@SerializedName("content_type") val contentType: String)

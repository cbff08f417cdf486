/*
 * Lists the news feed styles, each mapped by Gson to its lowercase serialized name.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

enum class Style {
    @SerializedName("legacy")
    LEGACY,
    @SerializedName("with_filter")
    WITH_FILTER,
    @SerializedName("with_filter_modern")
    WITH_FILTER_MODERN
}

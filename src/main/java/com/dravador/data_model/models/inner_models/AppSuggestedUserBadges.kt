/*
 * Reads a badge setting whose Gson-mapped android holds an enabled flag and string-keyed level
 * presentations of colors, icon and optional text; a null android reads as disabled with no
 * levels.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class AppSuggestedUserBadges(val android: Android?) {
    /**
     * This nested Android shadows any same-named outer type within this class.
     */
    data class Android(
        val enabled: Boolean?,
        @SerializedName("level_presentation") val levelPresentations: Map<String, SuggestedUserLevelPresentation>
    )

    data class SuggestedUserLevelPresentation(
        @SerializedName("bg_color") val bgColor: String,
        @SerializedName("bg_gradient") val bgGradient: String,
        val icon: String,
        @SerializedName("icon_image") val iconImage: IconImage,
        @SerializedName("text_color") val textColor: String? = null,
        val text: String? = null
    )

    data class IconImage(val url: String)

    fun isEnabled(): Boolean {
        return android?.enabled ?: false
    }

    /**
     * Gives an empty map, not null, when android is absent.
     */
    fun getLevelPresentations(): Map<String, SuggestedUserLevelPresentation> {
        return android?.levelPresentations ?: mapOf()
    }
}

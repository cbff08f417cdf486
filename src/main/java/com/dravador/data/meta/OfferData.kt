/*
 * Holds one offer entry parsed by Gson, with JSON keys `sub_title` and `supplement_info` mapped
 * onto camel-case properties. Equality and hashing cover all six fields, so two instances match
 * only when every nested value matches.
 */
package com.dravador.data.meta

import com.google.gson.annotations.SerializedName
import com.dravador.data.models.nested.Badge
import com.dravador.data_model.models.news.Icon
import com.dravador.data_model.models.news.Target

data class OfferData(val image: Icon,
                     val title: String,
                     @SerializedName("sub_title") val subTitle: String,
                     @SerializedName("supplement_info") val supplementalinfo: SupplementalInfo,
                     val target: Target,
                     val badge: Badge?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferData) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (supplementalinfo != other.supplementalinfo) return false
        if (target != other.target) return false
        // `badge` is the only nullable field; two null badges count as equal.
        if (badge != other.badge) return false

        return true
    }

    /**
     * Each field folds in as 31 * running + field hash; a null badge adds 0.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + supplementalinfo.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }
}

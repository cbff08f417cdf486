/*
 * Wraps a string-keyed event map in one subtype per tag provider, so a when over this sealed type
 * must handle every provider.
 */
package com.dravador.models.tag.provider

sealed interface TagProviderMap {
    val map: Map<String, Any>

    data class AppsFlyerEventMap(
        override val map: Map<String, Any>
    ) : TagProviderMap

    data class BranchEventMap(
        override val map: Map<String, Any>
    ) : TagProviderMap

    data class FacebookEventMap(
        override val map: Map<String, Any>
    ) : TagProviderMap

    data class FirebaseEventMap(
        override val map: Map<String, Any>
    ) : TagProviderMap
}

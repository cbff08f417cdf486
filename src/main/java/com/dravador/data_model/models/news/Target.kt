/*
 * Navigation target with route, URL and external URL; openInApp defaults to true, isMappEnabled to
 * false.
 */
package com.dravador.data_model.models.news

data class Target(
    val route: String? = null,
    val isMappEnabled: Boolean = false,
    val data: Map<String, String> = mapOf(),
    val params: Parameters =  Parameters(),
    val url: String? = null,
    val externalUrl: String? = null,
    val openInApp: Boolean = true
)

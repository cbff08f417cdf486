/*
 * The server roots of one environment: the API, the upload API and the web site. Each is a scheme
 * and host (and port) without a trailing slash; callers add "/api/" or the page path.
 */
package com.dravador.environment

data class BaseUrls(
    val api: String,
    val upload: String,
    val web: String
)

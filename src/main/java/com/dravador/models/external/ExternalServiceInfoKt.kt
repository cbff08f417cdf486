/*
 * Whether the user has connected an outside network: the server sends an account's info only
 * while it is connected, so an absent info means not connected.
 */
package com.dravador.models.external

@get:JvmName("isConnectedInfo")
val ExternalServiceInfo?.isConnected: Boolean
    get() = this != null

fun ExternalServiceInfo?.isConnected(): Boolean = isConnected

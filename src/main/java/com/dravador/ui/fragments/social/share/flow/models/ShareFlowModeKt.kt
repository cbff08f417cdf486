/*
 * Turns a share flow mode and medium into query parameters.
 */
@file:JvmName("ShareFlowModeKt")

package com.dravador.ui.fragments.social.share.flow.models

/**
 * mapOf keeps this key order when iterated.
 */
fun ShareFlowMode.toQueryMap(medium: String) = mapOf("act" to action, "mdm" to medium, "oid" to id, "scr" to trackingScreenValue)

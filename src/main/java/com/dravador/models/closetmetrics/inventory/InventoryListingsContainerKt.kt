/*
 * Converts a server condition string to the first ConditionType whose server value equals it, and
 * throws IllegalStateException when none matches.
 */
@file:JvmName("InventoryListingsContainerKt")

package com.dravador.models.closetmetrics.inventory

fun String.toConditionType(): ConditionType =
    ConditionType.values()
        .find { it.server == this }
        ?: error("invalid condition $this")

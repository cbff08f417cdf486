package com.dravador.listing.editor.dropping.soon

import java.time.LocalDate

/**
 * Holder class for instantiating the Date and Time values.
 */
data class DropTimeConfig(
    val localDate: LocalDate,
    val dateValues: List<LocalDate>,
    val dateSelection: Int,
    val hourValues: List<Int>,
    val hourSelection: Int,
    val minuteValues: List<Int>,
    val minuteSelection: Int,
    val periodValues: List<Int>,
    val periodSelection: Int,
    val is24Hrs: Boolean
)

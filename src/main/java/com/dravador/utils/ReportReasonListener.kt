/*
 * Receives the reason a user picked when reporting (a closet, a listing, a comment).
 */
package com.dravador.utils

fun interface ReportReasonListener {
    fun onReasonSelected(reason: String)
}

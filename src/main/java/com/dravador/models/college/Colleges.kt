/*
 * The colleges that match a search.
 */
package com.dravador.models.college

data class Colleges(val data: List<College>)

/*
 * Holds the text of one list section header as an immutable value.
 */
package com.dravador.data_model.adapters

data class SectionHeader(val sectionText: String)

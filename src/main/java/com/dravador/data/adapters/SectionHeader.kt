package com.dravador.data.adapters

// Data Object for rendering Section Headers
data class SectionHeader(val sectionText: String)

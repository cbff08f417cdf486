/*
 * Learn-more link data: a text resource, path segments, and an element name.
 */
package com.dravador.news

data class LearnMore(
    val learnMoreRes: Int,
    val learnMorePath: List<String>,
    val elementName: String
)

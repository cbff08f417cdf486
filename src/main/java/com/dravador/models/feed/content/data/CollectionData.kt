/*
 * Describes a collection by id, name, type and description, with a default flag and posts number.
 */
package com.dravador.models.feed.content.data

data class CollectionData(
    val id: String,
    val name: String,
    val type: String,
    val description: String,
    val default: Boolean,
    val posts: Int
)

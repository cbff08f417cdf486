/*
 * Wraps one Id value under the field name data.
 */
package com.dravador.models.listing

data class IdContainer(
        val data: Id
)

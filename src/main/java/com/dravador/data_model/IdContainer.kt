package com.dravador.data_model

/**
 * Holds exactly one Id under the field named data.
 */
data class IdContainer(
        val data: Id
)

/*
 * Find-similar setting naming which options are turned on.
 */
package com.dravador.data_model.models.inner_models

import java.util.ArrayList

class FindSimilar internal constructor(private val android: Options?) : Feature() {
    /**
     * Falls back to an empty list when android or its options is null.
     */
    val options: List<String>
        get() = android?.options ?: ArrayList()

    companion object {
        const val NWT = "nwt"
        const val SIZE = "size"
        const val COLOR = "color"

        @JvmStatic
        val default: FindSimilar
            get() = FindSimilar(Options())
    }
}

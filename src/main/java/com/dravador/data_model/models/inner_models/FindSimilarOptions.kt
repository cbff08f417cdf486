/*
 * Holds enabled find-similar option names and maps each to its string resource.
 */
package com.dravador.data_model.models.inner_models

import com.dravador.app.R

class FindSimilarOptions internal constructor(
    val enabledOptions: List<String>,
) {

    val optionsCount: Int
        get() = enabledOptions.size

    /**
     * Unknown names give 0, which is not a valid resource id.
     */
    fun getLabel(option: String): Int {
        return when (option) {
            FindSimilar.NWT -> R.string.by_nwt
            FindSimilar.SIZE -> R.string.by_size
            FindSimilar.COLOR -> R.string.by_color
            else -> 0
        }
    }
}

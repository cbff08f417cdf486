/*
 * Bundles two Int tint values, gaining value equality and copy as a data class.
 */
package com.dravador.stories.consumption.widget

data class ProgressColors (
        val progressTint: Int,
        val progressBackgroundTint: Int
)

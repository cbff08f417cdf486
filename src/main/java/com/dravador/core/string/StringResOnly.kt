/*
 * Names a string resource that is resolved with no format arguments.
 */
package com.dravador.core.string

import androidx.annotation.StringRes

data class StringResOnly(
    @StringRes
    val res: Int
) : Format()

/*
 * The page finished what it was opened for.
 */
package com.dravador.navigation.pages.results

import kotlinx.parcelize.Parcelize

@Parcelize
data class Success(override val requestCode: Int) : PageResult

/*
 * The page was closed without finishing what it was opened for.
 */
package com.dravador.navigation.pages.results

import kotlinx.parcelize.Parcelize

@Parcelize
data class Cancel(override val requestCode: Int) : PageResult

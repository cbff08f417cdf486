/*
 * FeatureTwo's result: success with a value for its opener.
 */
package com.dravador.navigation.pages.results

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureTwoSuccess(override val requestCode: Int, val value: String) : PageResult

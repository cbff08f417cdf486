/*
 * The result of FeatureOne's action sheet: the user picked its action, which makes FeatureOne go
 * on to FeatureTwo.
 */
package com.dravador.navigation.pages.results

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureOneActionSheetSuccess(override val requestCode: Int) : PageResult

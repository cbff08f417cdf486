/*
 * Parcelable pre-search settings, stored in saved state and copied on each query change.
 */
package com.dravador.presearch

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreSearchMode(val searchLaunchMode: SearchLaunchMode, val showTabs : Boolean = false) : Parcelable

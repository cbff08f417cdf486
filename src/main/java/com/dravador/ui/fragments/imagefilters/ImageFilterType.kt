package com.dravador.ui.fragments.imagefilters

import androidx.annotation.StringRes
import com.dravador.app.R

/**
 * The filters the editor offers, with ORIGINAL among them. Each carries the string resource id of
 * its display name, which the fragment resolves with getString for tracking.
 */
enum class ImageFilterType(@StringRes val filterName: Int) {
    ORIGINAL(R.string.filter_original),
    RICH(R.string.filter_rich),
    CHROME(R.string.filter_chrome),
    MILD(R.string.filter_mild),
    WARM(R.string.filter_warm),
    DUSK(R.string.filter_dusk),
    HAZE(R.string.filter_haze),
    SUNSET(R.string.filter_sunset),
    COOL(R.string.filter_cool)
}

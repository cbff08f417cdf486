/*
 * Formats a suggested price range as string resource arguments, with min and max shown as whole
 * numbers for the given home domain.
 */
@file:JvmName("PriceSuggesterUiUseCaseKt")

package com.dravador.listing.editor.v2.ui.usecase.price.suggester

import com.dravador.core.string.StringResArgs
import com.dravador.models.domains.Domain
import com.dravador.models.listing.price.suggester.PriceSuggestionRange
import com.dravador.resources.R
import com.dravador.utils.asWholeNumber

fun PriceSuggestionRange.toStringFormat(homeDomain: Domain) = StringResArgs(
    R.string.price_range_format,
    *arrayOf(min.asWholeNumber(homeDomain),
    max.asWholeNumber(homeDomain)),
)

/*
 * Footer entry of the listing summary: formatted footer and button texts, a mode picking one of
 * two change kinds, and a market experience; domainExperience is optional and defaults to null.
 */
package com.dravador.listing.summary.models

import com.dravador.core.string.Format

data class FooterWithExperienceUiModel(
    val mode: ExperienceMode,
    val footerText: Format,
    val buttonText: Format,
    val marketExperience: String,
    val domainExperience: String? = null
) : BaseListingSummaryUiModel() {

    enum class ExperienceMode { DOMAIN_CHANGE, EXPERIENCE_CHANGE }
}

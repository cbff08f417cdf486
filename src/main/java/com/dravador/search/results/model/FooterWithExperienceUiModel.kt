/*
 * Data holder for a listing summary footer: a mode choosing a domain or experience change,
 * formatted footer and button text, and experience strings.
 */
package com.dravador.search.results.model

import com.dravador.core.string.Format

data class FooterWithExperienceUiModel(
    val mode: ExperienceMode,
    val footerText: Format,
    val buttonText: Format,
    val marketExperience: String,
    val domainExperience: String? = null
): BaseListingSummaryUiModel() {
    enum class ExperienceMode {
        DOMAIN_CHANGE,
        EXPERIENCE_CHANGE
    }
}

/*
 * Two modes that tell a domain change apart from an experience change.
 */
package com.dravador.listing.summary.models

enum class ExperienceMode {
    DOMAIN_CHANGE,
    EXPERIENCE_CHANGE
}

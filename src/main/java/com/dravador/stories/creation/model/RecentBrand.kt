/*
 * Value pairing a user id with a brand's canonical name, id and insertion time.
 */
package com.dravador.stories.creation.model

import java.util.Date

data class RecentBrand(
        val userId: String,
        val canonicalName: String,
        val brandId: String,
        val insertTime: Date)

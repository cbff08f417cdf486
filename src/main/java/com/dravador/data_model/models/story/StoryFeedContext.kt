/*
 * Wraps a single Target, held in the field named more.
 */
package com.dravador.data_model.models.story

import com.dravador.data_model.models.news.Target

data class StoryFeedContext(
    val more: Target
)

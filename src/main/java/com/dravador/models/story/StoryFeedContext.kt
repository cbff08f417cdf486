/*
 * Wraps one Target, exposed as more, as a story feed's context.
 */
package com.dravador.models.story

import com.dravador.models.target.Target

data class StoryFeedContext(val more: Target)

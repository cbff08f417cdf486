/*
 * Names the five status values a Story or StoryStatusInfo can carry.
 */
package com.dravador.data_model.models.story

enum class StoryServerStatus {
    DRAFT, SUBMITTED, FAILED, PUBLISHED, UNKNOWN
}

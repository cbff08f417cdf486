/*
 * Declares a fixed set of three choices: REMOVE, REPORT and BLOCK_USER.
 */
package com.dravador.stories.consumption.model

enum class StoryOption {
    /**
     * Ordinals follow this declaration order, so reordering changes them.
     */
    REMOVE,
    REPORT,
    BLOCK_USER;
}
